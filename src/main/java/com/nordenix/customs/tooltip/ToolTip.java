/*
 * Holds what a tooltip dialog needs to draw: anchor and message gravity, message text, background
 * color, position and whether to wrap the captured view in a card. ToolTipBuilder.build stores the
 * view bitmap in a static map under a random UUID key, so only the key travels when the tooltip is
 * parceled. getViewBitmap hands the bitmap out once and removes it from the map.
 */
package com.nordenix.customs.tooltip;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.UUID;

public class ToolTip {

    /**
     * Static and shared by every tooltip; an entry stays until getViewBitmap is called for its
     * key.
     */
    private static HashMap<String, Bitmap> TIP_BITMAPS = new HashMap<>();
    private Gravity anchorGravity;
    /**
     * -1 holds only for instances made with the public constructor, as when a parcel is read; the
     * builder's default is 0. ToolTipDialog treats both as no color.
     */
    private int contentBackgroundColor = -1;
    private String message;
    private Gravity messageGravity;
    private int positionX;
    private int positionY;
    private String viewBitMapKey;
    private boolean wrapCardView;

    /**
     * Used when reading from a parcel, which then sets the fields directly.
     */
    public ToolTip() {
    }

    private ToolTip(final ToolTipBuilder builder) {
        this.anchorGravity = builder.anchorGravity;
        this.messageGravity = builder.messageGravity;
        this.message = builder.message;
        // A fresh key on each build, so two tooltips built from one builder get separate map
        // entries holding the same bitmap.
        this.viewBitMapKey = UUID.randomUUID().toString();
        this.contentBackgroundColor = builder.contentBackgroundColor;
        this.wrapCardView = builder.wrapCardView;
        this.positionX = builder.positionX;
        this.positionY = builder.positionY;
        TIP_BITMAPS.put(this.viewBitMapKey, builder.viewBitmap);
    }

    public Gravity getAnchorGravity() {
        return anchorGravity;
    }

    public int getContentBackgroundColor() {
        return contentBackgroundColor;
    }

    public String getMessage() {
        return message;
    }

    public Gravity getMessageGravity() {
        return messageGravity;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public Bitmap getViewBitmap() {
        // Removing on read means a second call for the same key returns null, and ToolTipDialog
        // dismisses itself when it gets null.
        Bitmap bitmap = TIP_BITMAPS.get(viewBitMapKey);
        TIP_BITMAPS.remove(viewBitMapKey);
        return bitmap;
    }

    public boolean isWrapCardView() {
        return wrapCardView;
    }

    public enum Gravity {
        /**
         * Constants travel in parcels as name(), so renaming one stops an existing parcel holding
         * the old name from being read.
         */
        TOP, Bottom, Left, Right, CENTER
    }

    public static final class ToolTipBuilder {
        private Gravity anchorGravity;
        private int contentBackgroundColor;
        private String message;
        private Gravity messageGravity;
        private int positionX;
        private int positionY;
        private Bitmap viewBitmap;
        private boolean wrapCardView;

        public ToolTipBuilder() {
        }

        public ToolTipBuilder anchorGravity(Gravity val) {
            anchorGravity = val;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }

        public ToolTipBuilder contentBackgroundColor(int val) {
            contentBackgroundColor = val;
            return this;
        }

        public ToolTipBuilder message(String val) {
            message = val;
            return this;
        }

        public ToolTipBuilder messageGravity(Gravity val) {
            messageGravity = val;
            return this;
        }

        public ToolTipBuilder viewBitmap(Bitmap val) {
            viewBitmap = val;
            return this;
        }

        public ToolTipBuilder wrapCardView(boolean val) {
            wrapCardView = val;
            return this;
        }

        public ToolTipBuilder x(int val) {
            positionX = val;
            return this;
        }

        public ToolTipBuilder y(int val) {
            positionY = val;
            return this;
        }
    }
}
