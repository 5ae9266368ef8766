/*
 * Lists the vouchers the current store can use and adds one to the cart whose id came with the
 * intent. The list loads once in onCreate; a voucher reaches applyVoucher either from a row's
 * button or, for a typed code, after a lookup of that code. applyVoucher sends the voucher's code
 * to the cart. On success, the voucher is saved as the selected one and the screen closes. Both
 * request failures go to dispatchOnVoucherFailure, which shows VoucherErrorDialog for voucher
 * errors; its callbacks come back to this activity. The inherited progressDialog field is the one
 * dialog shared by the lookup, the apply step and the failure handler.
 */
package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.nordenix.NordenixApp;
import com.nordenix.R;
import com.nordenix.models.CartData;
import com.nordenix.models.VoucherData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.ViewUtils;
import com.nordenix.views.dialogs.VoucherErrorDialog;
import com.nordenix.views.items.PromoVoucherListItem;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.GlobalCartRequest;
import com.nordenix.webservices.requests.PromoVouchersRequest;
import com.nordenix.webservices.responses.ErrorResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The vouchers the store can use, for the cart in checkout: one is applied to the cart from the
 * list, or by its code. An applied voucher is kept as the selected one and the screen closes, so
 * the delivery details reload with its discount; one that does not apply shows the voucher error.
 */
public class PromoVouchersActivity extends BaseActivity implements VoucherErrorDialog.OnVoucherErrorListener {
    /**
     * Intent extra for the cart id; startActivity writes it and onCreate reads it.
     */
    private static final String KEY_CART_ID = "key_cart_id";

    EditText inputPromoCode;
    Button buttonApplyCode;
    RecyclerView rvPromoVouchers;
    TextView txtEmpty;
    ProgressBar progressBar;

    /**
     * Created with the activity, attached to the list in initViews and refilled with each voucher
     * response.
     */
    private final FastItemAdapter<PromoVoucherListItem> vouchersAdapter = new FastItemAdapter<>();
    /**
     * Null if the activity was started without the extra; it is passed unchanged to the
     * add-voucher request.
     */
    private String cartId;

