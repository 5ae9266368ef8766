/*
 * A Glide bitmap transformation that crops a source image to its right half. Its disk cache key,
 * equality and hash depend only on the fixed ID string, so all instances count as one
 * transformation and share cached results.
 */
package com.nordenix.customs.imagetransformation;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class HalfRightTransformation extends BitmapTransformation {
    private static final String ID = "com.nordenix.customs.imagetransformation.HalfRightTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HalfRightTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Keep only the right half of the source bitmap
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // For a 200x100 source, remain is 100, so the result is the 100x100 region from x 100 to
        // 199. The requested output size plays no part.
        int remain = width / 2;
        return Bitmap.createBitmap(toTransform, remain, 0, remain, height);

    }
}
