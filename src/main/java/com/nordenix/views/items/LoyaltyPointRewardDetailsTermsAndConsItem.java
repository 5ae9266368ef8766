/*
 * Shows a reward's terms and conditions as one list row: a plain title above a single block of
 * text in which every entry is numbered. bindView sets the title, then builds the body with
 * getNumberedList. It passes the body view's own TextPaint along, and that paint is handed to
 * every NumberIndentSpan. ButterKnife fills the holder's views when the holder is constructed.
 */
package com.nordenix.views.items;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.span.NumberIndentSpan;
import com.nordenix.models.LoyaltyPointTermsAndConditionsData;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointRewardDetailsTermsAndConsItem
        extends AbstractItem<LoyaltyPointRewardDetailsTermsAndConsItem, LoyaltyPointRewardDetailsTermsAndConsItem.ViewHolder> {
    /**
     * Source of both the title and the entries; it is read again on every bind rather than being
     * turned into text once.
     */
    private LoyaltyPointTermsAndConditionsData loyaltyPointTermsAndConditionsData;

    public LoyaltyPointRewardDetailsTermsAndConsItem(LoyaltyPointTermsAndConditionsData loyaltyPointTermsAndConditionsData) {
        this.loyaltyPointTermsAndConditionsData = loyaltyPointTermsAndConditionsData;
    }

    /**
     * Joins the entries into one spannable, giving each its own NumberIndentSpan with its 1-based
     * position and a 4 dp gap. For ["A","B","C"] the text is "A\nB\nC", and its spans are numbered
     * 1, 2 and 3. An empty list gives empty text.
     */
    private SpannableStringBuilder getNumberedList(TextPaint paint, List<String> items) {
        int gap = ResourcesUtils.dpToPx(4);
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; i < items.size(); i++) {
            //Adding number to each bullet points
            String bulletPoint = items.get(i);
            SpannableString spannableString = new SpannableString(bulletPoint);
            // The span covers the whole entry, from its first to its last character.
            spannableString.setSpan(new NumberIndentSpan(paint, gap, i + 1), 0, bulletPoint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(spannableString);
            //Adding new line between bullet points
            if (i + 1 < items.size()) {
                text.append("\n");
            }
        }
        return text;
    }

    @Override
    public void bindView(LoyaltyPointRewardDetailsTermsAndConsItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtTermsAndConditionsTitle.setText(loyaltyPointTermsAndConditionsData.getTitle());
        // The list is rebuilt on each bind, so a recycled holder never keeps the previous row's
        // entries or numbering.
        holder.txtTermsAndConditions.setText(getNumberedList(holder.txtTermsAndConditions.getPaint(), loyaltyPointTermsAndConditionsData.getItems()));
    }

    @Override
    public LoyaltyPointRewardDetailsTermsAndConsItem.ViewHolder getViewHolder(View v) {
        return new LoyaltyPointRewardDetailsTermsAndConsItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_reward_details_terms_and_cons;
    }

    @Override
    public int getType() {
        // The adapter tells view types apart by this id resource; each row class here returns a
        // different one.
        return R.id.fastadapter_item_loyalty_point_reward_details_terms_and_cons;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTermsAndConditionsTitle;
        TextView txtTermsAndConditions;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
