/*
 * Shows the store's redemption rewards as an endlessly scrolling list with a footer spinner, a
 * full-screen progress bar and a lazily inflated empty view. Each resume clears the list and
 * resets the scroll listener to page 1, whose onLoadMore posts loadMoreRewards; that shows a
 * spinner and calls getRewards, whose result or error lands in dispatchOnRewardsSuccess or
 * dispatchOnFailure. The listener is disabled while a page loads and re-enabled only when the
 * response says another page exists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.LoyaltyPointRedemptionRewardData;
import com.nordenix.views.items.LoyaltyPointRedemptionRewardListItem;
import com.nordenix.webservices.requests.LoyaltyPointRequest;
import com.nordenix.webservices.responses.LoyaltyPointResponse;

import com.mikepenz.fastadapter_extensions.items.ProgressItem;

public class LoyaltyPointRedemptionRewardListFragment extends BaseFragment {

    /**
     * First page number, also reused as the index of the footer adapter.
     */
    private static final int FIRST_PAGE = 1;
    private final Handler handler = new Handler();
    RecyclerView rvRewards;
    ProgressBar progressBar;
    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter rewardsAdapter;
    private com.mikepenz.fastadapter.adapters.ItemAdapter footerAdapter;
    private com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    ConstraintLayout layoutRedemptionRewardsEmpty;

    /**
     * Posted from loadMoreRewards only when rewards are already listed.
     */
    private Runnable footerRunnable = () -> {
        // get footer and disable so it will hide itself because scrolling ends
        footerAdapter.clear();
        footerAdapter.add(new ProgressItem().withEnabled( false));
    };

    public static LoyaltyPointRedemptionRewardListFragment newInstance() {
        return new LoyaltyPointRedemptionRewardListFragment();
    }

    /**
     * Appends the page's rewards. Example: page 1 with no results and an empty adapter shows the
     * empty view; a later page with no results keeps the list visible, since earlier rewards
     * remain.
     */
    private void dispatchOnRewardsSuccess(
            final LoyaltyPointResponse.LoyaltyPointRedemptionRewardList resultListWithNext) {
        for (final LoyaltyPointRedemptionRewardData reward : resultListWithNext.getResults()) {
            rewardsAdapter.add(new LoyaltyPointRedemptionRewardListItem(reward));
        }
        // The footer is cleared first so getItemCount below counts only reward rows.
        hideLoader();
        GONE(progressBar);

        if (isEmpty(resultListWithNext.getResults()) && rewardsAdapter.getItemCount() <= 0) {
            GONE(rvRewards);
            showEmptyView(resultListWithNext.getEmtpyStateText());
        } else {
            hideEmptyView();
            VISIBLE(rvRewards);
            // Without a next page the listener stays disabled from onLoadMore, ending pagination.
            if (resultListWithNext.hasNext()) endlessRecyclerOnScrollListener.enable();
        }
    }

    private void getAndResetRewards() {
        hideEmptyView();
        VISIBLE(progressBar);
        GONE(rvRewards);
        // remove all adapters data
        rewardsAdapter.clear();
        // Resetting the page count starts the load of page 1 through onLoadMore.
        endlessRecyclerOnScrollListener.resetPageCount(FIRST_PAGE);
    }

    private void getRewards(final int currentPage) {
        addDisposable(
                new LoyaltyPointRequest().getLoyaltyPointRedemptionRewardList(getToken(), getStore().getId(), currentPage)
                        .compose(applySchedulers())
        .subscribe(this::dispatchOnRewardsSuccess, this::dispatchOnFailure));
    }

    /**
     * There is nothing to hide until showEmptyView has inflated the stub.
     */
    private void hideEmptyView() {
        if (layoutRedemptionRewardsEmpty != null) {
            INVISIBLE(layoutRedemptionRewardsEmpty);
        }
    }

    private void hideLoader() {
        if (footerAdapter != null) footerAdapter.clear();
    }

    private void initViews() {
        rvRewards.setLayoutManager(new LinearLayoutManager(getActivity()));
        rewardsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        footerAdapter = com.mikepenz.fastadapter.adapters.ItemAdapter.items();
        // Index 1 puts the footer after the FastItemAdapter's own item list.
        rewardsAdapter.addAdapter(FIRST_PAGE, footerAdapter);
        rvRewards.setAdapter(rewardsAdapter);

        // create endless scroll listener for recycler view
        endlessRecyclerOnScrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener(footerAdapter) {
            @Override
            public void onLoadMore(final int currentPage) {
                // load next page!
                endlessRecyclerOnScrollListener.disable();
                // Posted so the load runs after the scroll callback returns.
                handler.post(() -> loadMoreRewards(currentPage));
            }
        };

        // set listener for pagination
        rvRewards.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    private void loadMoreRewards(final int currentPage) {
        // if loading items reset pager and other behaviour to default
        if (rewardsAdapter.getItemCount() > 0) {
            handler.post(footerRunnable);
        } else {
            VISIBLE(progressBar);
        }
        getRewards(currentPage);
    }

    /**
     * The stub inflates once per view, and its text is set only then, so later calls show it with
     * the first text.
     */
    private void showEmptyView(final String emptyText) {
        if (layoutRedemptionRewardsEmpty == null) {

            layoutRedemptionRewardsEmpty =
                    (ConstraintLayout) ((ViewStub) getView()
                            .findViewById(R.id.view_stub_loyalty_point_redemption_rewards_empty))
                            .inflate();
            // use the flags overload of Html.fromHtml on API 24+
            final TextView emptyTextView =
                    layoutRedemptionRewardsEmpty.findViewById(R.id.txt_loyalty_point_rewards_empty);

            emptyTextView.setText(Build.VERSION.SDK_INT >= 24 ?
                        Html.fromHtml(emptyText, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(emptyText));
        }
        VISIBLE(layoutRedemptionRewardsEmpty);
    }

    /**
     * Restores the list, drops the footer spinner and then defers to the base class's two-argument
     * handler.
     */
    public void dispatchOnFailure(final Throwable throwable) {
        hideLoader();
        GONE(progressBar);
        VISIBLE(rvRewards);
        super.dispatchOnFailure(throwable, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view =
                View.inflate(getContext(), R.layout.fragment_loyalty_point_redemption_reward_list, null);
        ButterKnife.bind(this, view);
        // A new view has a fresh, uninflated stub, so any reference to an earlier empty layout is
        // dropped.
        layoutRedemptionRewardsEmpty = null;
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list from page 1.
        getAndResetRewards();
    }
}
