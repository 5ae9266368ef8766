package com.zopim.android.sdk.model.items;

import java.net.URL;

/**
 * Stand-in for the Zopim chat SDK's agent file row (the SDK is not served).
 */
public class AgentAttachment extends AgentItem {

    private final URL attachmentUrl;

    public AgentAttachment(String id, String participantId, String displayName, Long timestamp, String avatarUri,
                           URL attachmentUrl) {
        super(id, participantId, displayName, timestamp, avatarUri);
        this.attachmentUrl = attachmentUrl;
    }

    public URL getAttachmentUrl() {
        return attachmentUrl;
    }
}
