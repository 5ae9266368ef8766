/*
 * Represents one cell of a home product list for FastAdapter in one of three modes: a real
 * product, a grey loading placeholder, or a "view all new products" tile. The static factories
 * wrap ProductData lists or build placeholder lists. bindView reads the cart quantity and limit
 * usage from shared managers, then fills prices, image, stock state and the quantity control;
 * unbindView resets the views that placeholders grey out. The ViewHolder's text watcher writes
 * quantity edits into the bound product and hands it to the GlobalCartSystem, so cart state flows
 * both ways through the holder's product field.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenix.R;
import com.nordenix.customs.addquantity.AddQuantityLayout;
import com.nordenix.customs.grayplaceholder.GreyPlaceholder;
import com.nordenix.gcs.CartManager;
import com.nordenix.manager.ProductLimitUsageManager;
import com.nordenix.models.ProductData;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.ViewUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class HomeProductListItem extends AbstractItem<HomeProductListItem, HomeProductListItem.ViewHolder> {
    public enum TYPE {
        PLACEHOLDER,
        VIEW_ALL_NEW_PRODUCTS,
        PRODUCT
    }

    /**
     * Number of rows the no-argument createPlaceholderItems returns while real data is loading.
     */
    private static final int NUM_OF_PLACEHOLDERS = 3;

    public ProductData product;

    /**
     * Fixed by the constructor used: the ProductData constructor leaves PRODUCT, and the TYPE
     * constructor leaves product null.
     */
    TYPE itemType = TYPE.PRODUCT;
    /**
     * Set only while bound as a non-product, so a later product bind can undo the grey overlay.
     */
    private GreyPlaceholder greyPlaceholder;
    private CartManager cartManager;
    private ProductLimitUsageManager productLimitUsageManager;
    private CartManager.GlobalCartSystem globalCartSystem;

    public HomeProductListItem(ProductData product, CartManager.GlobalCartSystem globalCartSystem) {
        this.product = product;
        this.globalCartSystem = globalCartSystem;
    }

    /**
     * Produces one PRODUCT item per entry, in order, all sharing the same GlobalCartSystem.
     */
    public static List<HomeProductListItem> createItems(List<ProductData> products, CartManager.GlobalCartSystem globalCartSystem) {
        List<HomeProductListItem> productListItems = new ArrayList<>();
        for (ProductData product : products) {
            productListItems.add(new HomeProductListItem(product, globalCartSystem));
        }
        return productListItems;
    }

    public static List<HomeProductListItem> createPlaceholderItems() {
        return createPlaceholderItems(NUM_OF_PLACEHOLDERS);
    }

    public boolean isTypePlaceHolder() {
        return itemType == TYPE.PLACEHOLDER;
    }

    public boolean isTypeProduct() {
        return itemType == TYPE.PRODUCT;
    }

    public boolean isTypeViewAllProducts() {
        return itemType == TYPE.VIEW_ALL_NEW_PRODUCTS;
    }

    /**
     * A single placeholder instance is added numOfItems times, so every entry is the same object.
     * For example, 3 gives a list of three references to one item, and 0 or less gives an empty
     * list.
     */
    public static List<HomeProductListItem> createPlaceholderItems(int numOfItems) {
        List<HomeProductListItem> productListItems = new ArrayList<>();
        HomeProductListItem homeProductListItem = new HomeProductListItem(TYPE.PLACEHOLDER);
        for (int i=0; i<numOfItems; i++) {
            productListItems.add(homeProductListItem);
        }
        return productListItems;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView txtOutOfStock;
    ImageView imageProduct;
    FrameLayout layoutImageProduct;
    TextView txtProductTitle;
    TextView txtUnitMetric;
    TextView txtPrice;
    LinearLayout buttonAddToTroli;
    AddQuantityLayout layoutAddQuantity;
    CardView layoutCardViewProductDetails;
    ConstraintLayout layoutProductDetails;
    TextView txtPopularProducts;
    LinearLayout buttonShowAllNewProducts;
    ConstraintLayout buttonAllNewProducts;
    ImageView iconAddToTroli;
    TextView textAddToTroli;
    ImageView imageSale;
    TextView txtOldPrice;
    TextView txtLimit;

    ProductData product;
    CartManager.GlobalCartSystem globalCartSystem;

    /**
     * Resolved once from resources when the holder is bound, not per item.
     */
    int colorPlaceholder, colorNormal;
    ProductLimitUsageManager productLimitUsageManager;

    ViewHolder(View view) {
        super(view);
        productLimitUsageManager = ProductLimitUsageManager.getInstance(view.getContext());
        ButterKnife.bind(this, view);

        // Links the add button to the quantity control before any item is bound.
        layoutAddQuantity.attachAddToTroliButton(buttonAddToTroli);
        // Push quantity edits back to the product and the cart
        layoutAddQuantity.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Placeholder and view-all holders carry a null product, and a hidden quantity
                // control must not change the cart, so both cases stop here.
                if (product == null || !layoutAddQuantity.isVisible()) {
                    return;
                }

                String quantity = charSequence.toString();
                // Empty text counts as quantity 0. Text that is not a plain int, such as an
                // overflowing number, makes parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(quantity)) {
                    product.setQuantity(Integer.parseInt(quantity));
                } else {
                    product.setQuantity(0);
                }

                if (globalCartSystem != null) {
                    // The same product object is passed every time, with its quantity already
                    // updated above.
                    globalCartSystem.addOrRemoveItem(product);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}

    @Override
    public int getType() {
        // FastAdapter uses this id to tell this item's view type apart from other item types.
        return R.id.fastadapter_item_home_produt_list;
    }

    public HomeProductListItem(TYPE itemType) {
        this.itemType = itemType;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        Context context = holder.itemView.getContext();

        // Both managers are fetched lazily through the application context on the first bind and
        // then reused by this item.
        if (this.cartManager == null) {
            this.cartManager = CartManager.getInstance(context.getApplicationContext());
        }

        if (this.productLimitUsageManager == null) {
            this.productLimitUsageManager = ProductLimitUsageManager.getInstance(context.getApplicationContext());
        }

        // These are assigned before any view is updated, so the holder's watcher always acts on
        // this item's product and not on one left from a recycled binding.
        holder.product = product;
        holder.globalCartSystem = globalCartSystem;

        // The view-all tile shows only its button and returns early, because it has no product to
        // bind.
        if (itemType == TYPE.VIEW_ALL_NEW_PRODUCTS) {
            holder.layoutCardViewProductDetails.setVisibility(View.INVISIBLE);
            holder.buttonAllNewProducts.setVisibility(View.VISIBLE);
            return;
        } else {
            holder.layoutCardViewProductDetails.setVisibility(View.VISIBLE);
            holder.buttonAllNewProducts.setVisibility(View.INVISIBLE);
        }

        if (itemType == TYPE.PRODUCT) {
            holder.buttonAddToTroli.setVisibility(View.VISIBLE);

            // The cart's count overrides any quantity already stored on the product, so a rebind
            // always reflects the cart. This branch needs a non-null product.
            int quantity = cartManager.getQuantity(product.getId());
            product.setQuantity(quantity);

            holder.txtProductTitle.setText(product.getFormattedTitleAndBrand());
            holder.txtUnitMetric.setText(product.getFormattedUnitMetric());
            // OR-ing the flag keeps the strike-through on the old price even when this runs again
            // on a reused view.
            holder.txtOldPrice.setPaintFlags(holder.txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            if (product.isLimited()) {
                holder.txtOldPrice.setVisibility(View.VISIBLE);
                holder.txtLimit.setVisibility(View.VISIBLE);
                holder.imageSale.setVisibility(View.VISIBLE);
                holder.txtPrice.setText(product.getFormattedLimitedPrice());
                holder.txtOldPrice.setText(product.getFormattedPrice());
                holder.txtLimit.setVisibility(View.VISIBLE);
                int limitRemaining = productLimitUsageManager.calculateLimitRemaining(product);
                // A negative remainder is shown as 0. For example, a limit of 2 with 3 already
                // used gives -1 and displays 0.
                if (limitRemaining < 0) limitRemaining = 0;
                holder.txtLimit.setText(context.getString(R.string.label_limit_with_count, limitRemaining));
            } else {
                holder.txtOldPrice.setVisibility(View.INVISIBLE);
                holder.txtLimit.setVisibility(View.INVISIBLE);
                holder.imageSale.setVisibility(View.GONE);
                holder.txtPrice.setText(product.getFormattedPrice());
            }

            GlideApp.with(holder.itemView.getContext())
                    .load(product.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.placeholder_product)
                    .into(holder.imageProduct);

            holder.layoutAddQuantity.updateQuantity(product.getQuantity());
            // The quantity control shows only when the cart holds at least one of the product, so
            // a count of 0 leaves just the add button in view.
            holder.layoutAddQuantity.setVisibility(product.getQuantity() > 0 ? View.VISIBLE : View.INVISIBLE);
            if (product.isAvailable()) {
                holder.txtOutOfStock.setVisibility(View.GONE);

                holder.layoutAddQuantity.enable();
                // An available product is fully opaque and its controls are enabled. An
                // out-of-stock one below is dimmed to half alpha with its controls disabled and
                // the out-of-stock label shown.
                if (holder.layoutProductDetails.getAlpha() != 1) {
                    holder.layoutProductDetails.setAlpha(1);
                }
                ViewUtils.enable(holder.layoutAddQuantity, holder.iconAddToTroli, holder.textAddToTroli);
                ViewUtils.enableWithAlpha(holder.buttonAddToTroli);
            } else {
                holder.txtOutOfStock.setVisibility(View.VISIBLE);

                holder.layoutAddQuantity.disable();
                if (holder.layoutProductDetails.getAlpha() != .5f) {
                    holder.layoutProductDetails.setAlpha(.5f);
                }
                ViewUtils.disableWithAlpha(holder.buttonAddToTroli);
                ViewUtils.disable(holder.layoutAddQuantity, holder.iconAddToTroli, holder.textAddToTroli);
            }

            if (greyPlaceholder != null) {
                // Undoes any grey overlay this item applied when it was last bound as a
                // non-product.
                greyPlaceholder.restore(false);
            }
        } else {
            holder.buttonAddToTroli.setVisibility(View.INVISIBLE);
            // A placeholder hides the add button and covers the image, title, unit and price with
            // colorPlaceholder until real data replaces the item.
            greyPlaceholder = GreyPlaceholder.with(holder.itemView.getContext())
                    .on(holder.imageProduct,
                            holder.txtProductTitle,
                            holder.txtUnitMetric,
                            holder.txtPrice)
                    .backgroundColor(holder.colorPlaceholder)
                    .apply();
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new HomeProductListItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_product_list;
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Puts back the default image and transparent backgrounds on the four views that the
        // placeholder branch covers, so a recycled holder starts clean for the next item.
        holder.imageProduct.setImageResource(R.drawable.placeholder_product);
        holder.imageProduct.setBackground(new ColorDrawable(holder.colorNormal));
        holder.txtProductTitle.setBackground(new ColorDrawable(holder.colorNormal));
        holder.txtUnitMetric.setBackground(new ColorDrawable(holder.colorNormal));
        holder.txtPrice.setBackground(new ColorDrawable(holder.colorNormal));
    }
}
