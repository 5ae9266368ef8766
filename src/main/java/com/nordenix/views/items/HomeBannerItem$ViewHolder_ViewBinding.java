/*
 * Finds the banner pager, its page indicator and the enclosing layout in the banner row and stores
 * them in the HomeBannerItem.ViewHolder fields. Construction fails with IllegalStateException if
 * any view is missing or of the wrong type. unbind nulls the three fields and throws if called a
 * second time. No listeners are attached, so there is nothing else to release.
 */
package com.nordenix.views.items;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.NordenixViewPager;
import com.nordenix.customs.pageindicator.ViewPagerIndicator;

public class HomeBannerItem$ViewHolder_ViewBinding implements Unbinder {
  private HomeBannerItem.ViewHolder target;

  public HomeBannerItem$ViewHolder_ViewBinding(HomeBannerItem.ViewHolder target, View source) {
    this.target = target;

    // NordenixViewPager must be the type actually inflated for banner_pager, or the cast check
    // throws here.
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'bannerPager'", NordenixViewPager.class);
    target.bannerPagerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_pager_indicator, "field 'bannerPagerIndicator'", ViewPagerIndicator.class);
    target.layoutBannerPager = Utils.findRequiredViewAsType(source, R.id.layout_banner_pager, "field 'layoutBannerPager'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeBannerItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerPager = null;
    target.bannerPagerIndicator = null;
    target.layoutBannerPager = null;
  }
}
