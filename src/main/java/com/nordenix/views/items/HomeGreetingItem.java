/*
 * Displays a greeting title and subtitle as one FastAdapter row. The item keeps the two strings
 * given to its constructor and writes them into its holder's TextViews on every bind. The holder's
 * fields are filled by ButterKnife when the holder is created.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * Greeting above the home product list: the title and subtitle the product list came with.
 */
public class HomeGreetingItem extends AbstractItem<HomeGreetingItem, HomeGreetingItem.ViewHolder> {

    private final String title;
    private final String subtitle;

    public HomeGreetingItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * super runs first so the base item's own binding is applied before the texts are set. The
     * texts are written on every bind, so a recycled holder never shows an earlier item's
     * greeting.
     */
    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtGreetingTitle.setText(title);
        holder.txtGreetingSubtitle.setText(subtitle);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        // FastAdapter calls this with a view inflated from getLayoutRes, whose ids the holder's
        // binding expects.
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_greeting;
    }

    /**
     * FastAdapter uses this id to tell item types apart and to keep holders of different types
     * from being mixed up when views are recycled.
     */
    @Override
    public int getType() {
        return R.id.fastadapter_item_home_greeting;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtGreetingTitle;

        TextView txtGreetingSubtitle;

        /**
         * ButterKnife.bind fills the two TextViews here, so they are set before any bindView call.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
