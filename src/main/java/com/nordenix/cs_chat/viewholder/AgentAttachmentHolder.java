/*
 * Shows an image attachment sent by an agent in a chat row, loading it by URL through the app's
 * Glide module after the shared agent binding runs.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZAgentAttachment;
import com.nordenix.cs_chat.viewholder.base.AgentHolder;
import com.nordenix.module.GlideApp;

public class AgentAttachmentHolder extends AgentHolder <ZAgentAttachment>{
    private ImageView imageAttachment;

    public AgentAttachmentHolder(View itemView) {
        super(itemView);
        imageAttachment = itemView.findViewById(R.id.image_attachment);
    }

    @Override
    public void bind(ZAgentAttachment item) {
        super.bind(item);

        // The placeholder stays visible until the image from the URL finishes loading into the
        // view.
        GlideApp.with(imageAttachment)
                .load(item.getAttachmentUrl())
                .placeholder(R.drawable.placeholder_promo_detail)
                .into(imageAttachment);
    }
}
