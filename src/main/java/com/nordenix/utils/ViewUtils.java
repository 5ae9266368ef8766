package com.nordenix.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.util.regex.Pattern;

/**
 * Static helpers for reading and checking text fields, enabling and disabling views, capturing a
 * view for a tooltip and showing a snackbar.
 */
public class ViewUtils {

    /**
     * Half opacity for disabled views; enableWithAlpha sets it back to 1.
     */
    private static final float DISABLE_ALPHA = 0.5f;

    /**
     * The same rule as the Kotlin TextView.isPhone: an optional '+', an optional 1, then 7 to 18
     * digits and nothing else.
     */
    private static final String PHONE_PATTERN = "^\\+?1?\\d{7,18}$";

    private ViewUtils() {
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    public static boolean isEmpty(TextView view) {
        // Null or empty text counts as empty. Text of only spaces does not.
        return TextUtils.isEmpty(view.getText());
    }

    public static boolean isPhone(TextView view) {
        // The whole text must match: "12345678" passes, "1234-5678" fails because of the dash, and
        // "+12345" fails for having too few digits.
        return Pattern.matches(PHONE_PATTERN, view.getText());
    }

    public static boolean isEmail(TextView view) {
        // The whole text must match the address pattern, so empty text or surrounding spaces fail.
        return Patterns.EMAIL_ADDRESS.matcher(view.getText()).matches();
    }

    public static void enable(View... views) {
        for (View view : views) {
            view.setEnabled(true);
        }
    }

    public static void disable(View... views) {
        for (View view : views) {
            view.setEnabled(false);
        }
    }

    public static void enableWithAlpha(View... views) {
        for (View view : views) {
            view.setEnabled(true);
            view.setAlpha(1f);
        }
    }

    public static void disableWithAlpha(View... views) {
        for (View view : views) {
            view.setEnabled(false);
            view.setAlpha(DISABLE_ALPHA);
        }
    }

    /**
     * Draws the view as it is now into a bitmap of its size. A view that has no size yet gives
     * null, which the tooltip treats as nothing to show.
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        // ARGB_8888 takes four bytes per pixel, so a 1080 × 200 view needs 864,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The view's top-left corner on screen, as {x, y}.
     */
    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        // The position is relative to the screen, including any status bar above the window, not
        // to the window.
        view.getLocationOnScreen(location);
        return location;
    }

    public static void showSnackBar(View rootView, String message) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
    }
}
