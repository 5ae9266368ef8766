/*
 * Shows a session status line with dividers on each side of the text, drawn only for the last
 * session.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.cs_chat.items.SessionStatusItem;
import com.nordenix.cs_chat.model.ZSessionStatus;
import com.nordenix.cs_chat.viewholder.base.ViewBinder;

public class ChatStatusViewHolder extends RecyclerView.ViewHolder
        implements ViewBinder<ZSessionStatus>{

    private TextView txtMessage;
    private View left, right;

    public ChatStatusViewHolder(View itemView) {
        super(itemView);
        txtMessage = itemView.findViewById(R.id.txt_message);
        left = itemView.findViewById(R.id.divider_left);
        right = itemView.findViewById(R.id.divider_right);
    }

    @Override
    public void bind(ZSessionStatus item) {
        txtMessage.setText(item.getMessage());
        // The dividers show only when the item is a SessionStatusItem marked as the last session;
        // any other ZSessionStatus hides them.
        if (item instanceof SessionStatusItem && ((SessionStatusItem) item).isLastSession()){
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the dividers take in the layout.
            left.setVisibility(View.INVISIBLE);
            right.setVisibility(View.INVISIBLE);
        }
    }
}
