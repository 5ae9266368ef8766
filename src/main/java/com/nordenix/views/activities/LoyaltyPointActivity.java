/*
 * Shows the user's loyalty points for the current store, with two tabs of rewards below. onCreate
 * reads a parent tag and an optional redemption result from the intent, then builds the tab pager.
 * onResume fetches the point total each time the screen comes back and fills the header from it.
 * When a redemption result was passed, the pager opens on the second tab and a success dialog is
 * shown once. Back navigation returns to the caller only when the screen was opened from
 * notifications; otherwise it goes to MainActivity.
 */
package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.R;
import com.nordenix.customs.NordenixViewPager;
import com.nordenix.customs.VectorCompatTextView;
import com.nordenix.models.StoreLoyaltyPointData;
import com.nordenix.mvvm.notifications.NotificationsActivity;
import com.nordenix.views.adapter.SimpleFragmentPagerAdapter;
import com.nordenix.views.dialogs.SimpleAlertDialog;
import com.nordenix.views.fragments.LoyaltyPointRedemptionRewardListFragment;
import com.nordenix.views.fragments.LoyaltyPointRewardListFragment;
import com.nordenix.webservices.requests.LoyaltyPointRequest;
import com.nordenix.webservices.responses.LoyaltyPointResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class LoyaltyPointActivity extends BaseActivity {

    private static final String KEY_PARENT_TAG = "key_parent_tag";
    private static final String KEY_REDEMPTION_SUCCESS = "key_redemption_success";
    /**
     * Tab indexes: getFragments inserts at these positions and getTabTitles adds titles in the
     * same order, so both lists must stay aligned.
     */
    private static final int POSITION_ALL_REWARDS = 0;
    private static final int POSITION_REDEMPTION_REWARDS = 1;

    TabLayout tabLayoutLoyaltyPointAwards;

    NordenixViewPager vpRewardList;

    VectorCompatTextView txtLoyaltyPointValidityReminder;

    TextView txtStoreName;

    VectorCompatTextView txtTotalPoints;

    TextView txtSeeLoyaltyPointHistory;

    /**
     * Replaced in onCreate by the intent extra; onBackPressed compares it with the notifications
     * tag.
     */
    private String parentTag = "";
    /**
     * Set from the intent in onCreate and cleared once the dialog is shown, so the dialog appears
     * at most once per instance.
     */
    private LoyaltyPointResponse.LoyaltyPointRedemptionResult loyaltyPointRedemptionResult;

    /**
     * Passes an empty parent tag, so back leads to MainActivity, and finishes the caller; the
     * context must be an Activity or the cast throws.
     */
    public static void clearTop(Context context) {
        Intent intent = new Intent(context, LoyaltyPointActivity.class);
        Bundle extras = new Bundle();
        extras.putString(KEY_PARENT_TAG, "");
        intent.putExtras(extras);
        // CLEAR_TOP with SINGLE_TOP removes activities above an existing instance and hands it the
        // intent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    private void dispatchOnFailure(Throwable throwable) {
        // Adapts the two-argument base handler to the one-argument error callback that subscribe
        // expects.
        super.dispatchOnFailure(throwable, true);
    }

    private void dispatchOnLoyaltyPointTotalSuccess(StoreLoyaltyPointData loyaltyPointTotalData) {

        // The reminder row is shown only when the info text is non-empty.
        if (isEmpty(loyaltyPointTotalData.getLoyaltyPoint().getInfo())) {
            GONE(txtLoyaltyPointValidityReminder);
        } else {
            VISIBLE(txtLoyaltyPointValidityReminder);
            txtLoyaltyPointValidityReminder.setText(loyaltyPointTotalData.getLoyaltyPoint().getInfo());
        }

        txtStoreName.setText(loyaltyPointTotalData.getStoreName());

        // The total is HTML; API 24 and up use the flag overload, and older versions use the
        // one-argument call.
        txtTotalPoints.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(loyaltyPointTotalData.getLoyaltyPoint().getTotal(), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(loyaltyPointTotalData.getLoyaltyPoint().getTotal()));
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(POSITION_ALL_REWARDS, LoyaltyPointRewardListFragment.newInstance());
        fragmentList.add(POSITION_REDEMPTION_REWARDS, LoyaltyPointRedemptionRewardListFragment.newInstance());
        return fragmentList;
    }

    private List<CharSequence> getTabTitles() {
        List<CharSequence> titles = new ArrayList<>();
        titles.add(getStringRes(R.string.fragment_loyalty_point_reward_list_title_all_rewards));
        titles.add(getStringRes(R.string.fragment_loyalty_point_reward_list_title_my_rewards));
        return titles;
    }

    private void getTotalLoyaltyPoint() {
        // Success fills the header views and any error goes to dispatchOnFailure; the subscription
        // is handed to addDisposable.
        addDisposable(
                new LoyaltyPointRequest()
                        .getLoyaltyPointTotal(getToken(), getStore().getId())
                        .compose(applySchedulers())
                        .subscribe(this::dispatchOnLoyaltyPointTotalSuccess,
                                this::dispatchOnFailure));
    }

    private void initVP() {
        vpRewardList.setPagingEnabled(false);
        vpRewardList.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getTabTitles(), getFragments()));
        tabLayoutLoyaltyPointAwards.setupWithViewPager(vpRewardList);
        tabLayoutLoyaltyPointAwards.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                // Logs an event whenever the second tab is selected; the first tab logs nothing.
                if (tabPosition != POSITION_ALL_REWARDS) {
                    logAmplitudeEvents("Nordenix Point_Hadiah Saya");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after the pager and listener are set up; the field is nulled so the dialog shows
        // only once.
        if (!isNull(loyaltyPointRedemptionResult)) {
            vpRewardList.setCurrentItem(POSITION_REDEMPTION_REWARDS);
            showRedemptionSuccessDialog(loyaltyPointRedemptionResult);
            loyaltyPointRedemptionResult = null;
        }
    }

    private void initViews() {
        initVP();
    }

    private void showRedemptionSuccessDialog(LoyaltyPointResponse.LoyaltyPointRedemptionResult redemptionResult) {
        SimpleAlertDialog.newInstance(redemptionResult.getTitle(),
                redemptionResult.getMessage(),
                getString(R.string.dialog_redemption_success_button_label),
                R.drawable.ic_redemption_success).show(getSupportFragmentManager());
    }

    public static void startActivity(Context context, String parentTag) {
        Intent intent = new Intent(context, LoyaltyPointActivity.class);
        Bundle extras = new Bundle();
        extras.putString(KEY_PARENT_TAG, parentTag);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * The redemption result is wrapped with Parceler so onCreate can unwrap it from the extras.
     */
    public static void startActivity(Context context, String parentTag, LoyaltyPointResponse.LoyaltyPointRedemptionResult redemptionResult) {
        Bundle extras = new Bundle();
        extras.putString(KEY_PARENT_TAG, parentTag);
        extras.putParcelable(KEY_REDEMPTION_SUCCESS, Parcels.wrap(redemptionResult));

        Intent intent = new Intent(context, LoyaltyPointActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public void OnSeeLoyaltyPointHistoryClick() {
        logAmplitudeEvents("Nordenix Point_Riwayat Poin");
        LoyaltyPointTransactionHistoryActivity.startActivity(getContext());
    }

    @Override
    public void onBackPressed() {
        // Only a launch from notifications returns normally; any other tag, including the empty
        // one from clearTop, goes to MainActivity.clearTop.
        if (parentTag.equals(NotificationsActivity.Companion.getTAG())) {
            super.onBackPressed();
        } else {
            MainActivity.clearTop(getContext());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_point);
        parentTag = getIntent().getStringExtra(KEY_PARENT_TAG);
        // A non-null result here makes initVP open the second tab and show the success dialog.
        loyaltyPointRedemptionResult = Parcels.unwrap(getIntent().getParcelableExtra(KEY_REDEMPTION_SUCCESS));
        displayUpButton();
        setToolbarTitle(R.string.activity_loyalty_point_title);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the points refresh after the user returns from other
        // screens.
        getTotalLoyaltyPoint();
    }
}
