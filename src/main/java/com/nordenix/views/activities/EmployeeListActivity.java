/*
 * Lists the members of the active store and lets the user invite, re-role or remove them. Each
 * onResume reloads the list through two chained requests: the first fetches and stores the user's
 * own membership, and the second fetches every membership. The success handlers read that stored
 * membership back from AppPreference to build the rows. Each row calls back onDeleteSelected or
 * onSwitchRoleSelected, which confirm with a dialog and then send a request. A successful change
 * patches only its own row, found by id through getPosition, while a failed one closes the shared
 * progress dialog and reloads the whole list.
 */
package com.nordenix.views.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.customs.textwatcher.CountryCodeWatcher;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.models.CustomershipData;
import com.nordenix.models.UserData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DialogUtils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.views.items.EmployeeListItem;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.responses.ErrorResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The members of the active store: the owner invites new ones by phone, changes the role of the
 * others and withdraws invitations not yet accepted.
 */
public class EmployeeListActivity extends BaseActivity implements EmployeeListItem.OnEmployeeListItemSelected {

    /**
     * Package-private so EmployeeListActivity_ViewBinding can fill them; they are null again after
     * its unbind.
     */
    RecyclerView rvEmployees;
    ProgressBar progressEmployees;
    LinearLayout layoutInvite;
    NordenixTextInputLayout layoutInputPhone;
    EditText inputPhone;
    Button buttonInvite;
    ProgressBar progressInvite;

