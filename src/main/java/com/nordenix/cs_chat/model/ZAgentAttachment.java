/*
 * Fills the attachment URL after the agent fields taken by updateFromAgentItem, and copies it
 * between rows in update. Hashing and equality both use the URL's string form, so two rows with
 * the same URL text match and their hash codes agree.
 */
package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.AgentItem;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.zopim.android.sdk.model.items.AgentAttachment;

import java.net.URL;

/**
 * Agent chat row of type AGENT_ATTACHMENT: a file the agent sent, by its URL. URLs are compared
 * by their text, so equality never resolves a host.
 */
public class ZAgentAttachment extends AgentItem<ZAgentAttachment> {

    /**
     * Null when the row has no URL; equals and hashCode both allow that.
     */
    @SerializedName("attachment_url")
    private URL attachmentUrl;

    public ZAgentAttachment() {
        super.setType(ChatRowItem.Type.AGENT_ATTACHMENT);
    }

    public URL getAttachmentUrl() {
        return attachmentUrl;
    }

    public void updateAgentAttachment(AgentAttachment agentAttachment) {
        super.updateFromAgentItem(agentAttachment);
        this.attachmentUrl = agentAttachment.getAttachmentUrl();
    }

    @Override
    public void update(ZAgentAttachment zAgentAttachment) {
        super.update(zAgentAttachment);
        this.attachmentUrl = zAgentAttachment.attachmentUrl;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (attachmentUrl != null ? attachmentUrl.toString().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZAgentAttachment)) return false;
        if (!super.equals(o)) return false;

        ZAgentAttachment that = (ZAgentAttachment) o;

        // String.valueOf turns a null URL on the other row into text instead of throwing. Two null
        // URLs count as equal.
        return !(attachmentUrl != null ? !attachmentUrl.toString().equals(String.valueOf(that.attachmentUrl)) : that.attachmentUrl != null);
    }

    @Override
    public String toString() {
        return "attachment:" + attachmentUrl + super.toString();
    }
}
