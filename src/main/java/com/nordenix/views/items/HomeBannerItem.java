/*
 * Shows a list of banners as one FastAdapter row, using a paged view with a page indicator. When
 * there is more than one banner, the pager advances automatically every seven seconds. The item's
 * two PublishSubjects are handed to BannerAdapter and exposed through getters, so outside code can
 * subscribe to whatever the adapter emits on them. The rotation timer lives in the ViewHolder:
 * bindView starts it through initPager, each tick re-arms it, and unbindView disposes it.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.NordenixViewPager;
import com.nordenix.customs.pageindicator.ViewPagerIndicator;
import com.nordenix.models.BannerData;
import com.nordenix.utils.ResourcesUtils;
import com.nordenix.views.adapter.BannerAdapter;

import com.mikepenz.fastadapter.items.AbstractItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeBannerItem extends AbstractItem<HomeBannerItem, HomeBannerItem.ViewHolder> {

    /**
     * Created once per item and kept across rebinds, so subscribers stay attached while holders
     * and adapters are replaced; PublishSubject replays nothing to late subscribers.
     */
    private final io.reactivex.subjects.PublishSubject<BannerData> nextDeliverySubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<BannerData> bannerSubject = io.reactivex.subjects.PublishSubject.create();
    private List<BannerData> banners;
    /**
     * In dp; converted to pixels on each bind.
     */
    private static final int PAGE_MARGIN = 8;

    public HomeBannerItem(List<BannerData> banners) {
        this.banners = banners;
    }

    public io.reactivex.subjects.PublishSubject<BannerData> getBannerSubject() {
        return bannerSubject;
    }

    public List<BannerData> getBanners() {
        return banners;
    }

    public io.reactivex.subjects.PublishSubject<BannerData> getNextDeliverySubject() {
        return nextDeliverySubject;
    }

    private void initPager(HomeBannerItem.ViewHolder holder) {
        // A fresh BannerAdapter is built on every bind, and the item's subjects are passed in.
        BannerAdapter adapter =
                new BannerAdapter(holder.itemView.getContext(), banners, nextDeliverySubject, bannerSubject);
        holder.bannerPager.setAdapter(adapter);
        holder.bannerPager.setPageMargin(ResourcesUtils.dpToPx(PAGE_MARGIN));
        holder.bannerPagerIndicator.setupWithViewPager(holder.bannerPager);

        // Auto-rotation and the indicator only make sense with more than one banner
        if (banners.size() > 1) {
            // For example, with one banner the else branch hides the indicator and disposes any
            // timer left from a previous bind of this recycled holder.
            holder.bannerPagerIndicator.setVisibility(View.VISIBLE);
            holder.startBannerAnimation();
        } else {
            holder.bannerPagerIndicator.setVisibility(View.GONE);
            holder.disposeAnimationDisposable();
        }
    }

    @Override
    public void bindView(final ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // A null or empty list makes the pager INVISIBLE, so the row keeps its space while showing
        // nothing.
        if (banners != null && !banners.isEmpty()) {
            initPager(holder);
            holder.bannerPager.setVisibility(View.VISIBLE);
        } else {
            holder.bannerPager.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Stops the timer so a recycled holder does not keep advancing a pager that now belongs to
        // another bind.
        holder.disposeAnimationDisposable();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_banner;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_home_banner;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final Context context;
        NordenixViewPager bannerPager;

        ViewPagerIndicator bannerPagerIndicator;

        ConstraintLayout layoutBannerPager;

        private Disposable animationDisposable;
        /**
         * 7000 ms between automatic page changes.
         */
        private static final long TIME_TRANSITION = 7 * 1000L;

        ViewHolder(View view) {
            super(view);
            context = view.getContext();
            ButterKnife.bind(this, view);
        }

        /**
         * An error is treated like a normal tick, so the rotation advances and re-arms instead of
         * stopping.
         */
        private void dispatchOnAnimationFailure(Throwable t) {
            dispatchOnAnimationSuccess(0L);
        }

        // Moves to the next page (wrapping around) and schedules the following transition
        private void dispatchOnAnimationSuccess(Long l) {
            // With no pages laid out yet, it skips advancing and only re-arms the timer.
            if (bannerPager.getChildCount() == 0) {
                startBannerAnimation();
                return;
            }
            int currentItem = bannerPager.getCurrentItem();
            // Example with 3 pages: current item 2 gives (2 + 1) % 3 = 0, back to the first page.
            int nextItem = (currentItem + 1) % bannerPager.getAdapter().getCount();
            bannerPager.setCurrentItem(nextItem, true);
            startBannerAnimation();
        }

        private void disposeAnimationDisposable() {
            if (animationDisposable != null && !animationDisposable.isDisposed())
                animationDisposable.dispose();
        }

        /**
         * Disposing first keeps at most one pending timer per holder. The Single fires once after
         * TIME_TRANSITION on the main thread, and both callbacks call back into this method,
         * forming a repeating chain that only disposeAnimationDisposable breaks.
         */
        private void startBannerAnimation() {
            disposeAnimationDisposable();
            animationDisposable =
                    Single.timer(TIME_TRANSITION, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::dispatchOnAnimationSuccess, this::dispatchOnAnimationFailure);
        }
    }

}
