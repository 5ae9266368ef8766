package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.models.StoreData;
import com.nordenix.module.GlideApp;
import com.nordenix.views.dialogs.SendCatalogDialog;
import com.nordenix.webservices.requests.AccountsRequest;

/**
 * Shows the active store's business profile (photo, name, business type, telephone, email and
 * address) as the backend holds it, and opens the screen that edits it, the store's delivery
 * addresses and the dialog that sends the product catalogue to an e-mail address (the store's own,
 * unless changed there).
 */
public class ViewBusinessProfileActivity extends BaseActivity {

    /**
     * Set by ViewBusinessProfileActivity_ViewBinding, not in this class, and set to null again by
     * its unbind.
     */
    ImageView imageRestaurant;
    TextView txtBusinessName;
    ProgressBar progressProfile;
    TextView txtBusinessType;
    TextView txtTelephone;
    TextView txtEmail;
    TextView txtAddress;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ViewBusinessProfileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_business_profile);
        // No store data is drawn here; onResume draws it on every return to the screen.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored store shows at once; the backend's copy follows on every resume, so what was
        // changed in the edit screen shows on return.
        initViews(getStore());
        getStoreDetails();
    }

    @Override
    public void onBackPressed() {
        logAmplitudeEvents("ProfilUsaha_back");
        super.onBackPressed();
    }

    private void init() {
        setToolbarTitle(R.string.activity_view_business_profile_title);
        displayUpButton();
        showToolbarWithSearchCollapsed();
        // This click is wired here; edit and send-catalog are wired by the binding class.
        findViewById(R.id.txt_delivery_addresses).setOnClickListener(v -> ViewDeliveryAddressesActivity.startActivity(this));
    }

    private void initViews(StoreData store) {
        // The placeholder shows until the store image is loaded.
        GlideApp.with(this)
                .load(store.getImage())
                .placeholder(R.drawable.placeholder_store)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageRestaurant);
        txtBusinessName.setText(store.getName());
        // The business type comes from getSectorName(), not from the store passed in.
        txtBusinessType.setText(getSectorName());
        txtTelephone.setText(store.getPhone());
        txtEmail.setText(store.getEmail());
        txtAddress.setText(store.getAddress());
    }

    private void getStoreDetails() {
        VISIBLE(progressProfile);

        // Sent on every resume, so each return from another screen fetches the store again.
        addDisposable(new AccountsRequest.StoreRequest().getStoreDetails(getToken(), getStore().getId())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnSuccess, this::dispatchOnFailure));
    }

    /**
     * The returned store replaces the app-wide one, as the edit screen does after saving.
     */
    private void dispatchOnSuccess(StoreData store) {
        GONE(progressProfile);
        // Set before redrawing, so later getStore() calls, such as the catalog e-mail default, see
        // the returned copy.
        NordenixApp.getInstance().setStore(store);
        initViews(store);
    }

    /**
     * Hides the profile progress and shows the error; the catalog dialog's failures also come
     * through here.
     */
    public void dispatchOnFailure(Throwable t) {
        GONE(progressProfile);
        super.dispatchOnFailure(t, true);
    }

    /**
     * Public so the binding class can call it from the edit button.
     */
    public void onEditClick() {
        logAmplitudeEvents("ProfilUsaha_ubah");
        EditBusinessProfileActivity.startActivity(this);
    }

    public void onSendCatalogClick() {
        // The e-mail offered is the store's as last stored, refreshed by each successful details
        // load.
        SendCatalogDialog.newInstance(getStore().getEmail(), new SendCatalogDialog.SendCatalogDialogCallback() {
            @Override
            public void dispatchOnSuccess() {
                showAlertDialog(R.string.activity_view_business_profile_catalog_sent);
            }

            @Override
            public void dispatchOnFailure(Throwable throwable) {
                ViewBusinessProfileActivity.this.dispatchOnFailure(throwable);
            }
        }).show(getSupportFragmentManager(), SendCatalogDialog.TAG);
    }
}
