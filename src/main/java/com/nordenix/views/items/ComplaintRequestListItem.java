/*
 * A card for one complaint request: the product image, title and unit metric, the joined complaint
 * reasons, and the description. bindView reaches the product through the complaint's order line
 * and its cart line. It also decides from the complaint's customer field whether the trash icon
 * appears, and moves a guideline so the text column widens or narrows to match. The trash icon is
 * public on the holder so that delete handling can be attached outside.
 */
package com.nordenix.views.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenix.R;
import com.nordenix.models.ComplaintData;
import com.nordenix.models.ComplaintOptionData;
import com.nordenix.models.ProductData;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class ComplaintRequestListItem extends AbstractItem<ComplaintRequestListItem, ComplaintRequestListItem.ViewHolder> {

    private final ComplaintData complaint;

    /**
     * Wraps a single complaint. createItems does the same for each element of a list, keeping the
     * list order.
     */
    public static ComplaintRequestListItem createItem(ComplaintData complaint) {
        return new ComplaintRequestListItem(complaint);
    }

    public static List<ComplaintRequestListItem> createItems(List<ComplaintData> complaints) {
        List<ComplaintRequestListItem> items = new ArrayList<>();
        for (ComplaintData complaint : complaints) {
            items.add(new ComplaintRequestListItem(complaint));
        }
        return items;
    }

    private ComplaintRequestListItem(ComplaintData complaint) {
        this.complaint = complaint;
    }

    /**
     * Joins the problem names with " & ". For example, options "Broken" and "Late" give "Broken &
     * Late", and an empty list gives an empty string.
     */
    private String getComplaintOptions(List<ComplaintOptionData> options) {
        List<String> optionNames = new ArrayList<>(options.size());
        for (ComplaintOptionData option : options) {
            optionNames.add(option.getProblem());
        }
        return TextUtils.join(" & ", optionNames.toArray());
    }

    public ComplaintData getComplaint() {
        return complaint;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        // This chain assumes the complaint has an order line with a cart line and a product, and
        // the same path is read again for the unit metric below.
        ProductData product = complaint.getOrderLineData().getCartLine().getProduct();
        // A complaint with a non-empty customer hides the trash icon and pulls the guideline to
        // 17dp from the end, widening the text area. Otherwise the icon shows and the guideline
        // sits at 42dp from the end to leave room for it.
        if (!TextUtils.isEmpty(complaint.getCustomer())) {
            viewHolder.imageTrash.setVisibility(View.GONE);
            // The params are changed and then set back with setLayoutParams, so the layout picks
            // up the new guideEnd.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.guideline2.getLayoutParams();
            params.guideEnd = ResourcesUtils.dpToPx(17);
            viewHolder.guideline2.setLayoutParams(params);
        } else {
            viewHolder.imageTrash.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.guideline2.getLayoutParams();
            params.guideEnd = ResourcesUtils.dpToPx(42);
            viewHolder.guideline2.setLayoutParams(params);
        }
        // The product image loads with automatic disk caching and shows placeholder_product until
        // it is ready.
        GlideApp.with(viewHolder.itemView.getContext())
                .load(product.getImage())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.placeholder_product)
                .into(viewHolder.imageProduct);
        viewHolder.txtProductTitle.setText(product.getFormattedTitleAndBrand());
        viewHolder.txtUnitMetric.setText(complaint.getOrderLineData().getCartLine().getProduct().getFormattedUnitMetric());
        viewHolder.txtComplaintOptions.setText(getComplaintOptions(complaint.getComplaintOptions()));
        viewHolder.txtComplaintDescription.setText(complaint.getDescription());
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_complaint_request_list;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_complaint_request_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView layoutParent;
        ImageView imageProduct;
        TextView txtProductTitle;
        /**
         * This field is public, unlike the others, so code outside this item can attach the delete
         * click to it.
         */
        public ImageView imageTrash;
        TextView txtUnitMetric;
        TextView txtComplaintOptions;
        TextView txtComplaintDescription;
        Guideline guideline2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
