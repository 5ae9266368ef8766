/*
 * Shows the message text of a chat event in a row, after the shared event binding in the base
 * holder has run.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZChatEvent;
import com.nordenix.cs_chat.viewholder.base.EventHolder;

public class ChatEventHolder extends EventHolder <ZChatEvent> {
    private TextView txtMessage;

    public ChatEventHolder(View itemView) {
        super(itemView);
        txtMessage = itemView.findViewById(R.id.txt_agent_message);
    }

    @Override
    public void bind(ZChatEvent item) {
        super.bind(item);

        // Replaced on every bind so a reused row shows only the current event.
        txtMessage.setText(item.getMessage());
    }
}
