package com.nordenix.cs_chat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.cs_chat.items.ChatRowItem;
import com.nordenix.cs_chat.viewholder.base.ViewBinder;

/**
 * Empty placeholder for a row of a type the chat log cannot show; binding leaves it empty.
 */
public class UnknownTypeHolder extends RecyclerView.ViewHolder implements ViewBinder<ChatRowItem> {

    /**
     * The view is shown as given; nothing is looked up from it.
     */
    public UnknownTypeHolder(View itemView) {
        super(itemView);
    }

    /**
     * Does nothing, so a row of any type shows no content here.
     */
    @Override
    public void bind(ChatRowItem item) {
    }
}
