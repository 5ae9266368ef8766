/*
 * Shows a slider's messages in a list row through an InfoViewerLayout. On each bind, the holder's
 * layout receives the slider's formatted messages and elapse time, and then its switcher starts.
 * The holder only keeps the bound view.
 */
package com.nordenix.views.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.InfoViewerLayout;
import com.nordenix.models.SliderData;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class InfoViewerItem extends AbstractItem<InfoViewerItem, InfoViewerItem.ViewHolder> {

    private SliderData slider;

    public InfoViewerItem(SliderData slider) {
        this.slider = slider;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Messages and elapse time are set before startSwitcher so the switcher runs with this
        // slider's data. A recycled holder is reconfigured this way on every bind. The slider
        // passed to the constructor must not be null.
        holder.infoViewer.setMessages(slider.getFormattedMessages());
        holder.infoViewer.setElapseTime(slider.getElapseTime());
        holder.infoViewer.startSwitcher();
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_info_viewer;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_info_viewer;
    }

    @SuppressWarnings("WeakerAccess")
    static class ViewHolder extends RecyclerView.ViewHolder {
        InfoViewerLayout infoViewer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
