/*
 * Shows the offline notice with a button for leaving a message; the listener passed to the
 * constructor receives each button tap.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZOfflineMessage;
import com.nordenix.cs_chat.viewholder.base.ViewBinder;
import com.nordenix.utils.ResourcesUtils;

public class OfflineMessageHolder extends RecyclerView.ViewHolder implements ViewBinder<ZOfflineMessage> {

    private OnLeaveMessageClickListener onLeaveMessageClickListener;
    private TextView txtMessage;
    private Button buttonLeaveMeessage;


    public OfflineMessageHolder(View itemView, OnLeaveMessageClickListener listener) {
        super(itemView);
        txtMessage = itemView.findViewById(R.id.txt_message);
        buttonLeaveMeessage = itemView.findViewById(R.id.button_leave_message);
        this.onLeaveMessageClickListener = listener;
    }

    @Override
    public void bind(ZOfflineMessage item) {
        // The notice body is a fixed HTML string parsed on each bind and does not come from the
        // item; only the button label does.
        txtMessage.setText(ResourcesUtils.parseHtml("Pada saat ini tidak ada agen CS yang tersedia. <br>Silakan menghubungi kami antara pukul <b>09.00-19.00</b> atau tinggalkan pesan untuk kami."));
        buttonLeaveMeessage.setText(item.getSendButton());
        // The handler calls the constructor's listener directly, so a listener must be given when
        // the holder is built.
        buttonLeaveMeessage.setOnClickListener(v -> onLeaveMessageClickListener.onLeaveMessageClick());
    }

    public interface OnLeaveMessageClickListener {
        void onLeaveMessageClick();
    }
}
