/*
 * A selectable complaint-reason row that shows the option's problem text, with the bracketed part
 * styled in a given typeface. Items are made only through createItems, which shares one Typeface
 * across all rows. bindView sets the styled text and swaps the outline and check icons from the
 * adapter's selection state, so selecting a row takes effect only once the adapter rebinds it.
 */
package com.nordenix.views.items;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.span.CustomTypefaceSpan;
import com.nordenix.models.ComplaintOptionData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class ComplaintOptionListItem extends AbstractItem<ComplaintOptionListItem, ComplaintOptionListItem.ViewHolder> {

    private final ComplaintOptionData complaintOptionData;
    private final Typeface lightItalicTypeFace;

    /**
     * Every item gets the same Typeface instance, and the output keeps the order of the input
     * list.
     */
    public static List<ComplaintOptionListItem> createItems(List<ComplaintOptionData> optionData, Typeface lightItalicTypeFace) {
        List<ComplaintOptionListItem> items = new ArrayList<>();
        for (ComplaintOptionData optionDatum : optionData) {
            items.add(new ComplaintOptionListItem(optionDatum, lightItalicTypeFace));
        }
        return items;
    }

    private ComplaintOptionListItem(ComplaintOptionData complaintOptionData, Typeface typeface) {
        this.complaintOptionData = complaintOptionData;
        this.lightItalicTypeFace = typeface;
    }

    /**
     * Only the first "(" and the first ")" are used. For "Damaged (box)" the start is 8 and the
     * end is 12, so the span covers 8 to 13 and includes both brackets. The text stays plain if
     * either bracket is missing or the ")" comes first.
     */
    private Spanned getFormattedOption(String complaintOptionName) {
        SpannableString spannableString = new SpannableString(complaintOptionName);
        int boldTextStartIndex = complaintOptionName.indexOf("(");
        int boldTextEndIndex = complaintOptionName.indexOf(")");
        if (boldTextStartIndex >= 0 && (boldTextEndIndex > boldTextStartIndex)) {
            CustomTypefaceSpan boldSpan = new CustomTypefaceSpan(lightItalicTypeFace);
            // The end index is boldTextEndIndex + 1, because span ends are exclusive and the
            // closing bracket must fall inside the styled range.
            spannableString.setSpan(boldSpan, boldTextStartIndex, boldTextEndIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public ComplaintOptionData getComplaintOptionData() {
        return complaintOptionData;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        viewHolder.txtOption.setText(getFormattedOption(complaintOptionData.getProblem()));
        // Selected rows get an accent outline and a checked icon. Unselected rows get a divider
        // outline and an unchecked icon, and both branches set both views so that recycled rows
        // are always reset.
        if (isSelected()) {
            viewHolder.layoutParent.setBackgroundResource(R.drawable.bg_accent_outline_1dp);
            viewHolder.imageCheck.setImageResource(R.drawable.ic_complaint_option_check);
        } else {
            viewHolder.layoutParent.setBackgroundResource(R.drawable.bg_divider_outline);
            viewHolder.imageCheck.setImageResource(R.drawable.ic_complaint_option_uncheck);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_complaint_option_list;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_complaint_option_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutParent;
        TextView txtOption;
        ImageView imageCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
