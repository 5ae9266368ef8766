/*
 * Shows one delivery of the cart as a row with a title, a collapsible list of its product lines
 * and, when present, a picker for its WRT options with an editable or a read-only look. bindView
 * fills the titles, collapses a row that is still expanded when the holder is reused for another
 * delivery, and copies the delivery and the listener into the ViewHolder. From then on the holder
 * handles clicks: onShowAllClick toggles the nested product list, and onWrtClick opens a popup.
 * The choice made in the popup is written back into the delivery and reported through
 * OnWRTChangeListener.
 */
package com.nordenix.views.items;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.CartDeliveryData;
import com.nordenix.models.WRTOptionData;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;

import java.util.List;

public class CartConfirmProductsItem extends AbstractItem<CartConfirmProductsItem, CartConfirmProductsItem.ViewHolder> {
  /**
   * This is not final: setDelivery replaces it, and the next bindView compares it with the
   * holder's copy to decide whether to collapse the row.
   */
  private CartDeliveryData delivery;
  /**
   * Passed to each holder in updateWRTViews; this listener receives the choices made in the popup.
   */
  private OnWRTChangeListener onWRTChangeListener;

  public CartConfirmProductsItem(CartDeliveryData delivery, OnWRTChangeListener onWRTChangeListener) {
    this.delivery = delivery;
    this.onWRTChangeListener = onWRTChangeListener;
  }

