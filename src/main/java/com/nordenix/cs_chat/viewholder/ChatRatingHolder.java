/*
 * Shows a chat rating row. While the item is unrated it shows happy and sad buttons, and once the
 * item is rated it shows a message naming the chosen rating instead. Taps are passed as GOOD or
 * BAD to the listener that setChatRatingListener stores. The click handlers read that field when
 * tapped, so the listener may be set after bind.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZChatRating;
import com.nordenix.cs_chat.viewholder.base.VisitorHolder;
import com.nordenix.utils.ResourcesUtils;
import com.zopim.android.sdk.model.ChatLog;

public class ChatRatingHolder extends VisitorHolder<ZChatRating> {

    private ChatRatingListener chatRatingListener;
    private ImageView buttonHappy;
    private ImageView buttonSad;
    private TextView txtVisitorMessage;
    private ConstraintLayout layoutChatRating;
    private RelativeLayout layoutVisitorMessage;


    public ChatRatingHolder(View itemView) {
        super(itemView);
        buttonHappy = itemView.findViewById(R.id.button_happy);
        buttonSad = itemView.findViewById(R.id.button_sad);
        txtVisitorMessage = itemView.findViewById(R.id.txt_visitor_message);
        layoutChatRating = itemView.findViewById(R.id.layout_chat_rating);
        layoutVisitorMessage = itemView.findViewById(R.id.layout_visitor_rating);
    }

    public void setChatRatingListener(ChatRatingListener chatRatingListener) {
        this.chatRatingListener = chatRatingListener;
    }

    @Override
    public void bind(ZChatRating item) {
        super.bind(item);

        // Exactly one of the two layouts is visible after bind, and the choice is made again on
        // every bind so a reused row never shows both.
        if (item.getRating().equals(ChatLog.Rating.UNRATED)){
            layoutChatRating.setVisibility(View.VISIBLE);
            layoutVisitorMessage.setVisibility(View.GONE);
        } else {
            layoutChatRating.setVisibility(View.GONE);
            layoutVisitorMessage.setVisibility(View.VISIBLE);
        }

        String message = ResourcesUtils.getStringResource(itemView.getContext(), R.string.activity_support_chat_rating_message);
        String happy = ResourcesUtils.getStringResource(itemView.getContext(), R.string.activity_support_chat_rating_label_happy);
        String sad = ResourcesUtils.getStringResource(itemView.getContext(), R.string.activity_support_chat_rating_label_buruk);
        // Any rating other than GOOD fills the format with the sad label, so BAD gives the sad
        // wording and GOOD gives the happy one. The text is also built while unrated, when its
        // layout is hidden.
        String formatMessage = String.format(message, !item.getRating().equals(ChatLog.Rating.GOOD)? sad : happy);

        txtVisitorMessage.setText(formatMessage);

        // Handlers are set on every bind and do nothing while no listener is set.
        buttonHappy.setOnClickListener(v->{
            if (chatRatingListener != null){
                chatRatingListener.onRated(ChatLog.Rating.GOOD);
            }
        });

        buttonSad.setOnClickListener(v->{
            if (chatRatingListener != null){
                chatRatingListener.onRated(ChatLog.Rating.BAD);
            }
        });

    }

    public interface ChatRatingListener {
        void onRated(ChatLog.Rating rating);
    }
}