    /**
     * One EmployeeListItem per membership; it is the only adapter, so an index in getAdapterItems
     * is also the row's adapter position.
     */
    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<EmployeeListItem> employeeAdapter;
    /**
     * Shared by deleteEmployee, updateEmployee and dispatchOnFailure; each new delete or update
     * replaces it with its own dialog.
     */
    private ProgressDialog progressDialog;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EmployeeListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list);
        init();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just the first, so the list always shows what
        // the backend holds after another screen was used.
        getEmployees();
    }

    @Override
    public void onBackPressed() {
        logAmplitudeEvents("KelolaAnggota_back");
        super.onBackPressed();
    }

    private void init() {
        setToolbarTitle(R.string.activity_employee_list_title);
        displayUpButton();
        showToolbarWithSearchCollapsed();
    }

    private void initViews() {
        rvEmployees.setLayoutManager(new LinearLayoutManager(this));
        employeeAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        rvEmployees.setAdapter(employeeAdapter);

        // The watcher keeps the country code in the field; dispatchOnInviteSuccess puts back
        // CountryCodeWatcher.COUNTRY_CODE_WITH_PLUS, so an empty form still holds that prefix.
        inputPhone.addTextChangedListener(new CountryCodeWatcher(inputPhone));
    }

    /**
     * The user's own membership is read first, so the rows know which one is the user's and
     * whether the user owns the store; it is kept as the stored one.
     */
    private void getEmployees() {
        // The old rows stay hidden until one of the two handlers below swaps the views back.
        VISIBLE(progressEmployees);
        GONE(rvEmployees);

        String storeId = getStore().getId();
        AccountsRequest.CustomerShipRequest request = new AccountsRequest.CustomerShipRequest();
        // doOnNext saves the user's own membership before flatMap starts the list request, so
        // dispatchOnSuccess already reads the fresh one from AppPreference; if the first request
        // fails, the second never runs and the failure handler gets the error.
        addDisposable(request.getCustomership(getToken(), storeId)
                .doOnNext(customership -> AppPreference.setCustomerShip(getContext(), customership))
                .flatMap(customership -> request.getCustomerShips(getToken(), storeId))
                .compose(applySchedulers())
                .subscribe(this::dispatchOnSuccess, this::dispatchOnEmployeesFailure));
    }

    /**
     * Builds every row from the full list, passing the user's own membership so each row can
     * compare itself with the user.
     */
    private void dispatchOnSuccess(List<CustomershipData> customerships) {
        GONE(progressEmployees);
        VISIBLE(rvEmployees);

        CustomershipData loggedInCustomership = AppPreference.getCustomerShip(this);
        // Only an owner invites; staff see the list alone.
        if (loggedInCustomership.isOwner()) {
            VISIBLE(layoutInvite);
        } else {
            GONE(layoutInvite);
        }
        // set replaces all rows at once, so a reload in onResume never duplicates them.
        employeeAdapter.set(EmployeeListItem.createItems(customerships, loggedInCustomership, this));
    }

    /**
     * The list is shown again even on failure, so rows from an earlier load stay on screen.
     */
    private void dispatchOnEmployeesFailure(Throwable t) {
        GONE(progressEmployees);
        VISIBLE(rvEmployees);
        super.dispatchOnFailure(t, true);
    }

    public void onInviteClick() {
        logAmplitudeEvents("KelolaAnggota_tambah");

        // An invalid number stops here: only the field shows an error and no request is sent.
        if (!ViewUtils.isPhone(inputPhone)) {
            setErrorOnInputLayout(layoutInputPhone, getStringRes(R.string.error_input_telephone));
            return;
        }
        // Clears an error left by an earlier failed attempt before the request goes out.
        setErrorOnInputLayout(layoutInputPhone, null);

        UserData customer = new UserData();
        customer.setPhone(ViewUtils.text(inputPhone));
        CustomershipData customership = new CustomershipData();
        customership.setCustomer(customer);
        // A new invitation always starts as staff; only onSwitchRoleSelected changes the role
        // afterwards.
        customership.setRole(CustomershipData.ROLE_STAFF);

        // Hiding the button while the spinner shows blocks a second invitation until this one
        // ends; both handlers below restore it.
        GONE(buttonInvite);
        VISIBLE(progressInvite);
        addDisposable(new AccountsRequest.CustomerShipRequest()
                .addCustomerShip(getToken(), getStore().getId(), customership)
                .compose(applySchedulers())
                .subscribe(this::dispatchOnInviteSuccess, this::dispatchOnInviteFailure));
    }

    private void dispatchOnInviteSuccess(CustomershipData customership) {
        VISIBLE(buttonInvite);
        GONE(progressInvite);
        inputPhone.setText(CountryCodeWatcher.COUNTRY_CODE_WITH_PLUS);
        // The new member is appended as a last row instead of reloading the whole list.
        employeeAdapter.add(new EmployeeListItem(customership, AppPreference.getCustomerShip(this), this));
    }

    private void dispatchOnInviteFailure(Throwable t) {
        VISIBLE(buttonInvite);
        GONE(progressInvite);

        // parseError turns the failure into field names mapped to messages; with an empty map, the
        // phone check is skipped and the alert is shown.
        Map<String, ArrayList<String>> errors = WebClient.getInstance(this).parseError(t);
        ErrorResponse errorResponse = new ErrorResponse(errors);
        // A phone the backend refuses is shown on the field, anything else as an alert.
        if (!isEmpty(errors) && errorResponse.onPhone()) {
            setErrorOnInputLayout(layoutInputPhone, errorResponse.errorPhone());
        } else {
            super.dispatchOnFailure(t, true);
        }
    }

    @Override
    public void onDeleteSelected(CustomershipData customershipData, int position) {
        logAmplitudeEvents("KelolaAnggota_hapus");

        // The message names the member by name or, lacking one, by phone number.
        showDecisionDialog(getString(R.string.activity_employee_list_alert_delete_message, customershipData.getCustomer().getNameOrPhoneNumber()),
                getStringRes(R.string.label_remove), getStringRes(R.string.label_cancel),
                new DialogUtils().new OnAlertDismissListener() {
                    @Override
                    public void onPositive() {
                        // Only the positive button deletes; cancelling leaves the row untouched.
                        deleteEmployee(customershipData);
                    }
                });
    }

    @Override
    public void onSwitchRoleSelected(CustomershipData customershipData, int position) {
        logAmplitudeEvents("KelolaAnggota_ubah");

        String[] roles = getArrayRes(R.array.activity_employee_list_roles);
        showOptionsDialog(roles, (pos, role) -> {
            // The membership is changed in place before the request; if the request fails,
            // dispatchOnFailure reloads the list, so rows are rebuilt from the backend.
            customershipData.setRole(role);
            updateEmployee(customershipData);
        });
    }

    private void deleteEmployee(CustomershipData customershipData) {
        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();

        addDisposable(new AccountsRequest.CustomerShipRequest()
                .deleteCustomerShip(getToken(), getStore().getId(), customershipData.getId())
                .compose(applySchedulers())
                .subscribe(responseBody -> {
                    dismissProgressDialog(progressDialog);
                    // The row is looked up by id again rather than by the position the row passed
                    // in, since adds and removes may have shifted rows while the request was
                    // running.
                    employeeAdapter.remove(getPosition(customershipData));
                }, this::dispatchOnFailure));
    }

    private void updateEmployee(CustomershipData customershipData) {
        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();

        addDisposable(new AccountsRequest.CustomerShipRequest()
                .updateCustomership(getToken(), getStore().getId(), customershipData)
                .compose(applySchedulers())
                .subscribe(updated -> {
                    dismissProgressDialog(progressDialog);
                    // The returned membership replaces the row with the same id, so the row shows
                    // what the backend saved.
                    employeeAdapter.set(getPosition(updated),
                            new EmployeeListItem(updated, AppPreference.getCustomerShip(this), this));
                }, this::dispatchOnFailure));
    }

    /**
     * Handles the errors of a change or a removal: it also closes the dialog that was opened for
     * it, and reloads the list, whose rows may no longer show what the backend holds.
     */
    public void dispatchOnFailure(Throwable t) {
        // Closes the dialog of the latest delete or update, shows the error, then reloads every
        // row.
        dismissProgressDialog(progressDialog);
        super.dispatchOnFailure(t, true);
        getEmployees();
    }

    /** The adapter position of the row with this membership's id. */
    private int getPosition(CustomershipData customershipData) {
        // Linear scan comparing ids with equals, so every row's id must be non-null; with no match
        // it returns RecyclerView.NO_POSITION.
        List<EmployeeListItem> items = employeeAdapter.getAdapterItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCustomershipData().getId().equals(customershipData.getId())) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
