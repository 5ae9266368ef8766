/*
 * Renders an agent message with tappable option buttons and reports the tapped label to a
 * listener. The layout supplies a fixed set of option slots, each a ViewGroup whose first child is
 * a TextView, and bind fills those slots only when their count matches the number of options. The
 * listener set through setClickListener is read at click time, so it may be set before or after
 * bind.
 */
package com.nordenix.cs_chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenix.R;
import com.nordenix.cs_chat.model.ZAgentOptions;
import com.nordenix.cs_chat.viewholder.base.AgentHolder;

import com.zendesk.logger.Logger;

public final class AgentOptionsHolder extends AgentHolder <ZAgentOptions>{
    private static final String LOG_TAG = "AgentOptionsHolder";

    /**
     * Holds the option slots; its child count must equal the option count for bind to fill them.
     */
    public LinearLayout optionsContainer;
    private TextView txtAgentMessage;
    private OptionClickListener clickListener;


    public AgentOptionsHolder(View itemView) {
        super(itemView);
        optionsContainer = itemView.findViewById(R.id.layout_options_view);
        txtAgentMessage = itemView.findViewById(R.id.txt_agent_message);
    }

    public void setClickListener(OptionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bind(ZAgentOptions item) {
        super.bind(item);

        // Set before the count check, so the message text updates even when the options are
        // skipped.
        txtAgentMessage.setText(item.getMessage());

        // For example, 3 options against 2 slots logs both counts and returns, leaving the slots
        // with whatever text and listeners an earlier bind gave them.
        if (item.getOptions().length != optionsContainer.getChildCount()) {
            Logger.w(LOG_TAG, item.getOptions().length + " item options,  " + optionsContainer.getChildCount() + " views.");
            Logger.w(LOG_TAG, "Unexpected agent options length. Ignoring to avoid array index out bounds exception.");
            return;
        }

        // The cast requires the container's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) optionsContainer.getLayoutParams();
        switch (item.getOptions().length) {
            case 0:
                return;
            // A single option stretches to full width and gets the same click handling as the
            // multi-option case.
            case 1:
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                optionsContainer.setLayoutParams(layoutParams);

                TextView option = (TextView) ((ViewGroup) optionsContainer.getChildAt(0)).getChildAt(0);
                option.setText(item.getOptions()[0]);
                option.setClickable(!item.isDisabled());
                option.setEnabled(!item.isDisabled());
                option.setOnClickListener(this::onOptionClick);
                break;
            default:
                // With two or more options the container wraps its content instead of stretching,
                // and the count check above guarantees one slot for each index i.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                optionsContainer.setLayoutParams(layoutParams);

                for (int i=0; i<item.getOptions().length; i++) {
                    String optionValue = item.getOptions()[i];
                    TextView optionButton = (TextView) ((ViewGroup) optionsContainer.getChildAt(i)).getChildAt(0);
                    optionButton.setText(optionValue);
                    optionButton.setClickable(!item.isDisabled());
                    optionButton.setEnabled(!item.isDisabled());
                    optionButton.setOnClickListener(this::onOptionClick);
                }
                break;
        }
    }

    /**
     * Makes the tapped view non-clickable, then passes its displayed text, not its index, to the
     * listener if one is set.
     */
    private void onOptionClick(View view) {
        view.setClickable(false);
        String option1 = ((TextView) view).getText().toString();
        if (null != clickListener) {
            clickListener.onClick(option1);
        }
        Logger.v(LOG_TAG, "Clicked option item ", option1);
    }

    public interface OptionClickListener {
        void onClick(String label);
    }
}
