/*
 * Shows a chat member event as one line of text, drawing the leading characters in bold, as many
 * as the display name has. A null item is logged and leaves the row unchanged.
 */
package com.nordenix.cs_chat.viewholder;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZChatMemberEvent;
import com.nordenix.cs_chat.viewholder.base.ViewBinder;

import com.zendesk.logger.Logger;

public final class ChatMemberEventHolder extends RecyclerView.ViewHolder implements ViewBinder<ZChatMemberEvent> {

    private static final String LOG_TAG = "ChatMemberEventHolder";

    private TextView txtEvent;

    public ChatMemberEventHolder(View itemView) {
        super(itemView);
        txtEvent = itemView.findViewById(R.id.txt_event);
    }

    @Override
    public void bind(final ZChatMemberEvent item) {
        if (item == null) {
            Logger.e(LOG_TAG, "Item must not be null");
            return;
        }
        final String name = item.getDisplayName();
        final String message = item.getMessage();
        final SpannableStringBuilder strBuilder = new SpannableStringBuilder(message);
        final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The span covers characters 0 up to name.length(), so the message is expected to start
        // with the name and be at least as long. For a 4-character name, characters 0 to 3 of the
        // message are bold.
        strBuilder.setSpan(boldSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtEvent.setText(strBuilder);
    }
}
