/*
 * Lists the user's stores once on start and turns a tap into a chain of requests. The store's
 * sector is fetched first when it has one, then the customership, and then selectStore makes the
 * store current and opens MainActivity. A progress dialog covers the chain and is dismissed on
 * either outcome. The register button opens CreateStoreActivity in sign-up mode, where the new
 * store is selected directly instead of coming back here.
 */
package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.CustomershipData;
import com.nordenix.models.StoreData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.items.StoreListItem;
import com.nordenix.webservices.requests.AccountsRequest;

import io.reactivex.Observable;

import java.util.List;

/**
 * After sign-in: the user's stores to work in. Choosing one saves its sector and the user's
 * customership in it, makes it the current store and opens MainActivity.
 */
public class ChooseStoresActivity extends BaseActivity {

    /**
     * Looked up in initViews, which must run before getStores so that the spinner exists.
     */
    RecyclerView rvStores;
    ProgressBar progressStores;
    LinearLayout buttonRegisterStore;

    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<StoreListItem> storeAdapter;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ChooseStoresActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_stores);
        // No store is chosen yet, so there is no cart to sync.
        shouldInitiateCartSyncing(false);
        initViews();
        getStores();
    }

    private void initViews() {
        rvStores = findViewById(R.id.rv_stores);
        progressStores = findViewById(R.id.progress_stores);
        buttonRegisterStore = findViewById(R.id.button_register_store);

        rvStores.setLayoutManager(new LinearLayoutManager(this));
        rvStores.setItemAnimator(new DefaultItemAnimator());

        storeAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        rvStores.setAdapter(storeAdapter);
        // Returning true marks the click as handled by this listener.
        storeAdapter.withOnClickListener((view, adapter, item, position) -> {
            onStoreClick(item.store);
            return true;
        });

        buttonRegisterStore.setOnClickListener(view -> CreateStoreActivity.startActivity(this, true));
    }

    private void getStores() {
        VISIBLE(progressStores);

        addDisposable(new AccountsRequest.StoreRequest().getAllStores(getToken())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnStoresSuccess, this::dispatchOnStoresFailure));
    }

    private void dispatchOnStoresSuccess(List<StoreData> stores) {
        GONE(progressStores);

        // set replaces any items already shown with one item per store.
        storeAdapter.set(StoreListItem.createItems(stores));
    }

    private void dispatchOnStoresFailure(Throwable throwable) {
        GONE(progressStores);
        dispatchOnFailure(throwable, true);
    }

    private void onStoreClick(StoreData store) {
        // progressDialog is an inherited field; selectStore and the error path both dismiss it.
        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();

        // Only built here; it is requested through request below, either after the sector step or
        // on its own.
        Observable<CustomershipData> customership = new AccountsRequest.CustomerShipRequest()
                .getCustomership(getToken(), store.getId());

        // The store's sector is saved first (or the one of an earlier store cleared), then the
        // user's customership in the store is loaded.
        Observable<CustomershipData> request;
        if (!isEmpty(store.getSector())) {
            request = new AccountsRequest().getSector(getToken(), store.getSector())
                    .flatMap(sectorData -> {
                        AppPreference.setSector(getContext(), sectorData);
                        return customership;
                    });
        } else {
            AppPreference.clearSector(getContext());
            request = customership;
        }

        // If the sector was saved but the customership request then fails, the saved sector
        // remains and the store is not selected; the dialog closes and the base class reports the
        // error.
        addDisposable(request.compose(applySchedulers())
                .subscribe(customershipData -> selectStore(store, customershipData), throwable -> {
                    dismissProgressDialog(progressDialog);
                    dispatchOnFailure(throwable, true);
                }));
    }

    /**
     * The store becomes the app's current one and its customership is stored before MainActivity
     * starts; this activity is not finished here.
     */
    private void selectStore(StoreData store, CustomershipData customershipData) {
        dismissProgressDialog(progressDialog);

        AmplitudeManager.logSelectedStoreData(store);
        NordenixApp.getInstance().setStore(store);
        AppPreference.setCustomerShip(this, customershipData);
        MainActivity.startActivity(getContext());
    }
}
