/*
 * Copies the question, its options and the disabled flag after the agent fields, from the SDK row
 * or from another row. All three go into hashing, equality and the text form. Options are compared
 * by content, so two rows whose arrays hold the same strings in the same order match.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.AgentItem;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.zopim.android.sdk.model.items.AgentOptions;

import java.util.Arrays;

/**
 * Agent chat row of type AGENT_OPTIONS: a question with the options the visitor can pick; once
 * disabled the options can no longer be picked.
 */
public class ZAgentOptions extends AgentItem<ZAgentOptions> {

    @SerializedName("message")
    private String message;

    /**
     * May be null. Arrays.hashCode, Arrays.equals and Arrays.toString all accept null, giving 0,
     * equality only with another null, and "null".
     */
    @SerializedName("options")
    private String[] options;

    @SerializedName("disabled")
    private boolean disabled;

    public ZAgentOptions() {
        super.setType(ChatRowItem.Type.AGENT_OPTIONS);
    }

    public String getMessage() {
        if (message == null)
            return "";
        else
            return message;
    }

    public String[] getOptions() {
        return options;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void updateAgentOptions(AgentOptions agentOptions) {
        super.updateFromAgentItem(agentOptions);
        this.message = agentOptions.getMessage();
        this.options = agentOptions.getOptions();
        this.disabled = agentOptions.isDisabled();
    }

    @Override
    public void update(ZAgentOptions zAgentOptions) {
        super.update(zAgentOptions);
        this.message = zAgentOptions.message;
        // Assigns the other row's array itself, so both rows then share one array and a change to
        // its elements shows in both.
        this.options = zAgentOptions.options;
        this.disabled = zAgentOptions.disabled;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        // Element-wise hash, so two distinct arrays holding "Yes", "No" hash alike.
        result = 31 * result + Arrays.hashCode(options);
        result = 31 * result + (disabled ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZAgentOptions)) return false;
        if (!super.equals(o)) return false;

        ZAgentOptions that = (ZAgentOptions) o;

        // The flag is checked before the array and the string.
        if (disabled != that.disabled) return false;
        if (!Arrays.equals(options, that.options)) return false;
        return !(message != null ? !message.equals(that.message) : that.message != null);
    }

    @Override
    public String toString() {
        return "msg:" + message + " options:" + Arrays.toString(options) + " disabled:" + disabled + super.toString();
    }
}
