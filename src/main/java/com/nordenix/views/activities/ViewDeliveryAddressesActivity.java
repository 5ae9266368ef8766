/*
 * Lists the store's saved delivery addresses and lets the user edit, delete or add one. The list
 * is fetched on every resume, sorted with the default address first, and placed into the
 * FastItemAdapter. A tap on a row opens AddEditAddressActivity with that address. A tap on a row's
 * delete icon asks for confirmation, sends the delete request and then fetches the whole list
 * again. The progress bar is shown while a request runs and hidden on success or in
 * dispatchOnFailure.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.utils.DialogUtils;
import com.nordenix.views.items.DeliveryAddressListItem;
import com.nordenix.webservices.requests.AccountsRequest;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.Collections;
import java.util.List;

/**
 * The store's saved delivery addresses, default first. A tap edits an address, the delete icon
 * removes one, and the add row opens the map picker for a new one. The list is reloaded on every
 * resume, so it shows what the editor saved.
 */
public class ViewDeliveryAddressesActivity extends BaseActivity {

    /**
     * The three view fields are used in initViews and the request methods, so they must hold the
     * layout's views before onCreate calls initViews.
     */
    RecyclerView rvDeliveryAddresses;

    ProgressBar progressDeliveryAddresses;

    LinearLayout layoutAddDeliveryAddress;

    /**
     * Owns the rows shown by the RecyclerView; each fetch replaces its whole content through set,
     * so it never keeps rows from an earlier load.
     */
    private final FastItemAdapter<DeliveryAddressListItem> fastItemAdapter = new FastItemAdapter<>();

    /**
     * Opens the screen without extras; everything it shows is fetched from the server for the
     * current store.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ViewDeliveryAddressesActivity.class));
    }

    /**
     * Default address goes first; the list is sorted in place (DeliveryAddressesFunction passes it
     * on).
     */
    static void processList(List<DeliveryAddressData> deliveryAddresses) {
        // Collections.sort is stable, so addresses keep the server's order within each group: [A,
        // B (default), C] becomes [B, A, C].
        Collections.sort(deliveryAddresses, (first, second) -> {
            if (first.isDefault() == second.isDefault()) {
                return 0;
            }
            return first.isDefault() ? -1 : 1;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, which uses the views of this layout.
        setContentView(R.layout.activity_view_delivery_addresses);
        setToolbarTitle(R.string.activity_view_delivery_addresses_title);
        displayUpButton();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the first load as well; onCreate does not
        // fetch.
        getDeliveryAddresses();
    }

    /**
     * Logs the add event and opens the editor with no address, which the editor takes as a new
     * one.
     */
    public void onAddDeliveryAddress(View view) {
        logAmplitudeEvents("address_add");
        AddEditAddressActivity.startActivity(this);
    }

    private void initViews() {
        rvDeliveryAddresses.setLayoutManager(new LinearLayoutManager(this));
        rvDeliveryAddresses.setAdapter(fastItemAdapter);
        // Returning true marks the click as handled, so FastAdapter does not go on to its own
        // selection handling.
        fastItemAdapter.withOnClickListener((view, adapter, item, position) -> {
            logAmplitudeEvents("address_edit");
            AddEditAddressActivity.startActivity(this, item.deliveryAddress);
            return true;
        });
        // The hook is attached to whatever view onBind returns; for any holder that is not a
        // DeliveryAddressListItem holder it returns null, so only the delete icon of address rows
        // gets the listener.
        fastItemAdapter.withEventHook(new ClickEventHook<DeliveryAddressListItem>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof DeliveryAddressListItem.ViewHolder) {
                    return ((DeliveryAddressListItem.ViewHolder) viewHolder).imageDelete;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<DeliveryAddressListItem> fastAdapter,
                                DeliveryAddressListItem item) {
                confirmDelete(item.deliveryAddress);
            }
        });
    }

    /**
     * Shows the progress bar, then requests all addresses for the token and store, orders them
     * through DeliveryAddressesFunction and applies the schedulers from the base activity. On
     * success it hides the progress bar and replaces the rows; on failure dispatchOnFailure hides
     * it. The subscription is kept by addDisposable so that it is tied to the activity.
     */
    private void getDeliveryAddresses() {
        VISIBLE(progressDeliveryAddresses);
        addDisposable(new AccountsRequest.DeliveryAddressRequest()
                .getAllDeliveryAddresses(getToken(), getStore().getId())
                .map(DeliveryAddressesFunction.INSTANCE::apply)
                .compose(applySchedulers())
                .subscribe(deliveryAddresses -> {
                    GONE(progressDeliveryAddresses);
                    fastItemAdapter.set(DeliveryAddressListItem.createItems((List<DeliveryAddressData>) deliveryAddresses));
                }, this::dispatchOnFailure));
    }

    /**
     * Only the positive button starts the delete; cancelling or dismissing leaves the list
     * unchanged.
     */
    private void confirmDelete(DeliveryAddressData deliveryAddress) {
        showDecisionDialog(R.string.activity_view_delivery_addresses_delete_title,
                R.string.activity_view_delivery_addresses_delete_message, R.string.label_remove,
                R.string.label_cancel, new DialogUtils().new OnAlertDismissListener() {
                    @Override
                    public void onPositive() {
                        deleteDeliveryAddress(deliveryAddress);
                    }
                });
    }

    /**
     * Does not remove the row locally: on success it calls getDeliveryAddresses, so the progress
     * bar shown here stays visible until that reload finishes or fails.
     */
    private void deleteDeliveryAddress(DeliveryAddressData deliveryAddress) {
        logAmplitudeEvents("address_delete");
        VISIBLE(progressDeliveryAddresses);
        addDisposable(new AccountsRequest.DeliveryAddressRequest()
                .delete(getToken(), getStore().getId(), deliveryAddress.getId())
                .compose(applySchedulers())
                .subscribe(responseBody -> getDeliveryAddresses(), this::dispatchOnFailure));
    }

    /**
     * Hides the progress bar before passing the error to the base activity, so a failed fetch or
     * delete does not leave the spinner running.
     */
    private void dispatchOnFailure(Throwable throwable) {
        GONE(progressDeliveryAddresses);
        super.dispatchOnFailure(throwable, true);
    }
}
