/*
 * Loads the sector and store location lists together on start, checks the form, asks for a
 * location and creates the store. It then either finishes or, in the sign-up flow, fetches the
 * customership and selects the new store. createdStore keeps the server's store after creation, so
 * a retry after a failed customership request skips creating it again. The view fields are not
 * looked up here; initViews already reads txtHeader and buttonSignup, so they must be bound before
 * onCreate reaches it.
 */
package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.animation.RevealAnimation;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.customs.widgets.VectorCompatEditText;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.CustomershipData;
import com.nordenix.models.SectorData;
import com.nordenix.models.StoreData;
import com.nordenix.models.StoreLocationData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DialogUtils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.webservices.requests.AccountsRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers a store: name, business type (sector), optional e-mail, and its location, asked for
 * last. Right after sign-up the new store becomes the current one and MainActivity opens; added
 * from the store list, the screen closes back to that list.
 */
public class CreateStoreActivity extends BaseActivity {

    private static final String KEY_IS_SIGNUP_FLOW = "key_is_signup_flow";

    ImageView imageNordenix;
    TextView txtHeader;
    EditText inputStoreName;
    NordenixTextInputLayout layoutInputStoreName;
    VectorCompatEditText buttonStoreType;
    NordenixTextInputLayout layoutButtonStoreType;
    EditText inputStoreEmail;
    NordenixTextInputLayout layoutInputStoreEmail;
    ProgressBar progressSignUp;
    ScrollView scrollView;
    TextView txtButtonHaveInvite;
    LinearLayout buttonHaveInvite;
    LinearLayout buttonSignup;
    FrameLayout layoutButtonSignup;

    /**
     * Hides the sign-up button while a request runs and shows it again on failure.
     */
    private RevealAnimation signUpButtonAnimation;

    /**
     * Read from the intent and false when absent. It picks the header text and decides whether a
     * created store is selected or the screen just finishes.
     */
    private boolean isSignUpFlow;

    private List<SectorData> sectors;

    /**
     * Set only by the picker. validate rejects the form while it is null, and selectStore saves it
     * as the current sector.
     */
    private SectorData selectedSector;

    private List<StoreLocationData> storeLocations;

    /**
     * Null until the server has created the store; after that it short-circuits createStore.
     */
    private StoreData createdStore;

    public static void startActivity(Activity activity) {
        startActivity(activity, false);
    }

    public static void startActivity(Activity activity, boolean isSignUpFlow) {
        Intent intent = new Intent(activity, CreateStoreActivity.class);
        intent.putExtra(KEY_IS_SIGNUP_FLOW, isSignUpFlow);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_store);
        // Before the first store exists there is no cart to sync.
        shouldInitiateCartSyncing(false);

