/*
 * Asks for more chat history whenever the progress row is bound, so the RecyclerView binding this
 * row as it comes into view is what triggers the next history load.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.cs_chat.model.ZProgress;
import com.nordenix.cs_chat.viewholder.base.ViewBinder;

public class ProgressViewHolder extends RecyclerView.ViewHolder
        implements ViewBinder<ZProgress>{

    private ZProgress.OnLoadHistoryListener onLoadHistoryListener;

    public ProgressViewHolder(View itemView, ZProgress.OnLoadHistoryListener listener) {
        super(itemView);
        onLoadHistoryListener = listener;
    }

    @Override
    public void bind(ZProgress item) {
        // With no listener, binding does nothing.
        if (onLoadHistoryListener != null){
            onLoadHistoryListener.onLoadHistory();
        }
    }
}
