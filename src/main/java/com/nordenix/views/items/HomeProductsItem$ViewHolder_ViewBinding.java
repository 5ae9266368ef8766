/*
 * Binds the views of a HomeProductsItem.ViewHolder from its inflated item layout and releases them
 * again. The constructor finds each required view by id in source, casts it to the field's type
 * and assigns it to the holder. It also routes clicks on the show-all button to the holder's
 * setButtonShowAllProducts through a debouncing listener. unbind clears every bound field,
 * detaches that listener and may run only once per binding.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class HomeProductsItem$ViewHolder_ViewBinding implements Unbinder {
  private HomeProductsItem.ViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still reach the button to remove its listener
   * after the holder's fields are nulled.
   */
  private View viewButtonShowAllProducts;

  public HomeProductsItem$ViewHolder_ViewBinding(final HomeProductsItem.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error message.
    target.txtTitleSection = Utils.findRequiredViewAsType(source, R.id.txt_title_section, "field 'txtTitleSection'", TextView.class);
    target.txtSubTitleSection = Utils.findRequiredViewAsType(source, R.id.txt_subtitle_section, "field 'txtSubTitleSection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_show_all_products, "field 'buttonShowAllProducts' and method 'setButtonShowAllProducts'");
    target.buttonShowAllProducts = Utils.castView(view, R.id.button_show_all_products, "field 'buttonShowAllProducts'", LinearLayout.class);
    viewButtonShowAllProducts = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap calls setButtonShowAllProducts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonShowAllProducts();
      }
    });
    target.layoutSection = Utils.findRequiredViewAsType(source, R.id.layout_section, "field 'layoutSection'", RelativeLayout.class);
    target.imageBgRv = Utils.findRequiredViewAsType(source, R.id.image_bg_rv, "field 'imageBgRv'", ImageView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.viewSpaceBottom = Utils.findRequiredView(source, R.id.view_space_bottom, "field 'viewSpaceBottom'");
    target.viewRvSpaceTop = Utils.findRequiredView(source, R.id.view_rv_space_top, "field 'viewRvSpaceTop'");
    target.viewRvSpaceBottom = Utils.findRequiredView(source, R.id.view_rv_space_bottom, "field 'viewRvSpaceBottom'");
    target.layoutItemView = Utils.findRequiredViewAsType(source, R.id.layout_item_view, "field 'layoutItemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeProductsItem.ViewHolder target = this.target;
    // The first unbind clears this.target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleSection = null;
    target.txtSubTitleSection = null;
    target.buttonShowAllProducts = null;
    target.layoutSection = null;
    target.imageBgRv = null;
    target.rvProducts = null;
    target.viewSpaceBottom = null;
    target.viewRvSpaceTop = null;
    target.viewRvSpaceBottom = null;
    target.layoutItemView = null;

    // Removing the listener drops the anonymous listener's reference to target, so the button no
    // longer keeps the holder reachable.
    viewButtonShowAllProducts.setOnClickListener(null);
    viewButtonShowAllProducts = null;
  }
}
