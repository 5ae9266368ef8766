/*
 * Shows one loyalty reward's details and starts its redemption. Each onResume fetches the reward,
 * fills three single-item sections in a fixed order, sets the toolbar title and the point total in
 * the menu, and stores the confirmation text. buttonConfirmRedeemClick branches on reward type.
 * Voucher and balance rewards are confirmed in a dialog and submitted here. Product rewards are
 * validated first and then handed to LoyaltyPointRedemptionFormActivity for delivery details. Both
 * paths end in LoyaltyPointActivity on success, or in an alert with the server's title and
 * message.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;
import com.nordenix.models.LoyaltyPointData;
import com.nordenix.models.LoyaltyPointRewardData;
import com.nordenix.models.LoyaltyPointTermsAndConditionsData;
import com.nordenix.utils.DialogUtils;
import com.nordenix.views.items.LoyaltyPointRewardDetailsDescriptionItem;
import com.nordenix.views.items.LoyaltyPointRewardDetailsPreviewItem;
import com.nordenix.views.items.LoyaltyPointRewardDetailsTermsAndConsItem;
import com.nordenix.webservices.requests.LoyaltyPointRequest;
import com.nordenix.webservices.responses.LoyaltyPointResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class LoyaltyPointRewardDetailsActivity extends BaseActivity {

    private static final String TAG = LoyaltyPointRedemptionFormActivity.class.getSimpleName();
    private static final String KEY_REWARD = "key_reward";
    /**
     * Sub-adapter indexes inside rewardAdapter; they fix the on-screen order as preview,
     * description, terms, whichever section is filled first.
     */
    private static final int POSITION_PREVIEW = 0;
    private static final int POSITION_DESCRIPTION = 1;
    private static final int POSITION_TERMS_CONS = 2;
    /**
     * The parent adapter set on the RecyclerView; it only combines the three typed sub-adapters
     * added in initRv.
     */
    private final com.mikepenz.fastadapter.commons.adapters.FastItemAdapter rewardAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter<LoyaltyPointRewardDetailsPreviewItem> rewardPreviewAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter<LoyaltyPointRewardDetailsDescriptionItem> rewardDescriptionAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    private final com.mikepenz.fastadapter.adapters.ItemAdapter<LoyaltyPointRewardDetailsTermsAndConsItem> termsAndConsAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    RecyclerView rvRewardDetails;
    Button buttonConfirmRedeem;
    ProgressBar progressBar;
    /**
     * Assigned in onPrepareOptionsMenu rather than by the view binding, because it lives inside
     * the menu item's action view.
     */
    VectorCompatTextView txtTotalLoyaltyPoint;
    /**
     * Set by each successful detail load and read by buttonConfirmRedeemClick to pick the
     * redemption path.
     */
    LoyaltyPointRewardData loyaltyPointRewardData;
    String rewardId;
    String confirmationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_point_reward_details);
        rewardId = getIntent().getStringExtra(KEY_REWARD);

        displayUpButton();
        showToolbar();
        initViews();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Looks up the total view again each time the menu is prepared; updateLoyaltyPointTotal
        // depends on this having run before the detail response arrives.
        FrameLayout rootView = (FrameLayout) menu.findItem(R.id.menu_item_loyalty_point_total).getActionView();
        txtTotalLoyaltyPoint = rootView.findViewById(R.id.txt_loyalty_point_total);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.loyalty_point_reward_details_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the redemption form refreshes the details
        // and shows the confirm button again.
        getDetailReward();
    }

    public void buttonConfirmRedeemClick() {
        logAmplitudeEvents("Reward Detail_Tukar Poin");
        // The confirm button stays hidden until the first load succeeds, so loyaltyPointRewardData
        // is set before this runs. Voucher and balance rewards need no delivery details and go
        // straight to confirmation. A product must pass validateRedemption first. A type that
        // matches none of these does nothing.
        if (loyaltyPointRewardData.isTypeVoucher() || loyaltyPointRewardData.isTypeNordenixBalance()) {
            showAlertDialog(getString(R.string.activity_loyalty_point_reward_detail_dialog_confirmation_title),
                    confirmationText, getString(R.string.label_exchange),
                    getString(R.string.label_cancel),
                    new DialogUtils().new OnAlertDismissListener() {
                @Override
                public void onPositive() {
                    logAmplitudeEvents("Konfirmasi Penukaran_Tukar");
                    // Only onPositive submits; cancelling logs the event and dismisses.
                    submitRedemption();
                }

                @Override
                public void onNegative() {
                    logAmplitudeEvents("Konfirmasi Penukaran_Batal");
                    super.onNegative();
                }
            });
        } else if (loyaltyPointRewardData.isTypeProduct()) {
            validateRedemption();
        }

    }

    @Override
    public void onBackPressed() {
        logAmplitudeEvents("Reward Detail_Back");
        super.onBackPressed();
    }

    private void initViews() {
        initRv();
    }

    public static void startActivity(Context context, String rewardId) {
        Intent intent = new Intent(context, LoyaltyPointRewardDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_REWARD, rewardId);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    private void initRv() {
        rvRewardDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRewardDetails.setAdapter(rewardAdapter);
        rewardAdapter.addAdapter(POSITION_PREVIEW, rewardPreviewAdapter);
        rewardAdapter.addAdapter(POSITION_DESCRIPTION, rewardDescriptionAdapter);
        rewardAdapter.addAdapter(POSITION_TERMS_CONS, termsAndConsAdapter);


    }

    private void getDetailReward() {
        // Hides the confirm button along with the list while loading; only the success handler
        // shows it again.
        GONE(rvRewardDetails, buttonConfirmRedeem);
        VISIBLE(progressBar);
        addDisposable(new LoyaltyPointRequest().getLoyaltyPointRewardDetails(getToken(), getStore().getId(), rewardId)
                .compose(applySchedulers())
                .subscribe(this::dispatchOnRewardDetailSuccess, this::dispatchOnFailure));
    }

    private void dispatchOnRewardDetailSuccess(LoyaltyPointResponse.LoyaltyPointRewardDetails loyaltyPointRewardDetail) {
        // Stored first because buttonConfirmRedeemClick reads it; the section updates below can
        // run in any order, since the sub-adapter positions set the display order.
        loyaltyPointRewardData = loyaltyPointRewardDetail.getLoyaltyPointRewardData();
        setToolbarTitle(loyaltyPointRewardDetail.getLoyaltyPointRewardData().getTitle());
        updateLoyaltyPointTotal(loyaltyPointRewardDetail.getLoyaltyPointData());
        updatePreview(loyaltyPointRewardDetail.getLoyaltyPointRewardData());
        updateDescription(loyaltyPointRewardDetail.getLoyaltyPointRewardData().getDescription());
        updateTermsAndConditions(loyaltyPointRewardDetail.getLoyaltyPointRewardData().getTermsAndConditions());
        updateConfirmationText(loyaltyPointRewardDetail.getConfirmationText());

        VISIBLE(rvRewardDetails, buttonConfirmRedeem);
        GONE(progressBar);
    }


    private void submitRedemption() {
        // Submits with no delivery body, unlike the form screen. The disposable is registered in
        // onSubscribe because subscribe with an Observer returns nothing.
        new LoyaltyPointRequest.RedemptionRequest()
                .submitRedemptionForm(getToken(), getStore().getId(), rewardId)
                .compose(applySchedulers())
                .subscribe(new Observer<LoyaltyPointResponse.LoyaltyPointRedemptionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog and hidden list cover the request; each terminal
                        // branch dismisses the dialog.
                        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
                        progressDialog.show();
                        GONE(rvRewardDetails);
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoyaltyPointResponse.LoyaltyPointRedemptionResult loyaltyPointRedemptionResult) {
                        dismissProgressDialog(progressDialog);
                        // A delivered result can still carry a failed status, and that goes to the
                        // alert path instead of navigating.
                        if (loyaltyPointRedemptionResult.isStatusSuccess()){
                            LoyaltyPointActivity.startActivity(getContext(), TAG, loyaltyPointRedemptionResult);
                        } else {
                            dispatchOnFailure(loyaltyPointRedemptionResult);
                        }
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

    private void updateConfirmationText(String confirmationText) {
        this.confirmationText = confirmationText;
    }

    private void dispatchOnFailure(Throwable throwable) {
        GONE(progressBar);
        // Shows the list again but leaves the confirm button as it was. After a failed load or
        // failed validation, the button stays hidden until a later reload succeeds.
        VISIBLE(rvRewardDetails);
        super.dispatchOnFailure(throwable, true);
    }

    private void updateLoyaltyPointTotal(LoyaltyPointData loyaltyPointData) {
        String point = loyaltyPointData.getTotal();
        // The total may contain HTML markup. API 24 and later use the overload that takes a flag,
        // with compact mode; older versions use the one-argument form.
        txtTotalLoyaltyPoint.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(point, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(point));
    }

    private void updatePreview(LoyaltyPointRewardData rewardData) {
        // Clearing before adding keeps exactly one item in the section across reloads; a second
        // resume replaces the preview instead of adding another.
        if (rewardPreviewAdapter.getAdapterItemCount() >= 1) {
            rewardPreviewAdapter.clear();
        }
        rewardPreviewAdapter.add(new LoyaltyPointRewardDetailsPreviewItem(rewardData));
    }

    private void updateDescription(String description) {
        // Same one-item rule as the preview, applied to the description section.
        if (rewardDescriptionAdapter.getAdapterItemCount() >= 1) {
            rewardDescriptionAdapter.clear();
        }
        rewardDescriptionAdapter.add(new LoyaltyPointRewardDetailsDescriptionItem(description));
    }

    private void updateTermsAndConditions(LoyaltyPointTermsAndConditionsData termsAndConditionsData) {
        // Same one-item rule, applied to the terms section.
        if (termsAndConsAdapter.getAdapterItemCount() >= 1) {
            termsAndConsAdapter.clear();
        }
        termsAndConsAdapter.add(new LoyaltyPointRewardDetailsTermsAndConsItem(termsAndConditionsData));
    }

    private void validateRedemption() {
        // Asks the server whether this product reward can be redeemed before any delivery details
        // are collected.
        new LoyaltyPointRequest.RedemptionRequest()
                .validateRedemption(getToken(), getStore().getId(), rewardId)
                .compose(applySchedulers())
                .subscribe(new Observer<LoyaltyPointResponse.LoyaltyPointRedemptionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
                        progressDialog.show();
                        // Also hides the confirm button, so it cannot be pressed again while
                        // validation runs.
                        GONE(rvRewardDetails, buttonConfirmRedeem);
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoyaltyPointResponse.LoyaltyPointRedemptionResult loyaltyPointRedemptionResult) {
                        dismissProgressDialog(progressDialog);
                        if (loyaltyPointRedemptionResult.isStatusSuccess()){
                            // Passing validation opens the delivery form with the same reward id.
                            LoyaltyPointRedemptionFormActivity.startActivity(getContext(), rewardId);
                        } else{
                            dispatchOnFailure(loyaltyPointRedemptionResult);
                        }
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

    public void dispatchOnFailure(LoyaltyPointResponse.LoyaltyPointRedemptionResult redemptionResult){
        VISIBLE(rvRewardDetails);
        GONE(progressBar);
        // Logs the failure event before the alert; confirming the alert calls
        // LoyaltyPointActivity.clearTop.
        logAmplitudeEvents("Tukar Poin_Gagal");
        showAlertDialog(redemptionResult.getTitle(), redemptionResult.getMessage(), new DialogUtils().new OnAlertDismissListener() {
            @Override
            public void onPositive() {
                LoyaltyPointActivity.clearTop(getContext());
            }
        });
    }

    public void ConfirmRedeemClick() {}
}
