package com.nordenix.cs_chat.model;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.nordenix.cs_chat.items.VisitorItem;
import com.zopim.android.sdk.model.items.VisitorAttachment;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Visitor chat row of type VISITOR_ATTACHMENT: an image the visitor sent, kept by its local path
 * and, once uploaded, its URL. URLs are compared by their text, so equality never resolves a host.
 */
public class ZVisitorAttachment extends VisitorItem<ZVisitorAttachment> {

    /**
     * Extensions of the images the chat shows.
     */
    private static final List<String> VALID_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif");

    /**
     * Kept as a path string rather than a File. getFile builds a new File on each call.
     */
    @SerializedName("file")
    private String file;

    /**
     * Compared and hashed by its text, like the agent attachment URL.
     */
    @SerializedName("upload_url")
    private URL uploadUrl;

    public ZVisitorAttachment() {
        super.setType(ChatRowItem.Type.VISITOR_ATTACHMENT);
    }

    /**
     * The local file; null when none is known.
     */
    public File getFile() {
        return file != null ? new File(file) : null;
    }

    public URL getUploadUrl() {
        return uploadUrl;
    }

    /**
     * Whether the file (or else the uploaded URL) names an image the chat shows.
     */
    public boolean hasValidExt() {
        String name = file != null ? file : (uploadUrl != null ? uploadUrl.getPath() : null);
        // A name without a dot has no extension, so it is rejected.
        if (name == null || name.lastIndexOf('.') < 0) {
            return false;
        }
        // Locale.US keeps lowercasing the same in every locale, so "photo.JPG" gives "jpg" and is
        // accepted. A trailing dot gives "", and "/dir.v2/photo" gives "v2/photo"; both are
        // rejected.
        return VALID_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US));
    }

    public void updateVisitorAttachment(VisitorAttachment visitorAttachment) {
        super.updateFromVisitorItem(visitorAttachment);
        // Only the path is kept. A Zendesk row without a file leaves this null.
        this.file = visitorAttachment.getFile() != null ? visitorAttachment.getFile().getPath() : null;
        this.uploadUrl = visitorAttachment.getUploadUrl();
    }

    @Override
    public void update(ZVisitorAttachment zVisitorAttachment) {
        super.update(zVisitorAttachment);
        this.file = zVisitorAttachment.file;
        this.uploadUrl = zVisitorAttachment.uploadUrl;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (file != null ? file.hashCode() : 0);
        result = 31 * result + (uploadUrl != null ? uploadUrl.toString().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZVisitorAttachment)) return false;
        if (!super.equals(o)) return false;

        ZVisitorAttachment that = (ZVisitorAttachment) o;

        if (file != null ? !file.equals(that.file) : that.file != null) return false;
        // String.valueOf turns a null URL on the other row into "null", which no URL text equals.
        return !(uploadUrl != null ? !uploadUrl.toString().equals(String.valueOf(that.uploadUrl)) : that.uploadUrl != null);
    }

    @Override
    public String toString() {
        return "file:" + file + " url:" + uploadUrl + super.toString();
    }
}
