/*
 * T is the concrete row type, so update only takes a row of the same kind; the avatar is copied
 * from a Zopim SDK agent item or from such a row, and counts in equality, hashing and the text
 * form.
 */
package com.nordenix.cs_chat.items;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the rows an agent sent; adds the agent's avatar to the base row.
 */
public abstract class AgentItem<T extends AgentItem<T>> extends ChatRowItem<T> {

    @SerializedName("avatar_uri")
    private String avatarUri;

    public String getAvatarUri() {
        return avatarUri;
    }

    public void updateFromAgentItem(com.zopim.android.sdk.model.items.AgentItem agentItem) {
        super.updateFromRowItem(agentItem);
        avatarUri = agentItem.getAvatarUri();
    }

    @Override
    public void update(T item) {
        super.update(item);
        avatarUri = item.getAvatarUri();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null avatar adds 0, so the hash is then 31 times the base row's hash.
        result = 31 * result + (avatarUri != null ? avatarUri.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AgentItem)) return false;
        if (!super.equals(o)) return false;

        AgentItem<?> that = (AgentItem<?>) o;

        // Null-safe: two null avatars match, while null against any set avatar does not.
        return !(avatarUri != null ? !avatarUri.equals(that.avatarUri) : that.avatarUri != null);
    }

    @Override
    public String toString() {
        return super.toString() + " avatar:" + avatarUri;
    }
}
