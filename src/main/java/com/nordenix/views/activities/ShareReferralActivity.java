/*
 * Shows the store's referral code with its benefit, a numbered how-it-works list and numbered
 * terms, and lets the user copy or share the code. onCreate sets up the toolbar and the two
 * expandable sections, then requests the referral code for the current store. A successful
 * response reaches dispatchOnSuccess, which fills in the texts and saves the code and the
 * formatted benefit for later copying and sharing. Until then the code is null, so copying or
 * sharing shows a toast instead. The view fields are assigned by the matching view binding, which
 * also calls the public click handlers.
 */
package com.nordenix.views.activities;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordenix.R;
import com.nordenix.customs.expandablelayout.ExpandableLayoutListenerAdapter;
import com.nordenix.customs.expandablelayout.ExpandableLinearLayout;
import com.nordenix.customs.span.NumberIndentSpan;
import com.nordenix.utils.ResourcesUtils;
import com.nordenix.utils.Utils;
import com.nordenix.webservices.requests.ReferralRequest;
import com.nordenix.webservices.responses.ReferralResponse;

public class ShareReferralActivity extends BaseActivity {

    /**
     * Benefit type that is formatted as a currency amount; any other type is formatted as a
     * percentage.
     */
    private static final String KEY_FIXED_BENEFITS = "fixed";