    public static void startActivity(Activity activity, String cartId) {
        activity.startActivity(new Intent(activity, PromoVouchersActivity.class).putExtra(KEY_CART_ID, cartId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_vouchers);
        displayUpButton();
        setToolbarTitle(R.string.activity_promo_vouchers_title);
        shouldInitiateCartSyncing(false);
        cartId = getIntent().getStringExtra(KEY_CART_ID);
        initViews();
        // Runs after initViews, because the progress bar and the adapter it fills must already be
        // bound.
        getVouchers();
    }

    private void initViews() {
        inputPromoCode = findViewById(R.id.input_promo_code);
        buttonApplyCode = findViewById(R.id.button_apply_code);
        rvPromoVouchers = findViewById(R.id.rv_promo_vouchers);
        txtEmpty = findViewById(R.id.txt_promo_vouchers_empty);
        progressBar = findViewById(R.id.progress_bar);

        rvPromoVouchers.setLayoutManager(new LinearLayoutManager(this));
        rvPromoVouchers.setAdapter(vouchersAdapter);
        // Only the "use it" button of each row is hooked, so tapping elsewhere in a row applies
        // nothing; returning null for any other holder leaves it without a hook.
        vouchersAdapter.withEventHook(new ClickEventHook<PromoVoucherListItem>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof PromoVoucherListItem.ViewHolder) {
                    return ((PromoVoucherListItem.ViewHolder) viewHolder).getButtonUseIt();
                }
                return null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter<PromoVoucherListItem> fastAdapter, PromoVoucherListItem item) {
                logAmplitudeEvents("Promo_Pakai");
                // A voucher from the list is applied as it is, without the code lookup that
                // onApplyCodeClick does first.
                applyVoucher(item.getPromoVoucher());
            }
        });
        buttonApplyCode.setOnClickListener(view -> onApplyCodeClick());
    }

    private void getVouchers() {
        // Hidden again by whichever callback runs, success or failure.
        VISIBLE(progressBar);
        addDisposable(new PromoVouchersRequest().getVouchers(getToken(), getStore().getId())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnVouchersSuccess, throwable -> {
                    GONE(progressBar);
                    dispatchOnFailure(throwable, true);
                }));
    }

    private void dispatchOnVouchersSuccess(List<VoucherData> vouchers) {
        GONE(progressBar);
        // Replaces the whole list; with an empty response the list is cleared and the empty text
        // shows instead.
        vouchersAdapter.set(PromoVoucherListItem.createItems(vouchers));
        if (isEmpty(vouchers)) {
            VISIBLE(txtEmpty);
        } else {
            GONE(txtEmpty);
        }
    }

    /** A typed code is looked up first, then applied as a voucher of the list would be. */
    private void onApplyCodeClick() {
        // Surrounding spaces are dropped; a blank field does nothing and shows no error.
        String code = ViewUtils.text(inputPromoCode).trim();
        if (isEmpty(code)) {
            return;
        }
        hideKeyboard(inputPromoCode);
        // Kept in the inherited field so that dispatchOnVoucherFailure can dismiss it if the
        // lookup fails.
        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();
        addDisposable(new PromoVouchersRequest().getVoucherDetails(getToken(), code)
                .compose(applySchedulers())
                .subscribe(voucher -> {
                    // Must come before applyVoucher, which puts a new dialog in the same field;
                    // otherwise this one would lose its reference and stay on screen.
                    dismissProgressDialog(progressDialog);
                    applyVoucher(voucher);
                }, this::dispatchOnVoucherFailure));
    }

    private void applyVoucher(VoucherData voucher) {
        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();
        // The voucher is added by its code, for the current store and the cart id from the intent.
        addDisposable(new GlobalCartRequest()
                .addVoucher(getToken(), NordenixApp.getInstance().getAppConfigs(), getStore().getId(), cartId, voucher.getCode())
                .compose(applySchedulers())
                .subscribe(cartData -> dispatchOnVoucherApplied(voucher, cartData), this::dispatchOnVoucherFailure));
    }

    /**
     * The returned cart is not read here; only the voucher is kept.
     */
    private void dispatchOnVoucherApplied(VoucherData voucher, CartData cartData) {
        dismissProgressDialog(progressDialog);
        AppPreference.setSelectedPromoVoucher(getApplicationContext(), voucher);
        finish();
    }

    /** Voucher errors show the voucher error; any other error its message. */
    private void dispatchOnVoucherFailure(Throwable throwable) {
        dismissProgressDialog(progressDialog);
        // The error is turned into a map of messages; ErrorResponse then decides whether it
        // concerns the voucher.
        Map<String, ArrayList<String>> errorMap = WebClient.getInstance(getApplicationContext()).parseError(throwable);
        ErrorResponse error = new ErrorResponse(errorMap);
        // An empty map, as when the response carries no parsed error, always takes the generic
        // path.
        if (!isEmpty(errorMap) && error.onVoucher()) {
            // This activity is passed as the listener, so the dialog's choices come back to
            // onCancelVoucher, onAddMoreProducts or onChatCS.
            VoucherErrorDialog.showDialog(getSupportFragmentManager(), error, false, this, true);
        } else {
            dispatchOnFailure(throwable, true);
        }
    }

    /** Going on without the voucher: back to the delivery details as they are. */
    @Override
    public void onCancelVoucher() {
        finish();
    }

    /** Back to the cart's products, to add what the voucher asks for. */
    @Override
    public void onAddMoreProducts() {
        // Returns to the cart screen through clearTop rather than opening another copy of it.
        CartDetailsActivity.clearTop(this);
    }

    @Override
    public void onChatCS() {

    }
}
