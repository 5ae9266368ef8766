/*
 * A grid cell for a category, or a grey loading placeholder that stands in for one. Factory
 * methods build one item per CategoryData, or a fixed batch of placeholder entries. bindView sets
 * the background from isSelectable, then either loads the category image and name or covers the
 * views with a GreyPlaceholder. The placeholder object is stored on the holder, so when a recycled
 * holder is later bound to a real category, the overlay is restored before the real content shows.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.nordenix.R;
import com.nordenix.customs.grayplaceholder.GreyPlaceholder;
import com.nordenix.models.CategoryData;
import com.nordenix.module.GlideApp;
import com.nordenix.module.GlideRequest;
import com.nordenix.module.GlideRequests;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridItem extends AbstractItem<CategoryGridItem, CategoryGridItem.ViewHolder> {

    /**
     * The number of placeholder entries createPlaceholders returns while the real categories load.
     */
    private static final int NUM_OF_CATEGORIES = 8;
    /**
     * Both Glide requests are rebuilt on every bindView, so these fields only hold the requests
     * from the most recent bind.
     */
    private GlideRequest<Drawable> fullRequest;
    private final boolean isSelectable;
    private GlideRequest<Drawable> thumbRequest;
    /**
     * Set only when a placeholder is bound. The holder keeps it too, so a reused row can restore
     * its views later.
     */
    GreyPlaceholder greyPlaceholder = null;

    /**
     * Items made with the category constructor keep this default. Only the TYPE constructor
     * changes it.
     */
    private TYPE itemType = TYPE.CATEGORY;
    public CategoryData category;

    /**
     * This overload always marks the items as selectable. Use the two-argument version to turn
     * selection styling off.
     */
    public static List<CategoryGridItem> createItems(List<CategoryData> categories) {
        List<CategoryGridItem> items = new ArrayList<>();
        for (CategoryData category : categories) {
            items.add(new CategoryGridItem(category, true));
        }
        return items;
    }

    public static List<CategoryGridItem> createItems(List<CategoryData> categories, boolean isSelectable) {
        List<CategoryGridItem> items = new ArrayList<>();
        for (CategoryData category : categories) {
            items.add(new CategoryGridItem(category, isSelectable));
        }
        return items;
    }

    /**
     * The same item instance is added NUM_OF_CATEGORIES times, so the list holds eight references
     * to one object.
     */
    public static List<CategoryGridItem> createPlaceholders() {
        List<CategoryGridItem> items = new ArrayList<>();
        CategoryGridItem item = new CategoryGridItem(TYPE.PLACEHOLDER);
        for (int i = 0; i < NUM_OF_CATEGORIES; i++) {
            items.add(item);
        }
        return items;
    }

    public boolean isPlaceHolder() {
        return itemType == TYPE.PLACEHOLDER;
    }

    public CategoryGridItem(CategoryData category, boolean isSelectable) {
        this.category = category;
        this.isSelectable = isSelectable;
    }

    /**
     * Placeholder items have no category, so bindView must never take the CATEGORY branch for
     * them, or category.getName() would be called on null.
     */
    public CategoryGridItem(TYPE itemType) {
        this.itemType = itemType;
        this.isSelectable = false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_grid;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_category_grid_item;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        Context context = holder.itemView.getContext();
        // Selectable cells get the bg_category_grid drawable, and the others get plain white.
        if (isSelectable) {
            holder.layoutParent.setBackground(ResourcesUtils.getDrawableResource(context, R.drawable.bg_category_grid));
        } else {
            holder.layoutParent.setBackground(new ColorDrawable(ResourcesUtils.getColorResource(context, R.color.colorWhite)));
        }
        if (itemType == TYPE.CATEGORY) {
            holder.txtCategoryName.setText(category.getName());
            GlideRequests requestManager = GlideApp.with(context);
            // The full request shows placeholder_category until the image arrives.
            fullRequest = requestManager
                    .asDrawable()
                    .placeholder(R.drawable.placeholder_category);
            // The thumbnail request caches only the source data on disk and cross-fades into view.
            thumbRequest = requestManager
                    .asDrawable()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transition(DrawableTransitionOptions.withCrossFade());
            // The thumbnail loads the same image URL as the full request, so whichever finishes
            // first is shown and the full image replaces the thumbnail.
            fullRequest
                    .load(category.getImage())
                    .thumbnail(thumbRequest.load(category.getImage()))
                    .into(holder.imageCategory);
            // Undoes the grey overlay if this holder was earlier bound as a placeholder.
            if (holder.greyPlaceholder != null) {
                holder.greyPlaceholder.restore(true);
                holder.greyPlaceholder = null;
            }
            // The name colour follows the adapter's selection state: the accent colour when
            // selected, the title colour otherwise.
            holder.txtCategoryName.setTextColor(ResourcesUtils.getColorResource(context, isSelected() ? R.color.colorAccent : R.color.colorTitleText));
        } else {
            // In placeholder mode the name and the image are greyed with the placeholder colour.
            // The same object goes both to the item field and to the holder, so a later CATEGORY
            // bind on this holder can undo it.
            greyPlaceholder = GreyPlaceholder.with(holder.itemView.getContext()).on(holder.txtCategoryName).on(holder.imageCategory, true)
                    .backgroundColor(ResourcesUtils.getColorResource(context, R.color.colorPlaceholder))
                    .apply();
            holder.greyPlaceholder = greyPlaceholder;
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * PLACEHOLDER marks a loading cell without data, and CATEGORY marks a cell backed by a
     * CategoryData.
     */
    public enum TYPE {
        PLACEHOLDER,
        CATEGORY
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageCategory;
        TextView txtCategoryName;
        ConstraintLayout layoutParent;
        /**
         * This is not bound by ButterKnife. It stays null until a placeholder bind sets it, and
         * the CATEGORY bind clears it again after restoring.
         */
        GreyPlaceholder greyPlaceholder;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
