/*
 * Shows a visitor's text message in a chat row, after the shared visitor binding in the base
 * holder has run.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZVisitorMessage;
import com.nordenix.cs_chat.viewholder.base.VisitorHolder;

public class VisitorMessageHolder extends VisitorHolder <ZVisitorMessage>{
    private TextView txtVisitorMessage;

    public VisitorMessageHolder(View itemView) {
        super(itemView);
        txtVisitorMessage = itemView.findViewById(R.id.txt_visitor_message);
    }

    @Override
    public void bind(ZVisitorMessage item) {
        super.bind(item);
        // Replaced on every bind so a reused row shows only the current message.
        txtVisitorMessage.setText(item.getMessage());
    }
}