        isSignUpFlow = getIntent().getBooleanExtra(KEY_IS_SIGNUP_FLOW, false);
        initViews();
        getSectorsAndStoreLocations();
    }

    private void initViews() {
        txtHeader.setText(isSignUpFlow ? R.string.activity_create_store_signup_header : R.string.activity_create_store_header);
        signUpButtonAnimation = RevealAnimation.createWith(buttonSignup);
    }

    /**
     * Both lists arrive together, so once the business types can be picked the locations are
     * there too.
     */
    private void getSectorsAndStoreLocations() {
        // If either request fails, both lists stay null. The store type picker then does nothing
        // and validate never passes without a store type, so no store can be created.
        addDisposable(Observable.zip(new AccountsRequest().getSectors(getToken()),
                new AccountsRequest().getStoreLocations(getToken()),
                (sectorList, storeLocationList) -> new Pair<>(sectorList, storeLocationList))
                .compose(applySchedulers())
                .subscribe(lists -> {
                    sectors = lists.first;
                    storeLocations = lists.second;
                }, throwable -> dispatchOnFailure(throwable, true)));
    }

    public void onStoreTypeClick(View view) {
        // The sectors load on start; until they arrive there is nothing to pick.
        if (isEmpty(sectors)) return;

        // The names keep the order of sectors, so the picked position indexes sectors directly.
        List<String> names = new ArrayList<>();
        for (SectorData sector : sectors) {
            names.add(sector.getName());
        }

        DialogUtils.showDropDown(this, view, names, (pos, text) -> {
            selectedSector = sectors.get(pos);
            buttonStoreType.setText(selectedSector.getName());
            setErrorOnInputLayout(layoutButtonStoreType, null);
        });
    }

    public void onHaveInviteClick() {
        showAlertDialog(R.string.activity_create_store_message_have_invite);
    }

    /**
     * Stops at the first failing field, so only one error is shown at a time. The e-mail may be
     * left empty.
     */
    private boolean validate() {
        // All errors are cleared first so that a fixed field does not keep an old message.
        setErrorOnInputLayout(layoutInputStoreName, null);
        setErrorOnInputLayout(layoutButtonStoreType, null);
        setErrorOnInputLayout(layoutInputStoreEmail, null);

        // A name of only spaces counts as empty.
        if (ViewUtils.text(inputStoreName).trim().isEmpty()) {
            setErrorOnInputLayout(layoutInputStoreName, getStringRes(R.string.error_input_store_name));
            return false;
        }
        if (selectedSector == null) {
            setErrorOnInputLayout(layoutButtonStoreType, getStringRes(R.string.error_choose_store_type));
            return false;
        }
        // An e-mail is checked for format only when something was typed.
        if (!ViewUtils.isEmpty(inputStoreEmail) && !ViewUtils.isEmail(inputStoreEmail)) {
            setErrorOnInputLayout(layoutInputStoreEmail, getStringRes(R.string.error_store_email));
            return false;
        }
        return true;
    }

    public void onSignUpClick() {
        if (!validate()) return;

        // A backend without store locations gets the store without one.
        if (isEmpty(storeLocations)) {
            createStore(null);
            return;
        }

        // Same order as storeLocations, so which indexes both.
        String[] names = new String[storeLocations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = storeLocations.get(i).getName();
        }

        // Closing the dialog without a choice creates nothing and leaves the form as it was.
        new AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(R.string.activity_create_store_label_store_location)
                .setItems(names, (dialog, which) -> createStore(storeLocations.get(which)))
                .show();
    }

    private void createStore(StoreLocationData storeLocation) {
        VISIBLE(progressSignUp);
        // The button stays hidden until a failure shows it again.
        signUpButtonAnimation.hide();

        // The store already exists on the server; only its customership is still missing.
        if (createdStore != null) {
            // With createdStore set, the chosen location is ignored. A retry after a failed
            // customership request goes straight to fetching it again, and in the store list flow
            // the screen finishes at once.
            dispatchOnCreateStoreSuccess(createdStore);
            return;
        }

        // The name is trimmed, the e-mail is sent as typed, and without a location the cluster is
        // null.
        AccountsRequest.StoreRequest storeRequest = new AccountsRequest.StoreRequest.Builder()
                .name(ViewUtils.text(inputStoreName).trim())
                .email(ViewUtils.text(inputStoreEmail))
                .sector(selectedSector.getId())
                .cluster(storeLocation == null ? null : storeLocation.getId())
                .build();

        addDisposable(storeRequest.create(getToken())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnCreateStoreSuccess, this::dispatchOnCreateStoreFailure));
    }

    private void dispatchOnCreateStoreSuccess(StoreData store) {
        // Logged only when the store differs from the one kept, so a retry with createdStore does
        // not log it twice.
        if (store != createdStore) AmplitudeManager.logCreatedStoreData(store);
        createdStore = store;

        // Added from the store list: back to it, which reloads its stores on resume.
        if (!isSignUpFlow) {
            // The store's customership is not fetched on this path.
            finish();
            return;
        }

        // Otherwise the new store becomes the current one, as when a store is chosen.
        addDisposable(new AccountsRequest.CustomerShipRequest()
                .getCustomership(getToken(), store.getId())
                .compose(applySchedulers())
                .subscribe(customershipData -> selectStore(store, customershipData), this::dispatchOnCreateStoreFailure));
    }

    /**
     * The sector saved is the one picked in the form, and MainActivity starts without this
     * activity being finished here.
     */
    private void selectStore(StoreData store, CustomershipData customershipData) {
        GONE(progressSignUp);

        AppPreference.setSector(this, selectedSector);
        NordenixApp.getInstance().setStore(store);
        AppPreference.setCustomerShip(this, customershipData);
        MainActivity.startActivity(this);
    }

    /**
     * Shared by creation and customership failures: the spinner goes away and the button returns
     * for another try.
     */
    private void dispatchOnCreateStoreFailure(Throwable throwable) {
        GONE(progressSignUp);
        signUpButtonAnimation.show();

        dispatchOnFailure(throwable, true);
    }
}
