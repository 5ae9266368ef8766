package com.zopim.android.sdk.model.items;

import java.io.File;
import java.net.URL;

/**
 * Stand-in for the Zopim chat SDK's visitor file row (the SDK is not served): the local file and,
 * once it is uploaded, its URL.
 */
public class VisitorAttachment extends VisitorItem {

    private final File file;
    private final URL uploadUrl;

    public VisitorAttachment(String id, String participantId, String displayName, Long timestamp, boolean failed,
                             File file, URL uploadUrl) {
        super(id, participantId, displayName, timestamp, failed);
        this.file = file;
        this.uploadUrl = uploadUrl;
    }

    public File getFile() {
        return file;
    }

    public URL getUploadUrl() {
        return uploadUrl;
    }
}