    /**
     * These fields are package-private so the view binding class can assign them and later null
     * them.
     */
    ProgressBar progressBar;
    ScrollView scrollView;
    TextView txtTitle;
    TextView txtSubtitle;
    TextView txtReferralCode;
    ImageView imageWaysOfWorkArrow;
    ExpandableLinearLayout layoutManual;
    TextView txtManual;
    ImageView imageTermsAndConditionArrow;
    ExpandableLinearLayout layoutTermsAndCondition;
    TextView txtTxtTermsAndCondtion;
    /**
     * Set only by a successful response; while it is null, copyReferral and share show the no-code
     * toast.
     */
    private String code;
    /**
     * Benefit text built on success; share reuses it in the outgoing message.
     */
    private String benefitValueInRibu;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ShareReferralActivity.class));
    }

    /**
     * Builds the title and subtitle from the formatted benefit, then splits two multiline string
     * resources on newlines so that each line becomes one numbered item. Each expandable section's
     * initLayout runs only after its text has been set.
     */
    private void dispatchOnSuccess(ReferralResponse.ReferralCode referralCode) {
        GONE(progressBar);
        this.code = referralCode.getCode();
        int benefitValue = referralCode.getBenefit().getValue();
        // equals is called on the type, so the response must carry a non-null type.
        if (referralCode.getBenefit().getType().equals(KEY_FIXED_BENEFITS)) {
            benefitValueInRibu = Utils.formatCurrencyWithRibu(benefitValue);
        } else {
            benefitValueInRibu = Utils.formatPercentage(benefitValue);
        }
        txtTitle.setText(getString(R.string.activity_share_referral_info_title, benefitValueInRibu,
            benefitValueInRibu));
        txtSubtitle.setText(getString(R.string.activity_share_referral_subtitle, benefitValueInRibu));
        txtSubtitle.setVisibility(View.VISIBLE);
        // The manual list uses the plain currency format of the same value, not the form used in
        // the title.
        String benefitAmount = Utils.formatCurrency(benefitValue);
        String[] manualArray =
            getString(R.string.activity_share_referral_manual_text, benefitAmount,
                benefitAmount).split("\n");
        txtManual.setText(getNumberedList(txtManual.getPaint(), manualArray));
        layoutManual.initLayout();

        String benefitCondition = Utils.formatCurrency(referralCode.getCondition().getValue());
        String nordenixShare = Utils.formatCurrency(referralCode.getStoreValue());
        String[] torArray = getString(R.string.activity_share_referral_TOR_text, benefitCondition,
            nordenixShare).split("\n");
        txtTxtTermsAndCondtion.setText(getNumberedList(txtManual.getPaint(), torArray));
        layoutTermsAndCondition.initLayout();

        txtReferralCode.setText(code);
        GONE(progressBar);
    }

    /**
     * Wraps each item in a number span that counts from 1, with a gap of 10 dp converted to
     * pixels, and joins the items with newlines. Example: ["A","B","C"] gives "A\nB\nC" numbered
     * 1, 2, 3. An empty array gives an empty builder.
     */
    private SpannableStringBuilder getNumberedList(TextPaint paint, String[] array) {
        int gapWidth = ResourcesUtils.dpToPx(10);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < array.length; i++) {
            String item = array[i];
            Spannable spannable = new SpannableString(array[i]);
            // The span covers the whole item, from its first to its last character.
            spannable.setSpan(
                new NumberIndentSpan(paint, gapWidth, i + 1),
                0,
                item.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableStringBuilder.append(spannable);
            // The newline goes only between items, so the text never ends with an empty line.
            if ((i + 1) < array.length) {
                spannableStringBuilder.append("\n");
            }

        }
        return spannableStringBuilder;
    }

    private void getReferralCode() {
        VISIBLE(progressBar);
        // The subscription is registered through addDisposable; the result reaches
        // dispatchOnSuccess, and any error reaches dispatchOnFailure, both of which hide the
        // progress bar.
        addDisposable(new
            ReferralRequest().getReferralCode(getToken(), getStore().getId()).compose(applySchedulers()).subscribe(this::dispatchOnSuccess,
            this::dispatchOnFailure));
    }

    private void init() {
        setToolbarTitle(R.string.activity_share_referral_title);
        displayUpButton();
        showToolbarWithSearchCollapsed();
    }

    /**
     * Each section's listener rotates its arrow from 0 to 180 degrees before opening and back
     * before closing. Once the section is open, the listener scrolls the scroll view to its bottom
     * edge.
     */
    private void initViews() {
        txtSubtitle.setVisibility(View.GONE);
        layoutManual.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onOpened() {
                super.onOpened();
                scrollView.smoothScrollTo(0, layoutManual.getBottom());
            }

            @Override
            public void onPreClose() {
                super.onPreClose();
                Animator animator = Utils.createRotateAnimator(imageWaysOfWorkArrow, 180f,
                    0f);
                animator.start();
            }

            @Override
            public void onPreOpen() {
                super.onPreOpen();
                Animator animator = Utils.createRotateAnimator(imageWaysOfWorkArrow, 0f,
                    180f);
                animator.start();
            }
        });
        layoutTermsAndCondition.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onOpened() {
                super.onOpened();
                scrollView.smoothScrollTo(0, layoutTermsAndCondition.getBottom());
            }

            // Overridden as empty without calling super, so the terms section does nothing at
            // animation start.
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onPreClose() {
                super.onPreClose();
                Animator animator = Utils.createRotateAnimator(imageTermsAndConditionArrow, 180f,
                    0f);
                animator.start();
            }

            @Override
            public void onPreOpen() {
                super.onPreOpen();
                Animator animator = Utils.createRotateAnimator(imageTermsAndConditionArrow, 0f,
                    180f);
                animator.start();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_referral);
        /** initialize page */
        init();
        /** initialize views */
        initViews();
        // The request starts after initViews, so the section listeners are already attached when
        // the response fills the sections.
        getReferralCode();
    }

    public void onDropDownManualClicked() {
        layoutManual.toggle();
    }

    public void onDropDownTermsAndConditionClicked() {
        layoutTermsAndCondition.toggle();
    }

    /**
     * Copies the code to the clipboard when one has loaded; otherwise it shows a short toast.
     */
    public void copyReferral() {
        if (!isEmpty(code)) {
            Utils.copyToClipBoard(getContext(), code);
        } else {
            Toast.makeText(this, getString(R.string.label_no_referral_code), Toast.LENGTH_SHORT).show();
        }
    }

    public void share() {
        if (!isEmpty(code)) {
            // The shared message combines the benefit text, the code and the download-link string
            // resource.
            Utils.shareTextContent(this, getString(R.string.activity_share_referral_text, benefitValueInRibu, code,
                getString(R.string.aa_app_download_link)));
        } else {
            Toast.makeText(this, getString(R.string.label_no_referral_code), Toast.LENGTH_SHORT).show();
        }
    }

    public void dispatchOnFailure(Throwable throwable) {
        // Passes true to the base failure handler, then hides the progress bar that
        // getReferralCode showed.
        super.dispatchOnFailure(throwable, true);
        GONE(progressBar);
    }
}
