/*
 * Shows the current store's loyalty-point rewards in a RecyclerView that loads further pages as
 * the user scrolls. onResume clears the list and resets the endless scroll listener. Each
 * onLoadMore disables that listener and posts loadMoreRewards, which shows the full-screen
 * progress bar on an empty list or a footer spinner otherwise, then requests the page. A
 * successful response appends items, removes both loaders and re-enables the listener only when
 * another page exists. An empty first page swaps the list for a lazily inflated empty-state view,
 * and tapping a reward opens its details unless it is out of stock.
 */
package com.nordenix.views.fragments;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.LoyaltyPointRewardData;
import com.nordenix.views.activities.LoyaltyPointRewardDetailsActivity;
import com.nordenix.views.items.LoyaltyPointRewardListItem;
import com.nordenix.webservices.requests.LoyaltyPointRequest;
import com.nordenix.webservices.responses.LoyaltyPointResponse;

import com.mikepenz.fastadapter_extensions.items.ProgressItem;

public class LoyaltyPointRewardListFragment extends BaseFragment {

    /**
     * Page number handed to the scroll listener on every reset, so each resume starts paging from
     * the first page again.
     */
    private static final int FIRST_PAGE = 1;

    RecyclerView rvRewards;
    ProgressBar progressBar;

    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<LoyaltyPointRewardListItem> rewardsAdapter;
    private com.mikepenz.fastadapter.adapters.ItemAdapter footerAdapter;
    private com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private final Handler handler = new Handler();

    /**
     * Clears the footer before adding, so repeated posts leave exactly one disabled progress row
     * under the rewards.
     */
    private final Runnable footerRunnable = () -> {
        footerAdapter.clear();
        footerAdapter.add(new ProgressItem().withEnabled(false));
    };

    ConstraintLayout layoutRewardsEmpty;

    public static LoyaltyPointRewardListFragment newInstance() {
        return new LoyaltyPointRewardListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.fragment_loyalty_point_reward_list, null);
        ButterKnife.bind(this, rootView);
        // Forces showEmptyView to inflate the stub again for this new root view instead of reusing
        // a layout from an earlier view.
        layoutRewardsEmpty = null;

        initViews();
        return rootView;
    }

    private void initViews() {
        rvRewards.setLayoutManager(new LinearLayoutManager(getActivity()));

        rewardsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        footerAdapter = com.mikepenz.fastadapter.adapters.ItemAdapter.items();
        // The footer sits at order 1, after the rewards adapter, so its spinner renders below the
        // last reward.
        rewardsAdapter.addAdapter(1, footerAdapter);
        rvRewards.setAdapter(rewardsAdapter);

        // Out-of-stock rewards only log an event and do not open the details screen; returning
        // false leaves the click unconsumed.
        rewardsAdapter.withOnClickListener((view, adapter, item, position) -> {
            if (!item.getLoyaltyPointRewardData().isOutOfStock()) {
                logAmplitudeEvent("Nordenix Point_Reward Detail");
                LoyaltyPointRewardDetailsActivity.startActivity(getContext(), item.getLoyaltyPointRewardData().getId());
            } else logAmplitudeEvent("Nordenix Point_Reward Detail_Habis");
            return false;
        });

        endlessRecyclerOnScrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener(footerAdapter) {
            @Override
            public void onLoadMore(int currentPage) {
                // Stays disabled until a page request succeeds with a next page, so further
                // scrolling cannot start overlapping loads.
                endlessRecyclerOnScrollListener.disable();
                // Posting defers the adapter changes until after the scroll callback returns.
                handler.post(() -> loadMoreRewards(currentPage));
            }
        };
        rvRewards.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    private void loadMoreRewards(int currentPage) {
        // With rewards already shown, the spinner goes in the footer; on an empty list the centred
        // progress bar is used instead.
        if (rewardsAdapter.getItemCount() > 0)
            handler.post(footerRunnable);
        else
            VISIBLE(progressBar);

        getRewards(currentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        getAndResetRewards();
    }

    /**
     * Only resets state and calls getRewards nowhere, unlike the orders list, so page loads arrive
     * through loadMoreRewards from the scroll listener.
     */
    private void getAndResetRewards() {
        hideEmptyView();
        VISIBLE(progressBar);
        GONE(rvRewards);
        rewardsAdapter.clear();
        endlessRecyclerOnScrollListener.resetPageCount(FIRST_PAGE);
    }

    /**
     * Fetches one page for the current store with the user's token; success and failure are
     * handled by the two dispatch methods below.
     */
    private void getRewards(int page) {
        addDisposable(new LoyaltyPointRequest()
                .getLoyaltyPointRewardList(getToken(), getStore().getId(), page)
                .compose(applySchedulers())
                .subscribe(this::dispatchOnRewardsSuccess, this::dispatchOnFailure));
    }

    private void dispatchOnRewardsSuccess(LoyaltyPointResponse.LoyaltyPointRewardList response) {
        for (LoyaltyPointRewardData rewardData : response.getResults())
            rewardsAdapter.add(new LoyaltyPointRewardListItem(rewardData));

        // The footer is cleared before the emptiness check, so getItemCount counts only rewards:
        // for example 0 rewards plus a removed footer gives 0 and shows the empty view.
        hideLoader();
        GONE(progressBar);

        // A page with no results after earlier pages keeps the existing list visible; only an
        // entirely empty list shows the empty state.
        if (isEmpty(response.getResults()) && rewardsAdapter.getItemCount() <= 0) {
            GONE(rvRewards);
            showEmptyView(response.getEmtpyStateText());
        } else {
            hideEmptyView();
            VISIBLE(rvRewards);
            // Without a next page the listener stays disabled, so no further loads happen until
            // the next resume.
            if (response.hasNext()) endlessRecyclerOnScrollListener.enable();
        }
    }

    /**
     * Shows the list again even if it is empty, and leaves the scroll listener disabled.
     */
    public void dispatchOnFailure(Throwable e) {
        hideLoader();
        GONE(progressBar);
        VISIBLE(rvRewards);
        super.dispatchOnFailure(e, true);
    }

    private void hideLoader() {
        if (footerAdapter != null) footerAdapter.clear();
    }

    private void showEmptyView(String emptyRewardsText) {
        // The stub is inflated and its text set only once per view, so later calls reuse the first
        // empty-state text.
        if (layoutRewardsEmpty == null) {
            ViewStub stub = getView().findViewById(R.id.view_stub_loyalty_point_rewards_empty);
            layoutRewardsEmpty = (ConstraintLayout) stub.inflate();

            TextView txtRewardEmpty = layoutRewardsEmpty.findViewById(R.id.txt_loyalty_point_rewards_empty);

            // Html.FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the deprecated
            // single-argument Html.fromHtml.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                txtRewardEmpty.setText(Html.fromHtml(emptyRewardsText, Html.FROM_HTML_MODE_COMPACT));
            else txtRewardEmpty.setText(Html.fromHtml(emptyRewardsText));
        }
        VISIBLE(layoutRewardsEmpty);
    }

    private void hideEmptyView() {
        // Before the first empty state the layout is null and there is nothing to hide; INVISIBLE
        // keeps its space in the layout.
        if (layoutRewardsEmpty != null) INVISIBLE(layoutRewardsEmpty);
    }
}
