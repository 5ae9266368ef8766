/*
 * Copies the message after the agent fields, both from the SDK row and from another row, and folds
 * it into hashing, equality and the text form.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.AgentItem;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.zopim.android.sdk.model.items.AgentMessage;

/**
 * Agent chat row of type AGENT_MESSAGE; equality is the base agent item plus the message text.
 */
public class ZAgentMessage extends AgentItem<ZAgentMessage> {

    @SerializedName("message")
    private String message;

    public ZAgentMessage() {
        super.setType(ChatRowItem.Type.AGENT_MESSAGE);
    }

    /**
     * Callers never see null here. But equals and hashCode use the raw field, so a row with a null
     * message differs from one with an empty message even though both read as empty.
     */
    public String getMessage() {
        if (message == null)
            return "";
        else
            return message;
    }

    public void updateAgentMessage(AgentMessage agentMessage) {
        super.updateFromAgentItem(agentMessage);
        this.message = agentMessage.getMessage();
    }

    @Override
    public void update(ZAgentMessage zAgentMessage) {
        super.update(zAgentMessage);
        // Copies the raw field, not getMessage(), so a null message stays null.
        this.message = zAgentMessage.message;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZAgentMessage)) return false;
        if (!super.equals(o)) return false;

        ZAgentMessage that = (ZAgentMessage) o;

        return !(message != null ? !message.equals(that.message) : that.message != null);
    }

    @Override
    public String toString() {
        return "msg:" + message + super.toString();
    }
}
