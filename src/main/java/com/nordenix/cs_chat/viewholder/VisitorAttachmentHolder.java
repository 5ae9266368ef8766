/*
 * Shows an image the visitor attached, loading it through the app's Glide module from the upload
 * URL when there is one and otherwise from the local file.
 */
package com.nordenix.cs_chat.viewholder;

import android.net.Uri;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;
import com.nordenix.cs_chat.model.ZVisitorAttachment;
import com.nordenix.cs_chat.viewholder.base.VisitorHolder;
import com.nordenix.module.GlideApp;

public class VisitorAttachmentHolder extends VisitorHolder <ZVisitorAttachment>{
    private RoundedImageView imageAttachment;

    public VisitorAttachmentHolder(View itemView) {
        super(itemView);
        imageAttachment = itemView.findViewById(R.id.image_attachment);
    }

    @Override
    public void bind(ZVisitorAttachment item) {
        super.bind(item);

        // The upload URL takes priority over the local file. When both are null no load starts and
        // the view keeps whatever it showed before.
        if (item.getUploadUrl() != null){
            // The URL is converted to its string form and parsed as a Uri for Glide.
            GlideApp.with(imageAttachment)
                    .load(Uri.parse(item.getUploadUrl().toString()))
                    .placeholder(R.drawable.placeholder_promo_detail)
                    .into(imageAttachment);
        } else if (item.getFile() != null){
            GlideApp.with(imageAttachment)
                    .load(item.getFile())
                    .placeholder(R.drawable.placeholder_promo_detail)
                    .into(imageAttachment);
        }
    }
}
