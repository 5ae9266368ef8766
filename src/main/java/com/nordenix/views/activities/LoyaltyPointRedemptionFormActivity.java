/*
 * Collects delivery details for a loyalty reward that has to be shipped, then submits the
 * redemption. The reward id comes from the intent extra written by startActivity. Each onResume
 * refetches the redemption form and rebuilds the list as an optional header item followed by one
 * form item. That form item is given this activity as its OnFormClickListener. The address dialog
 * reports a choice through onDeliveryAddressChanged, which updates selectedDeliveryAddress, the
 * address that submitRedemption later sends. A confirmed submit opens LoyaltyPointActivity on
 * success or shows the server's title and message on failure.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.utils.DialogUtils;
import com.nordenix.views.dialogs.DeliveryAddressDialog;
import com.nordenix.views.items.LoyaltyPointRedemptionFormHeaderItem;
import com.nordenix.views.items.LoyaltyPointRedemptionFormItem;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.requests.LoyaltyPointRequest;
import com.nordenix.webservices.responses.LoyaltyPointResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoyaltyPointRedemptionFormActivity
        extends BaseActivity
        implements DeliveryAddressDialog.DeliveryAddressDialogCallback,
        LoyaltyPointRedemptionFormItem.OnFormClickListener {

    private static final String TAG = LoyaltyPointRedemptionFormActivity.class.getSimpleName();
    private static final String KEY_REWARD = "key_reward";
    /**
     * The generated view binding assigns these two fields, which is why they are not private.
     */
    RecyclerView rvRedemptionForm;
    ProgressBar progressBar;
    LoyaltyPointRedemptionFormItem formItem;
    /**
     * A single flat adapter that holds the optional header item and then the form item; it is
     * cleared before each successful rebuild.
     */
    com.mikepenz.fastadapter.commons.adapters.FastItemAdapter rewardDeliveryAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
    private String rewardId;
    /**
     * Starts as the store's default address and is replaced only by the dialog callback, so a
     * user's choice survives the form reloads that follow each onResume; it may be null.
     */
    private DeliveryAddressData selectedDeliveryAddress;
    private DeliveryAddressDialog deliveryAddressDialog;
    /**
     * Confirmation dialog text taken from the last form that loaded successfully; it stays null
     * until a load succeeds.
     */
    private String confirmationText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_point_redemption_form);
        selectedDeliveryAddress = getStore().getDefaultDeliveryAddress();
        rewardId = getIntent().getStringExtra(KEY_REWARD);
        setToolbarTitle(R.string.activity_loyalty_point_redemption_form_title);
        displayUpButton();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the form is reloaded each time; the success handler clears the
        // adapter first so items are not duplicated.
        getRedemptionForm();
    }

    @Override
    public void deliveryAddressClick() {
        logAmplitudeEvents("Form Pengiriman Hadiah_Alamat");

        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();
        // The progress dialog covers the request, and both the success and error branches dismiss
        // it. The address list is flattened into single items, collected again in sorted order,
        // and turned back into an Observable that emits one list once the address stream
        // completes.
        addDisposable(new AccountsRequest.DeliveryAddressRequest()
                .getAllDeliveryAddresses(getToken(), getStore().getId())
                .flatMapIterable(list -> list)
                // Default address goes first
                .toSortedList(new Comparator<DeliveryAddressData>() {
                    @Override
                    public int compare(DeliveryAddressData deliveryAddressData, DeliveryAddressData t1) {
                        // Equal default flags compare as equal; otherwise the default address
                        // sorts first, so for [A, B(default), C] B comes out first.
                        if (deliveryAddressData.isDefault() == t1.isDefault()) {
                            return 0;
                        } else {
                            return deliveryAddressData.isDefault() ? -1 : 1;
                        }
                    }
                })
                .toObservable()
                .compose(applySchedulers())
                .subscribe(deliveryAddressData -> {
                    dismissProgressDialog(progressDialog);
                    // Passes the current selection, the sorted list and this activity as the
                    // DeliveryAddressDialogCallback argument.
                    deliveryAddressDialog = DeliveryAddressDialog.newInstance(selectedDeliveryAddress, deliveryAddressData, this, true);
                    deliveryAddressDialog.show(getSupportFragmentManager(), "DeliveryAddressDialog");
                }, throwable -> {
                    dismissProgressDialog(progressDialog);
                    dispatchOnFailure(throwable);
                }));


    }

    @Override
    public void saveButtonClick(String name, String telp) {
        // Nothing is submitted until the user confirms; the name and phone are captured by the
        // listener and forwarded only from onPositive.
        showAlertDialog(getString(R.string.activity_loyalty_point_reward_detail_dialog_confirmation_title),
                confirmationText, getString(R.string.label_exchange), getString(R.string.label_cancel),
                new DialogUtils().new OnAlertDismissListener() {
                    @Override
                    public void onPositive() {
                        submitRedemption(name, telp);
                    }

                    @Override
                    public void onNegative() {
                        super.onNegative();
                    }
                });
    }

    @Override
    public void onDeliveryAddressChanged(DeliveryAddressData deliveryAddressData) {
        selectedDeliveryAddress = deliveryAddressData;
        formItem.setDeliveryAddress(deliveryAddressData);
        // The form item was changed in place, so the adapter must be told to redraw; without this
        // the old address stays on screen.
        rewardDeliveryAdapter.notifyAdapterDataSetChanged();
    }

    public static void startActivity(Context context, String rewardId){
        Intent intent = new Intent(context, LoyaltyPointRedemptionFormActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_REWARD, rewardId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initViews() {
        initRv();
    }

    /**
     * Puts the default address first, in place (LoyaltyPointsFunction hands the list here).
     */
    static void processList(List<DeliveryAddressData> deliveryAddresses) {
        // Boolean.compare(b, a) reverses the usual false-before-true order so defaults come first;
        // Collections.sort is stable, so entries with the same flag keep their incoming order.
        Collections.sort(deliveryAddresses, (a, b) -> Boolean.compare(b.isDefault(), a.isDefault()));
    }

    private void initRv() {
        rvRedemptionForm.setLayoutManager(new LinearLayoutManager(this));
        rvRedemptionForm.setAdapter(rewardDeliveryAdapter);

    }

    private void getRedemptionForm(){
        GONE(rvRedemptionForm);
        VISIBLE(progressBar);
        addDisposable(new LoyaltyPointRequest.RedemptionRequest()
                .getLoyaltyPointRedemptionForm(getToken(), getStore().getId(), rewardId)
                .compose(applySchedulers())
                .subscribe(this::dispatchOnLoyaltyPointRedemptionFormSuccess, this::dispatchOnFailure));
    }

    private void submitRedemption(String contactName, String contactPhone) {
        // Sends the selected address id with the contact name and phone. The disposable is
        // registered in onSubscribe because subscribe with an Observer returns nothing.
        new LoyaltyPointRequest.RedemptionRequest()
                .withDeliveryAddressBody(new LoyaltyPointRequest.RedemptionRequest.DeliveryAddressBody()
                    .withId(selectedDeliveryAddress.getId())
                    .withContactName(contactName)
                    .withContactPhone(contactPhone))
                .submitRedemptionForm(getToken(), getStore().getId(), rewardId)
                .compose(applySchedulers())
                .subscribe(new Observer<LoyaltyPointResponse.LoyaltyPointRedemptionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs at subscription, before any result, so the progress dialog and the
                        // hidden list cover the whole request.
                        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
                        progressDialog.show();
                        GONE(rvRedemptionForm);
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoyaltyPointResponse.LoyaltyPointRedemptionResult loyaltyPointRedemptionResult) {
                        dismissProgressDialog(progressDialog);
                        // A delivered result still carries a status flag;
                        // dispatchOnSubmitRedemptionSuccess chooses between leaving the screen and
                        // showing an error.
                        dispatchOnSubmitRedemptionSuccess(loyaltyPointRedemptionResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog(progressDialog);
                        dispatchOnFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateForm(LoyaltyPointResponse.LoyaltyPointRedemptionForm loyaltyPointRedemptionForm){
        formItem = new LoyaltyPointRedemptionFormItem(loyaltyPointRedemptionForm, this);
        // An address chosen earlier, or the store default, is applied to the new item so a reload
        // keeps it; with neither, the item is added without an address.
        if (!isNull(selectedDeliveryAddress)) {
            formItem.setDeliveryAddress(selectedDeliveryAddress);
        }
        rewardDeliveryAdapter.add(formItem);
    }

    private void updateHeaderNote(String headerNote){
        // When isEmpty reports the note empty, no header is added and the form item is alone in
        // the list.
        if (isEmpty(headerNote)) return;
        LoyaltyPointRedemptionFormHeaderItem formHeaderItem = new LoyaltyPointRedemptionFormHeaderItem(headerNote);
        rewardDeliveryAdapter.add(formHeaderItem);

    }

    private void updateConfirmationText(String confirmationText) {
        this.confirmationText = confirmationText;
    }

    private void dispatchOnLoyaltyPointRedemptionFormSuccess(LoyaltyPointResponse.LoyaltyPointRedemptionForm loyaltyPointRedemptionForm){
        // Only a form with a default delivery address rebuilds the list. Otherwise the adapter
        // keeps its earlier items and confirmationText is not updated, though the list is still
        // shown.
        if (!isNull(loyaltyPointRedemptionForm.getDefaultDeliveryAddress())){
            rewardDeliveryAdapter.clear();
            // The header is added before the form item so it appears on top, because the adapter
            // appends.
            updateHeaderNote(loyaltyPointRedemptionForm.getHeaderNote());
            updateForm(loyaltyPointRedemptionForm);
            updateConfirmationText(loyaltyPointRedemptionForm.getConfirmationText());
        }

        VISIBLE(rvRedemptionForm);
        GONE(progressBar);
    }

    private void dispatchOnSubmitRedemptionSuccess(LoyaltyPointResponse.LoyaltyPointRedemptionResult redemptionResult) {
        // On success this form is left for LoyaltyPointActivity, and the list stays hidden since
        // onSubscribe hid it.
        if (redemptionResult.isStatusSuccess()) {
            LoyaltyPointActivity.startActivity(getContext(), TAG, redemptionResult);
        } else {
            dispatchOnFailure(redemptionResult);
        }
    }

    private void dispatchOnFailure(Throwable throwable) {
        VISIBLE(rvRedemptionForm);
        GONE(progressBar);
        super.dispatchOnFailure(throwable, true);
    }

    public void dispatchOnFailure(LoyaltyPointResponse.LoyaltyPointRedemptionResult redemptionResult){
        VISIBLE(rvRedemptionForm);
        GONE(progressBar);
        // Confirming the alert calls LoyaltyPointActivity.clearTop rather than staying on this
        // form.
        showAlertDialog(redemptionResult.getTitle(), redemptionResult.getMessage(), new DialogUtils().new OnAlertDismissListener() {
            @Override
            public void onPositive() {
                LoyaltyPointActivity.clearTop(getContext());
            }
        });
    }

    @Override
    public void onBackPressed() {
        logAmplitudeEvents("Form Pengiriman Hadiah_Back");
        super.onBackPressed();
    }
}
