/*
 * Builds the pages of a banner ViewPager from a list of BannerData. Each page is inflated from
 * item_banner_page, gets its image through Glide and shows the title and description only when
 * they are not empty. The page view itself is the key object for each position, which is why
 * isViewFromObject compares by identity. Page taps are sent to one of the two Subjects passed in,
 * for the caller to subscribe to.
 */
package com.nordenix.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.nordenix.R;
import com.nordenix.models.BannerData;

import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * One page per banner: its image, with the title and description when the banner has them. A tap
 * on a next-delivery banner is sent to nextDeliverySubject, a tap on a clickable banner (promo,
 * product promo, voucher list) to bannerSubject; other banners ignore taps.
 */
public class BannerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Held by reference and read on every getCount and instantiateItem, so it must not change
     * without the pager being told.
     */
    private final List<BannerData> banners;
    /**
     * Receives the banner when a next-delivery banner is tapped.
     */
    private final Subject<BannerData> nextDeliverySubject;
    /**
     * Receives the banner when a tap on a clickable banner that is not a next-delivery banner
     * occurs.
     */
    private final Subject<BannerData> bannerSubject;

    public BannerAdapter(Context context, List<BannerData> banners,
                         Subject<BannerData> nextDeliverySubject, Subject<BannerData> bannerSubject) {
        this.context = context;
        this.banners = banners;
        this.nextDeliverySubject = nextDeliverySubject;
        this.bannerSubject = bannerSubject;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page view as its key, so a page belongs to a key
        // only when they are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final BannerData banner = banners.get(position);
        // Inflated with attachToRoot false and added to the container below, as PagerAdapter
        // expects instantiateItem to add the page itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_page, container, false);
        ImageView imageBanner = view.findViewById(R.id.image_banner_page);
        TextView txtTitle = view.findViewById(R.id.txt_banner_page_title);
        TextView txtDescription = view.findViewById(R.id.txt_banner_page_description);

        Glide.with(context).load(banner.getImage()).into(imageBanner);
        setTextOrHide(txtTitle, banner.getTitle());
        setTextOrHide(txtDescription, banner.getDescription());

        // The next-delivery check comes first, so a next-delivery banner goes only to
        // nextDeliverySubject even when it is also clickable.
        view.setOnClickListener(v -> {
            if (banner.isTypeNextDelivery()) {
                nextDeliverySubject.onNext(banner);
            } else if (banner.isBannerClickable()) {
                bannerSubject.onNext(banner);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so removing it from the container is all the cleanup a page
        // needs.
        container.removeView((View) object);
    }

    /**
     * Sets the text and hides the view when the text is null or empty, so a banner without a title
     * or description shows no blank line.
     */
    private void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
