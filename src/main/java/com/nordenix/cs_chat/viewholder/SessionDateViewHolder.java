/*
 * Shows a session date label as one line of text taken from the item's message, with no base
 * holder and no other state.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZSessionDate;
import com.nordenix.cs_chat.viewholder.base.ViewBinder;

public class SessionDateViewHolder extends RecyclerView.ViewHolder
        implements ViewBinder<ZSessionDate> {

    private TextView txtMessage;

    public SessionDateViewHolder(View itemView) {
        super(itemView);
        txtMessage = itemView.findViewById(R.id.txt_message);
    }

    @Override
    public void bind(ZSessionDate item) {
        // Rebound on every reuse of the row, so the text always matches the current item.
        txtMessage.setText(item.getMessage());
    }
}
