/*
 * Shows an agent's text message in a chat row, setting the message text after the shared agent
 * binding in the base holder.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZAgentMessage;
import com.nordenix.cs_chat.viewholder.base.AgentHolder;

public class AgentMessageHolder extends AgentHolder <ZAgentMessage>{
    private TextView txtAgentMessage;

    public AgentMessageHolder(View itemView) {
        super(itemView);
        txtAgentMessage = itemView.findViewById(R.id.txt_agent_message);
    }

    @Override
    public void bind(ZAgentMessage item) {
        super.bind(item);

        // Set on every bind so a reused row never keeps the text of an earlier message.
        txtAgentMessage.setText(item.getMessage());
    }
}
