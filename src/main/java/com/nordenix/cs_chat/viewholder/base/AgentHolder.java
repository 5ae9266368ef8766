/*
 * Binds the shared header of an agent chat row: the sender's name, a formatted message time and an
 * avatar loaded through Glide with an agent placeholder. Subclasses supply the row layout and
 * build on this binding. The listener given to setOnClickListener is used only when the bound item
 * is an agent attachment, and it receives that attachment's URL as a string.
 */
package com.nordenix.cs_chat.viewholder.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.cs_chat.items.AgentItem;
import com.nordenix.cs_chat.model.ZAgentAttachment;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.DateTimeUtils;

public abstract class AgentHolder<T extends AgentItem> extends RecyclerView.ViewHolder implements ViewBinder<T> {

    private static final String LOG_TAG = "AgentHolder";

    private final TextView txtAgentName;
    private final TextView txtMessageTime;
    private final ImageView imageAgentAvatar;

    private OnClickListener onClickListener;

    public AgentHolder(View view) {
        super(view);

        // The layout must contain these three ids, because the final fields are used without null
        // checks in bind.
        imageAgentAvatar = view.findViewById(R.id.image_agent_avatar);
        txtAgentName = view.findViewById(R.id.txt_agent_name);
        txtMessageTime = view.findViewById(R.id.txt_message_time);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void bind(T agentItem) {
        txtAgentName.setText(agentItem.getDisplayName());
        // getTimestamp is unboxed here, so every bound item needs a timestamp.
        txtMessageTime.setText(DateTimeUtils.formatChatMessageDate(agentItem.getTimestamp().longValue()));
        GlideApp.with(imageAgentAvatar.getContext())
                .load(agentItem.getAvatarUri())
                .placeholder(R.drawable.placeholder_chat_agent)
                .into(imageAgentAvatar);

        // The handler is replaced on every bind, so a recycled holder acts on the item it
        // currently shows. For rows that are not attachments the handler does nothing.
        itemView.setOnClickListener(view -> {
            if (agentItem instanceof ZAgentAttachment) {
                ZAgentAttachment item = (ZAgentAttachment) agentItem;
                onClickListener.onSuccessClicked(item.getAttachmentUrl().toString());
            }
        });
    }

    public interface OnClickListener {
        void onSuccessClicked(String url);
    }
}
