/*
 * Lists the user's stores and switches the active store when one is tapped. Every resume reloads
 * the list through getStores, which hands the result to dispatchOnSuccess and updateStores, or to
 * dispatchOnStoresFailure. A tap runs onStoreClick, which saves or clears the store's sector,
 * fetches the customership and passes both to selectStore. selectStore then resets per-store state
 * and opens MainActivity. progressDialog is shared by onStoreClick, selectStore and the public
 * dispatchOnFailure, which closes it when the switch fails.
 */
package com.nordenix.views.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.cs_chat.ZendeskChatService;
import com.nordenix.gcs.CartManager;
import com.nordenix.manager.ProductLimitUsageManager;
import com.nordenix.models.CustomershipData;
import com.nordenix.models.SectorData;
import com.nordenix.models.StoreData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.items.StoreListItem;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.worker.RefreshGlobalCartWorker;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class SwitchStoreActivity extends BaseActivity {

    RecyclerView rvStores;
    ProgressBar progressStores;
    LinearLayout buttonRegisterStore;

    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<StoreListItem> storeAdapter;
    private ProgressDialog progressDialog;

    /**
     * With CLEAR_TOP, if this screen is already in the back stack, the activities above it are
     * finished and this one comes forward.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SwitchStoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in onCreate refreshes the list after returning from
        // CreateStoreActivity.
        getStores();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_store);
        init();
        initViews();
    }

    @Override
    public void onBackPressed() {
        logAmplitudeEvents("PilihUsaha_back");
        super.onBackPressed();
    }

    private void init() {
        setToolbarTitle(R.string.activity_switch_store_title);
        displayUpButton();
        showToolbarWithSearchCollapsed();
    }

    private void initViews() {
        rvStores.setLayoutManager(new LinearLayoutManager(this));
        rvStores.setItemAnimator(new DefaultItemAnimator());
        rvStores.setNestedScrollingEnabled(false);

        storeAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        rvStores.setAdapter(storeAdapter);
        storeAdapter.withSelectable(true);
        storeAdapter.withOnClickListener((view, adapter, item, position) -> {
            logAmplitudeEvents("PilihUsaha_item");
            // The tapped item is marked before unSelectStoreListItem clears the mark on the item
            // of the store that is still current.
            item.isSelected = true;
            storeAdapter.notifyItemChanged(storeAdapter.getPosition(item));
            unSelectStoreListItem();
            onStoreClick(item.store);
            return false;
        });
    }

    public void getStores() {
        VISIBLE(progressStores);
        GONE(rvStores);

        addDisposable(new AccountsRequest.StoreRequest().getAllStores(getToken())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnSuccess, this::dispatchOnStoresFailure));
    }

    private void dispatchOnSuccess(List<StoreData> stores) {
        GONE(progressStores);
        // An empty response hides the list only when nothing is shown yet. If items are already
        // listed, they stay visible, because updateStores returns early on an empty list.
        if (isEmpty(stores) && storeAdapter.getItemCount() == 0) {
            GONE(rvStores);
        } else {
            VISIBLE(rvStores);
            updateStores(stores);
        }
    }

    /**
     * On failure the list is shown again, so earlier items stay usable. No progress dialog is open
     * on this path.
     */
    private void dispatchOnStoresFailure(Throwable t) {
        GONE(progressStores);
        VISIBLE(rvStores);
        super.dispatchOnFailure(t, true);
    }

    /**
     * This is the error handler of the store-switch request, so it also closes the dialog opened
     * in onStoreClick.
     */
    public void dispatchOnFailure(Throwable t) {
        super.dispatchOnFailure(t, true);
        dismissProgressDialog(progressDialog);
    }

    private void updateStores(List<StoreData> stores) {
        if (isEmpty(stores)) return;

        // Clearing first replaces the whole list. The current store from getStore decides which
        // item starts selected.
        storeAdapter.clear();
        storeAdapter.add(StoreListItem.createItemsWithSelected(stores, getStore()));
    }

    private void onStoreClick(StoreData store) {
        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();

        Observable<CustomershipData> request;

        // When the store has a sector, the sector is fetched and written to preferences before the
        // customership is requested. The empty list emitted after saving it only carries the chain
        // on to the next step.
        if (!isEmpty(store.getSector())) {
            // Save the store's sector first, then load its customership
            request = new AccountsRequest()
                    .getSector(getToken(), store.getSector())
                    .flatMap((Function) ((Function<SectorData, ObservableSource>)
                            sectorData -> {
                                AppPreference.setSector(getContext(), sectorData);
                                return Observable.just(new ArrayList());
                            })).flatMap((Function) ((Function<ArrayList, ObservableSource>)
                            o -> new AccountsRequest.CustomerShipRequest().getCustomership(getToken(), store.getId())))
                    .compose(applySchedulers());
        } else {
            // Removes any sector saved for a previous store so it does not carry over.
            AppPreference.clearSector(getContext());
            request = new AccountsRequest.CustomerShipRequest()
                    .getCustomership(getToken(), store.getId())
                    .compose(applySchedulers());
        }

        // In both branches, success goes to selectStore and an error from any step goes to
        // dispatchOnFailure.
        addDisposable(request.subscribe(customershipData -> selectStore(store, customershipData), this::dispatchOnFailure));
    }

    private void selectStore(StoreData store, CustomershipData data) {
        ZendeskChatService.stopServiceBroadcast(this);

        dismissProgressDialog(progressDialog);
        // The new store and customership are set first. Then the old store's data is reset: the
        // mandatory-data check date, promo voucher and cart are cleared, product limits are marked
        // unsynced, and a cart refresh is queued before MainActivity opens.
        NordenixApp.getInstance().setStore(store);
        AppPreference.setCustomerShip(this, data);
        AppPreference.clearLatestStoreMandatoryDataCheckedDate(getContext());
        AppPreference.setSelectedPromoVoucher(getContext(), null);
        CartManager.getInstance(getApplicationContext()).clearCart();
        ProductLimitUsageManager.getInstance(getApplicationContext()).setSynced(false);
        RefreshGlobalCartWorker.enqueue();
        MainActivity.startActivity(getContext());
    }

    private void unSelectStoreListItem() {
        // Only the first item whose id matches the current store is cleared. If no item matches,
        // nothing changes.
        for (StoreListItem storeListItem : storeAdapter.getAdapterItems()) {
            if (storeListItem.store.getId().equals(getStore().getId())) {
                storeListItem.isSelected = false;
                storeAdapter.notifyItemChanged(storeAdapter.getPosition(storeListItem));
                break;
            }
        }
    }

    public void onRegisterStoreClick() {
        CreateStoreActivity.startActivity(this);
    }
}
