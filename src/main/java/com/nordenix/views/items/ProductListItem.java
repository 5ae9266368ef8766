/*
 * Models one product row in a FastAdapter list and fills a recycled view from a ProductData.
 * bindView runs in a fixed order: details and image, trash icon, quantity synced from the optional
 * cart system, stock state, price and limit text, then the divider. The item and its ViewHolder
 * work on the same ProductData, whose quantity is rewritten both on bind and when the user edits
 * the quantity field. Those edits flow from the holder's text watcher into the product, the
 * total-weight slide animation, the cumulative prices in cart review, and back into the cart
 * system.
 */
package com.nordenix.views.items;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenix.R;
import com.nordenix.customs.addquantity.AddQuantityLayout;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.ProductData;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.ViewUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ProductListItem extends AbstractItem<ProductListItem, ProductListItem.ViewHolder> {

    /**
     * Keys of flagsMap. The main constructor seeds both with false, so lookups find an entry even
     * when a caller's map omits them.
     */
    public static final String FLAG_IS_ADD_MORE_PRODUCT = "is_add_more_product", FLAG_IS_CART_REVIEW = "is_cart_review";
    private final HashMap<String, Boolean> flagsMap;
    /**
     * The same instance is assigned to the bound ViewHolder. Its quantity is overwritten from the
     * cart system on bind and from user edits in the holder.
     */
    public final ProductData product;
    private boolean showDivider = false;
    /**
     * Null for items made by createItems(products). Quantity is then neither read from nor pushed
     * to a cart.
     */
    private final CartManager.GlobalCartSystem globalCartSystem;
    /**
     * Fetched lazily on first bind from the application context and kept for later binds of this
     * item.
     */
    private CartManager cartManager;

    /**
     * Seeds both flags with false. The flags-map constructor depends on this and then overlays the
     * caller's values.
     */
    public ProductListItem(final ProductData product, final CartManager.GlobalCartSystem globalCartSystem, boolean showDivider) {
        this.product = product;
        this.showDivider = showDivider;
        this.globalCartSystem = globalCartSystem;
        this.flagsMap = new HashMap<>();
        this.flagsMap.put(FLAG_IS_CART_REVIEW, false);
        this.flagsMap.put(FLAG_IS_ADD_MORE_PRODUCT, false);
    }

    public static ProductListItem createItem(final ProductData product, final CartManager.GlobalCartSystem globalCartSystem) {
        return new ProductListItem(product, globalCartSystem, false);
    }

    public static ProductListItem createItem(final ProductData product, final CartManager.GlobalCartSystem globalCartSystem, boolean showDivider) {
        return new ProductListItem(product, globalCartSystem, showDivider);
    }

    /**
     * The flags are copied into the item's own map, so later changes to the caller's map do not
     * reach the item.
     */
    public static ProductListItem createItem(final ProductData product, final CartManager.GlobalCartSystem globalCartSystem, final HashMap<String, Boolean> flagsMap) {
        return new ProductListItem(product, globalCartSystem, flagsMap);
    }

    public static List<ProductListItem> createItems(final Collection<ProductData> products, final CartManager.GlobalCartSystem globalCartSystem) {
        return createItems(products, globalCartSystem, false);
    }

    /**
     * Returns a new list in the collection's iteration order. An empty collection gives an empty
     * list.
     */
    public static List<ProductListItem> createItems(final Collection<ProductData> products, final CartManager.GlobalCartSystem globalCartSystem, boolean showDivider) {
        final List<ProductListItem> items = new ArrayList<>();

        for (final ProductData product : products) {
            items.add(createItem(product, globalCartSystem, showDivider));
        }

        return items;
    }

    /**
     * Items built here have no cart system, so their quantity stays whatever the ProductData
     * already holds.
     */
    public static List<ProductListItem> createItems(final Collection<ProductData> products) {
        final List<ProductListItem> items = new ArrayList<>();

        for (final ProductData product : products) {
            items.add(createItem(product, null, false));
        }

        return items;
    }

    /**
     * Caller entries replace the false defaults. Keys other than the two flags are stored as well.
     */
    public ProductListItem(final ProductData product, final CartManager.GlobalCartSystem globalCartSystem, final HashMap<String, Boolean> flagsMap) {
        this(product, globalCartSystem, false);

        for (final String flagKey : flagsMap.keySet()) {
            this.flagsMap.put(flagKey, flagsMap.get(flagKey));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_product_list;
    }

    @Override
    public void bindView(final ViewHolder viewHolder, final List<Object> payloads) {
        super.bindView(viewHolder, payloads);

        final Context context = viewHolder.itemView.getContext();

        if (cartManager == null) {
            cartManager = CartManager.getInstance(context.getApplicationContext());
        }

        viewHolder.product = product;
        updateProductDetails(viewHolder,context);
        updateDeletable(viewHolder);
        updateProductQuantity(viewHolder);
        updateProductAvailability(viewHolder);
        updateProductLimit(viewHolder, context);

        // Set on every bind because a recycled row may still show the divider from a previous
        // item.
        viewHolder.divider.setVisibility(showDivider? View.VISIBLE : View.GONE);
    }

    private void updateDeletable(ViewHolder viewHolder) {
        if (product.isDeleteAble()){
            viewHolder.imageTrash.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imageTrash.setVisibility(View.GONE);
        }
    }

    /**
     * Each branch sets every property explicitly because the holder may still carry state from a
     * previously bound product. Out of stock shows the label, keeps the placeholder's space as
     * INVISIBLE, disables the quantity controls and fades details to half alpha.
     */
    private void updateProductAvailability(final ViewHolder viewHolder) {
        if (product.isAvailable()) {
            viewHolder.txtOutOfStock.setVisibility(View.GONE);
            viewHolder.txtOutOfStockPlaceHolder.setVisibility(View.GONE);
            viewHolder.layoutAddQuantity.enable();
            ViewUtils.enable(viewHolder.layoutAddQuantity,viewHolder.iconAddToTroli,viewHolder.textAddToTroli);

            // Alpha is written only when it differs from the target value.
            if (viewHolder.layoutProductDetails.getAlpha() != 1.0f) {
                viewHolder.layoutProductDetails.setAlpha(1.0f);
            }

        } else {
            viewHolder.txtOutOfStock.setVisibility(View.VISIBLE);
            viewHolder.txtOutOfStockPlaceHolder.setVisibility(View.INVISIBLE);
            viewHolder.layoutAddQuantity.disable();
            ViewUtils.disable(viewHolder.layoutAddQuantity,viewHolder.iconAddToTroli,viewHolder.textAddToTroli);

            if (viewHolder.layoutProductDetails.getAlpha() != 0.5f) {
                viewHolder.layoutProductDetails.setAlpha(0.5f);
            }

        }

        if (!product.isAvailable()) {
            // A saturation of 0 renders the product image in grayscale. The available branch
            // clears the filter so a recycled image is not left gray.
            final ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            final ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(matrix);
            viewHolder.imageProduct.setColorFilter(colorMatrixColorFilter);

        } else {
            viewHolder.imageProduct.setColorFilter(null);
        }
    }

    private void updateProductDetails(final ViewHolder viewHolder, Context context) {
        // Glide loads asynchronously and shows the placeholder until the image arrives. Calling
        // into on the same ImageView also cancels any earlier pending load for it, so a recycled
        // row does not receive the previous product's image.
        GlideApp.with(context)
                .load(product.getImage())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.placeholder_product)
                .into(viewHolder.imageProduct);

        viewHolder.txtProductTitle.setText(product.getFormattedTitleAndBrand());
        viewHolder.txtUnitMetric.setText(product.getFormattedUnitMetric());
        // OR-ing keeps the existing paint flags while adding strike-through. Repeating it on every
        // bind leaves the flags unchanged.
        viewHolder.txtOldPrice.setPaintFlags(viewHolder.txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // In cart-review or add-more mode the details area is disabled. On API 23 and later its
        // foreground drawable is also removed; the enable branch does not restore it.
        if (flagsMap.get(FLAG_IS_CART_REVIEW) || flagsMap.get(FLAG_IS_ADD_MORE_PRODUCT)) {
            ViewUtils.disable(viewHolder.layoutProductDetails);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.layoutProductDetails.setForeground(null);
            }
        } else {
            ViewUtils.enable(viewHolder.layoutProductDetails);
        }
    }

    /**
     * Chooses the price pair to show. Example: a limited product in cart review writes the
     * cumulative old price into txtOldPrice but hides it, and shows the cumulative limited price.
     * Outside cart review the unit price shows struck through next to the limited price.
     */
    private void updateProductLimit(final ViewHolder viewHolder, Context context) {
        if(product.isLimited()){
            Spanned oldPrice,newPrice;
            if(flagsMap.get(FLAG_IS_CART_REVIEW)){
                oldPrice = product.getFormattedCumulativePrice();
                newPrice = product.getFormattedCumulativeLimitedPrice();
                viewHolder.txtOldPrice.setVisibility(View.GONE);
            }else{
                oldPrice = product.getFormattedPrice();
                newPrice = product.getFormattedLimitedPrice();
                viewHolder.txtOldPrice.setVisibility(View.VISIBLE);
            }
            viewHolder.txtOldPrice.setText(oldPrice);
            viewHolder.txtPrice.setText(newPrice);
        }else{
            // Without a limit the old price is always hidden. Cart review shows the cumulative
            // price, other modes the unit price.
            viewHolder.txtOldPrice.setVisibility(View.GONE);
            Spanned newPrice;
            if(flagsMap.get(FLAG_IS_CART_REVIEW)){
                newPrice = product.getFormattedCumulativePrice();
            }else{
                newPrice = product.getFormattedPrice();
            }
            viewHolder.txtPrice.setText(newPrice);
        }
    }

    private void updateProductQuantity(final ViewHolder viewHolder) {
        // Items built without a cart system keep their own quantity
        if (globalCartSystem != null) {
            product.setQuantity(globalCartSystem.getCartItemQuantity(product));
        }

        // Here the total-weight line jumps straight to its final state. Only user edits animate
        // it, through showHideTotalWeight.
        viewHolder.updateTotalWeight(product);
        viewHolder.layoutAddQuantity.updateQuantity(product.getQuantity());
        // A quantity of 0 shows the add button and hides the stepper as INVISIBLE, keeping its
        // space. Any positive quantity swaps the two.
        viewHolder.layoutAddQuantity.setVisibility(product.getQuantity() > 0 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.buttonAddToTroli.setVisibility(product.getQuantity() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_product_list;
    }

    @Override
    public ViewHolder getViewHolder(final View v) {
        return new ViewHolder(v, globalCartSystem, flagsMap);
    }


    /**
     * Holds the row's views bound by ButterKnife, the resource values used for the total-weight
     * line, and the product bindView last assigned, which the quantity text watcher reads and
     * mutates.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CartManager.GlobalCartSystem globalCartSystem;
        final HashMap<String, Boolean> flagsMap;

        public ImageView imageTrash;
        TextView txtOutOfStock;
        TextView txtOutOfStockPlaceHolder;
        ImageView imageProduct;
        TextView txtProductTitle;
        TextView txtUnitMetric;
        TextView txtPrice;
        ImageView iconAddToTroli;
        TextView textAddToTroli;
        LinearLayout buttonAddToTroli;
        AddQuantityLayout layoutAddQuantity;
        ConstraintLayout layoutProductDetails;
        ImageView imageSale;
        TextView txtOldPrice;
        TextView txtLimit;
        TextView txtQuantityMetric;
        ImageView imageQuantityArrow;
        View divider;
        View buttonAddTroliBounds;

        /**
         * Null until the first bindView. The text watcher ignores changes while it is null.
         */
        ProductData product;

        /**
         * Full height of the total-weight line in pixels, read from resources at binding.
         * Animations run between 0 and this value.
         */
        float quantityMetricHeight;
        String totalWeightLabel;

        /**
         * Holds the most recently started animator. A new one is created for each quantity change
         * that needs animating.
         */
        ValueAnimator slideAnimator;


        /**
         * ButterKnife.bind must run first because the lines after it use layoutAddQuantity and
         * buttonAddToTroli.
         */
        ViewHolder(final View view, final CartManager.GlobalCartSystem globalCartSystem, final HashMap<String, Boolean> flagsMap) {
            super(view);

            ButterKnife.bind(this, view);

            this.globalCartSystem = globalCartSystem;
            this.flagsMap = flagsMap;

            layoutAddQuantity.attachAddToTroliButton(buttonAddToTroli);
            layoutAddQuantity.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                    // Edits are ignored before a product is bound or while layoutAddQuantity
                    // reports it is not visible.
                    if (product != null && layoutAddQuantity.isVisible()) {
                        final String quantity = s.toString();

                        // An empty field counts as 0. Integer.parseInt throws
                        // NumberFormatException for text that is not an int, including values
                        // above Integer.MAX_VALUE.
                        if (!TextUtils.isEmpty(quantity)) {
                            product.setQuantity(Integer.parseInt(quantity));
                        } else {
                            product.setQuantity(0);
                        }

                        showHideTotalWeight(product);

                        // Only cart review shows cumulative prices, so only it refreshes them as
                        // the quantity changes. txtOldPrice visibility is left as bindView set it.
                        if (flagsMap.get(FLAG_IS_CART_REVIEW)) {
                            Spanned price = product.getFormattedCumulativePrice();
                            if(product.isLimited()){
                                Spanned newPrice = product.getFormattedCumulativeLimitedPrice();
                                txtOldPrice.setText(price);
                                txtPrice.setText(newPrice);
                            }else{
                                txtPrice.setText(price);
                            }
                        }

                        // Passes the product, now carrying the edited quantity, to the cart system
                        // when there is one.
                        if (globalCartSystem != null) {
                            globalCartSystem.addOrRemoveItem(product);
                        }
                    }
                }

                @Override
                public void afterTextChanged(final Editable editable) {

                }
            });
        }

        /**
         * Animates the total-weight line open or closed. Example: the quantity goes from 0 to 2
         * while the line is GONE, so the height animates from 0 to quantityMetricHeight over 300
         * ms and both views become visible at the start. Going from 2 to 3 only updates the text.
         * Going to 0 animates the height down and hides both views at the end.
         */
        private void showHideTotalWeight(ProductData product) {

            if(!product.isShowTotalWeight()) return;

            final int quantity = product.getQuantity();

            txtQuantityMetric.setText(product.getFormattedTotalWeight(totalWeightLabel));

            if ((txtQuantityMetric.getVisibility() == View.VISIBLE) && quantity > 0) {
                return;
            }

            // ofInt needs ints, so the float height is truncated toward zero.
            slideAnimator = ValueAnimator.ofInt((int) (quantity > 0 ? 0 : quantityMetricHeight), (int) (quantity > 0 ? quantityMetricHeight : 0)).setDuration(300);
            slideAnimator.addUpdateListener(valueAnimator -> {
                final Integer value = (Integer) valueAnimator.getAnimatedValue();

                txtQuantityMetric.getLayoutParams().height = value;
                txtQuantityMetric.requestLayout();

                // Arrow alpha follows the height: value divided by the full height runs from 0 to
                // 1 as the line expands.
                imageQuantityArrow.setAlpha(value / quantityMetricHeight);
            });

            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);

                    // quantity is the value captured when this animator was built, not the
                    // product's current quantity.
                    if (quantity == 0) {
                        imageQuantityArrow.setVisibility(View.INVISIBLE);
                        txtQuantityMetric.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    if (quantity > 0) {
                        imageQuantityArrow.setVisibility(View.VISIBLE);
                        txtQuantityMetric.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The AnimatorSet wraps the single animator so the accelerate-decelerate interpolator
            // can be applied.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(slideAnimator);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
        }

        /**
         * Lets a tap on the larger bounds view act as a tap on the add button.
         */
        public void onBoundsClick() {
            buttonAddToTroli.performClick();
        }

        /**
         * Sets the end state directly: visibility, height and arrow alpha match what
         * showHideTotalWeight reaches after animating. Rebinding a recycled row therefore never
         * leaves a half-open line. The text is set even when total weight is not shown.
         */
        void updateTotalWeight(ProductData product){

            txtQuantityMetric.setText(product.getFormattedTotalWeight(totalWeightLabel));

            if(product.isShowTotalWeight()){
                imageQuantityArrow.setVisibility(product.getQuantity() > 0 ? View.VISIBLE : View.INVISIBLE);
                txtQuantityMetric.setVisibility(product.getQuantity() > 0 ? View.VISIBLE : View.GONE);

                txtQuantityMetric.getLayoutParams().height = product.getQuantity() > 0 ? (int) quantityMetricHeight : 0;
                txtQuantityMetric.requestLayout();

                imageQuantityArrow.setAlpha(product.getQuantity() > 0? 1.0f : 0.0f);

            }else{
                imageQuantityArrow.setVisibility(View.INVISIBLE);
                txtQuantityMetric.setVisibility(View.GONE);
            }

        }

    }
}
