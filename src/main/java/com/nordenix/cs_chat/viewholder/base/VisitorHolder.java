/*
 * Binds the status part of a visitor's own chat row. A failed send shows an icon and a label in
 * place of the time; otherwise the formatted time is shown. A click goes to the listener from
 * setClickListener: failed rows report their adapter position, and attachments with an upload URL
 * report that URL. Without a listener, clicks are only logged.
 */
package com.nordenix.cs_chat.viewholder.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.cs_chat.items.VisitorItem;
import com.nordenix.cs_chat.model.ZVisitorAttachment;
import com.nordenix.utils.DateTimeUtils;

import com.zendesk.logger.Logger;

/**
 * Base holder for visitor chat rows
 */
public abstract class VisitorHolder<T extends VisitorItem> extends RecyclerView.ViewHolder implements ViewBinder<T> {
    private static final String LOG_TAG = "VisitorHolder";

    private final TextView txtMessageTime;
    private final TextView sendFailedLabel;
    private final ImageView sendFailedIcon;

    private OnClickListener clickListener;

    protected VisitorHolder(View view) {
        super(view);
        sendFailedLabel = view.findViewById(R.id.txt_message_failed);
        txtMessageTime = view.findViewById(R.id.txt_message_time);
        sendFailedIcon = view.findViewById(R.id.image_message_failed);
    }

    public void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void bind(T visitorItem) {
        // Each branch sets all three visibilities because holders are recycled. A row that showed
        // a failure before must have those views hidden again.
        if (visitorItem.isFailed()) {
            sendFailedIcon.setVisibility(View.VISIBLE);
            sendFailedLabel.setVisibility(View.VISIBLE);
            txtMessageTime.setVisibility(View.GONE);
        } else {
            sendFailedLabel.setVisibility(View.GONE);
            sendFailedIcon.setVisibility(View.GONE);
            txtMessageTime.setVisibility(View.VISIBLE);

            itemView.setOnClickListener(null);
            txtMessageTime.setText(DateTimeUtils.formatChatMessageDate(visitorItem.getTimestamp().longValue()));

        }

        // This handler is set after both branches, so it is the one that stays on the row for
        // failed and sent items alike.
        itemView.setOnClickListener(view -> {
            if (clickListener == null) {
                Logger.i(LOG_TAG, "Failed message click listener not configured. Click events are ignored.");
                return;
            }

            // The failure check runs first, so a failed attachment reports onFailedClick and not
            // its URL.
            if (visitorItem.isFailed()) {
                // getAdapterPosition gives the row's position at click time, which can be
                // RecyclerView.NO_POSITION while adapter updates are pending.
                clickListener.onFailedClick(getAdapterPosition());
            } else if (visitorItem instanceof ZVisitorAttachment && ((ZVisitorAttachment) visitorItem).getUploadUrl() != null) {
                ZVisitorAttachment item = (ZVisitorAttachment) visitorItem;
                clickListener.onSuccessClicked(item.getUploadUrl().toString());
            }
        });
    }

    public interface OnClickListener {
        void onFailedClick(int position);

        void onSuccessClicked(String url);
    }
}
