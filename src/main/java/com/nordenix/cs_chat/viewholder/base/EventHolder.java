/*
 * Binds a chat event row with the same header as agent rows: display name, formatted timestamp and
 * a Glide-loaded avatar with the agent placeholder. It attaches no click handling, and subclasses
 * fill the rest of the row.
 */
package com.nordenix.cs_chat.viewholder.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZChatEvent;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.DateTimeUtils;

public abstract class EventHolder<T extends ZChatEvent> extends RecyclerView.ViewHolder implements ViewBinder<T> {

    private static final String LOG_TAG = "AgentHolder";

    private final TextView txtAgentName;
    private final TextView txtMessageTime;
    private final ImageView imageAgentAvatar;

    public EventHolder(View view) {
        super(view);

        // The layout must provide these ids. They are looked up once per holder and reused on
        // every rebind.
        imageAgentAvatar = view.findViewById(R.id.image_agent_avatar);
        txtAgentName = view.findViewById(R.id.txt_agent_name);
        txtMessageTime = view.findViewById(R.id.txt_message_time);
    }

    @Override
    public void bind(T event) {
        txtAgentName.setText(event.getDisplayName());
        txtMessageTime.setText(DateTimeUtils.formatChatMessageDate(event.getTimestamp().longValue()));
        GlideApp.with(imageAgentAvatar.getContext())
                .load(event.getAvatarUri())
                .placeholder(R.drawable.placeholder_chat_agent)
                .into(imageAgentAvatar);
    }
}
