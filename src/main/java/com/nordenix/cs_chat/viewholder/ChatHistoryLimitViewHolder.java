/*
 * Shows the chat history limit notice as a single line of text; unlike the agent and visitor rows
 * it has no base holder and binds only the message.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZChatHistoryLimit;
import com.nordenix.cs_chat.viewholder.base.ViewBinder;

public class ChatHistoryLimitViewHolder extends RecyclerView.ViewHolder
        implements ViewBinder<ZChatHistoryLimit> {

    private TextView txtMessage;

    public ChatHistoryLimitViewHolder(View itemView) {
        super(itemView);
        txtMessage = itemView.findViewById(R.id.txt_message);
    }

    @Override
    public void bind(ZChatHistoryLimit item) {
        txtMessage.setText(item.getMessage());
    }
}