  /**
   * Follows getWrtData().isEditable(). An editable delivery gets a 1dp stroke on white and the
   * dropdown icon. A read-only one gets no stroke, a transparent background and the clock icon,
   * and its disabled button gets no clicks, so onWrtClick cannot run.
   */
  private void updateEditState(ViewHolder viewHolder, CartDeliveryData delivery) {
    Context ctx = viewHolder.itemView.getContext();

    viewHolder.buttonWrt.setEnabled(delivery.getWrtData().isEditable());
    if (delivery.getWrtData().isEditable()) {
      viewHolder.layoutWrtOptions.setStrokeWidth(ResourcesUtils.dpToPx(1));
      viewHolder.layoutWrtOptions.setCardBackgroundColor(ResourcesUtils.getColorResource(ctx, R.color.colorWhite));
      viewHolder.imageDropdown.setVisibility(View.VISIBLE);
      viewHolder.imageClock.setVisibility(View.GONE);
    } else {
      viewHolder.layoutWrtOptions.setStrokeWidth(0);
      viewHolder.layoutWrtOptions.setCardBackgroundColor(ResourcesUtils.getColorResource(ctx, R.color.colorTransparent));
      viewHolder.imageDropdown.setVisibility(View.GONE);
      viewHolder.imageClock.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Shows the WRT row and its divider only when the delivery has WRT options. It then fills the
   * label and either the default option's time or the select-hours string when no default is set.
   */
  private void updateWRTViews(ViewHolder viewHolder, CartDeliveryData delivery) {
    boolean hasWRTOptions = delivery.getWrtData().isHasWRTOption();
    // Stored before the early return, even when there are no options, because onShowAllClick,
    // onWrtClick and the reuse check in the next bindView all read holder.delivery.
    viewHolder.delivery = delivery;
    viewHolder.onWRTChangeListener = onWRTChangeListener;

    viewHolder.layoutWrt.setVisibility(hasWRTOptions ? View.VISIBLE : View.GONE);
    viewHolder.dividerWrt.setVisibility(hasWRTOptions ? View.VISIBLE : View.GONE);

    // Without options, the label and value keep whatever an earlier binding wrote, but they stay
    // hidden.
    if (!hasWRTOptions) return;
    viewHolder.txtLabelWrt.setText(delivery.getWrtData().getTitle());

    WRTOptionData defaultWRT = delivery.getWrtData().getDefaultWRT();
    viewHolder.txtWrt.setText(
        defaultWRT == null
            ? ResourcesUtils.getStringResource(viewHolder.itemView.getContext(), R.string.label_select_hours)
            : defaultWRT.getFormattedTime()
    );
  }

  public CartDeliveryData getDelivery() {
    return delivery;
  }

  /**
   * Only the reference is replaced; the row shows the new delivery once the adapter binds it
   * again.
   */
  public void setDelivery(CartDeliveryData delivery) {
    this.delivery = delivery;
  }

  @Override
  public void bindView(ViewHolder viewHolder, List<Object> list) {
    //call super so the selection is already handled for you
    super.bindView(viewHolder, list);

    //bind data here
    viewHolder.txtTitle.setText(delivery.getTitle());
    viewHolder.txtShowAll.setText(delivery.getCollapsibleTitle());

    // This is a reference comparison, so a holder that was bound before to any other
    // CartDeliveryData object is collapsed, even one with the same content. A new holder has a
    // null delivery and is not expanded, so this block is skipped.
    if (viewHolder.delivery != delivery && viewHolder.isExpanded) {
      viewHolder.isExpanded = false;
      viewHolder.imageArrow.setRotation(0);
      // Unlike a click, this collapse is instant. It clears the nested adapter so the items are
      // rebuilt on the next expand.
      viewHolder.productsAdapter.clear();
      viewHolder.rvProducts.setVisibility(View.GONE);
    }

    updateWRTViews(viewHolder, delivery);
    // Runs even when the WRT row is hidden, so the button's enabled state and icons always match
    // the current delivery.
    updateEditState(viewHolder, delivery);

  }

  @Override
  public ViewHolder getViewHolder(View v) {
    return new ViewHolder(v);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_cart_confirm_products;
  }

  @Override
  public int getType() {
    return R.id.fastadapter_item_cart_confirm_products;
  }

  public interface OnWRTChangeListener {
    void onWRTChange(WRTOptionData wrtOptionData);
  }

  /**
   * Holds the row's views plus the state that lives between binds: the nested product adapter, the
   * expanded flag, the bound delivery and listener, and the current popup. Clicks reach the holder
   * directly, and bindView resets this state when the holder moves to another delivery.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView txtTitle;
    View divider;
    TextView txtLabelWrt;
    TextView txtWrt;
    TextView txtShowAll;
    ImageView imageArrow;
    LinearLayout buttonWrt;
    RelativeLayout layoutWrt;
    View dividerWrt;
    LinearLayout buttonShowAll;
    RecyclerView rvProducts;
    MaterialCardView layoutWrtOptions;
    ImageView imageDropdown;
    ImageView imageClock;

    /**
     * Created once per holder and attached to rvProducts in initViews. Expanding fills it and
     * collapsing clears it, so it is empty while the list is hidden.
     */
    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<PriceListItem> productsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
    CartDeliveryData delivery;
    /**
     * Starts false, matching an empty adapter, and each toggle in onShowAllClick flips it.
     */
    private boolean isExpanded = false;
    private ValueAnimator slideAnimator;
    private OnWRTChangeListener onWRTChangeListener;
    /**
     * Kept so that a second click while the popup is showing closes it instead of opening another
     * one.
     */
    private ListPopupWindow wrtListPopup;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      // This reads the fields that ButterKnife.bind has just filled, so it has to come after that
      // call.
      initViews();
    }

    private void hideProductList() {
      slideAnimator = ValueAnimator.ofInt(rvProducts.getHeight(), 0)
          .setDuration(300);

      slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
          Integer value = (Integer) valueAnimator.getAnimatedValue();
          rvProducts.getLayoutParams().height = value.intValue();
          rvProducts.requestLayout();
        }
      });
      slideAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          super.onAnimationEnd(animator);
          rvProducts.setVisibility(View.GONE);
          rvProducts.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
          rvProducts.requestLayout();
          productsAdapter.clear();
        }
      });
      AnimatorSet set = new AnimatorSet();
      set.play(slideAnimator);
      set.setInterpolator(new AccelerateDecelerateInterpolator());
      set.start();
    }

    private void initViews() {
      // ORs the underline flag into the current paint flags, so the other flags stay set.
      txtShowAll.setPaintFlags(txtShowAll.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      // The nested list gets its own vertical layout manager, item animator and adapter once per
      // holder, not on each bind.
      rvProducts.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
      rvProducts.setItemAnimator(new AlphaCrossFadeAnimator());
      rvProducts.setAdapter(productsAdapter);
    }

    /**
     * Toggles the product list. Expanding turns the arrow 180 degrees, shows the list and fills
     * the adapter with one PriceListItem per formatted cart line of the bound delivery. Collapsing
     * undoes each of these steps.
     */
    public void onShowAllClick() {
      AmplitudeManager.logEvent("Cart-2_Rincian pesanan");
      if (!isExpanded) {
        imageArrow.setRotation(180);
        rvProducts.setVisibility(View.VISIBLE);
        // Reads holder.delivery, which is set only in bindView, so this needs the holder to have
        // been bound first.
        productsAdapter.set(
            PriceListItem.createItems(delivery.getFormattedCartLines())
        );
      }
      else {
        imageArrow.setRotation(0);
        productsAdapter.clear();
        rvProducts.setVisibility(View.GONE);
      }
      // Flipped after either branch, so the flag always tells which branch the next click takes.
      isExpanded = !isExpanded;
    }

    /**
     * Opens a popup that lists the delivery's formatted WRT options, anchored to the clicked view;
     * if the popup is already showing, the click closes it instead.
     */
    public void onWrtClick(View v) {
      AmplitudeManager.logEvent("Cart-2_Pilih WRT");

      ArrayAdapter wbtAdapter = new ArrayAdapter<>(itemView.getContext(), R.layout.simple_list_item,
          delivery.getWrtData().getFormattedWRTOptions());

      // A click while the popup is showing only dismisses it and returns.
      if (wrtListPopup != null && wrtListPopup.isShowing()) {
        wrtListPopup.dismiss();
        return;
      }

      // A new popup is built on each open, so its list reflects the options at the moment of the
      // click.
      wrtListPopup = new ListPopupWindow(itemView.getContext());
      wrtListPopup.setAdapter(wbtAdapter);
      wrtListPopup.setAnchorView(v);

      // setDropDownGravity exists only from API level 19, which is why the version check is
      // needed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        wrtListPopup.setDropDownGravity(Gravity.CENTER);
      }

      wrtListPopup.setOnItemClickListener((parent, view1, position, id) -> {
        wrtListPopup.dismiss();

        // The position indexes getWrtOptions(), so that list and getFormattedWRTOptions() must
        // have the same order and length. For example, tapping the third row picks
        // getWrtOptions().get(2).
        WRTOptionData wrtOptionData = delivery.getWrtData().getWrtOptions().get(position);
        txtWrt.setText(wrtOptionData.getFormattedTime());
        // Stored in the delivery, so a later bindView shows this choice as the default and does
        // not fall back to the older text.
        delivery.getWrtData().setDefaultWRT(wrtOptionData);
        // Called last, when the row text and the delivery already hold the new choice.
        onWRTChangeListener.onWRTChange(wrtOptionData);
      });

      wrtListPopup.show();
    }
  }
}
