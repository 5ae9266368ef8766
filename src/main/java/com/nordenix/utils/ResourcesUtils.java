package com.nordenix.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.nordenix.R;

/**
 * Takes care of the Application resources.
 * <ul>
 *     <li>Retrieval (Colors, Fonts, String, StringsArray, Drawables)</li>
 *     <li>DPI conversions</li>
 * </ul>
 */
public class ResourcesUtils {

    private static final int WIDTH_INDEX = 0;
    private static final int HEIGHT_INDEX = 1;

    /**
     * Converts dp units into pixel units.
     *
     * @param iDPUnit DP Unit
     * @return Equivalent pixel unit value
     */
    public static float dpToPx(final float iDPUnit) {
        // Uses the system resources rather than a Context, so the density is that of the whole
        // device and ignores any per-Context configuration override. For example, 16dp at density
        // 2.75 gives 44.0px.
        return iDPUnit * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Converts dp units into pixel units.
     *
     * @param iDPUnit DP Unit
     * @return Integer of equivalent pixel unit value
     */
    public static int dpToPx(final int iDPUnit) {
        // The cast truncates toward zero rather than rounding. For example, 3dp at density 2.75
        // gives 8.25, which becomes 8.
        return (int) dpToPx((float) iDPUnit);
    }

    /**
     * Gets a color resource.
     *
     * @param context       Context.
     * @param iColorResource Color resource id.
     * @return Required color.
     */
    public static int getColorResource(final Context context, final int iColorResource) {
        return ContextCompat.getColor(context, iColorResource);
    }

    /**
     * Gets the width of the column according to number of columns.
     *
     * @param context     Context.
     * @param iNumColumns Number of columns.
     * @return Calculated width.
     */
    public static float getColumnWidth(final Context context, final int iNumColumns) {
        return getColumnWidth(context, iNumColumns, true);
    }

    /**
     * Gets the width of the column according to number of columns.
     *
     * @param context     Context.
     * @param iNumColumns Number of columns.
     * @param iMargin     Whether the horizontal margin is subtracted for each column.
     * @return Calculated width.
     */
    public static float getColumnWidth(final Context context, final int iNumColumns, final boolean iMargin) {

        final int screenWidth = getDisplayMetrics(context).widthPixels;
        // The margin is subtracted once from each column's width. When iMargin is false, no
        // margin is subtracted.
        final float extraSpaceWidth = (iMargin) ? ResourcesUtils.getDimensInPixel(context, R.dimen.activity_horizontal_margin) : 0;
        // The division is integer division, so the remainder pixels are dropped before the margin
        // is subtracted. For example, 1080px over 7 columns gives 154, not 154.28. An iNumColumns
        // of zero throws ArithmeticException.
        return ((screenWidth / iNumColumns) - extraSpaceWidth);
    }

    /**
     * Gets the width of the column according to number of columns.
     *
     * @param context     Context.
     * @param iNumColumns Number of columns.
     * @param iMargin     Margin of the column.
     * @return Calculated width.
     */
    public static float getColumnWidth(final Context context, final int iNumColumns, final int iMargin) {
        // The subtraction is a flat pixel amount applied once per column width, like the boolean
        // overload, which subtracts the dimen once per column. Integer division applies here too,
        // and zero columns throws.
        return (getDisplayMetrics(context).widthPixels / iNumColumns) - iMargin;
    }

    /**
     * Gets the device height.
     *
     * @param context Context.
     * @return Device height.
     */
    public static float getDeviceHeight(final Context context) {
        // The value comes from the Context's resources, so it reflects the current orientation and
        // may leave out system decor such as the navigation bar.
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * Gets the device width.
     *
     * @param context Context.
     * @return Device width.
     */
    public static float getDeviceWidth(final Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Gets the pixel size of the given dimension.
     *
     * @param context     Context.
     * @param iDimenResId Dimen resource id.
     * @return Pixel size.
     */
    public static float getDimensInPixel(final Context context, final int iDimenResId) {
        // getDimensionPixelSize rounds to a whole pixel and returns at least 1 for any nonzero
        // dimension, so the float result always carries a whole number.
        return context.getResources().getDimensionPixelSize(iDimenResId);
    }

    /**
     * Gets screen DisplayMetrics.
     *
     * @param context Context reference.
     * @return This object's DisplayMetrics object
     */
    public static DisplayMetrics getDisplayMetrics(@NonNull final Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Gets a drawable resource.
     *
     * @param context          Context.
     * @param iDrawableResource Drawable resource id.
     * @return Required drawable.
     */
    public static Drawable getDrawableResource(final Context context, final int iDrawableResource) {
        return ContextCompat.getDrawable(context, iDrawableResource);
    }

    /**
     * Gets a font resource.
     *
     * @param context      Context.
     * @param iFontResource Font resource id.
     * @return Required font.
     */
    public static Typeface getFontResource(final Context context, final int iFontResource) {
        return ResourcesCompat.getFont(context, iFontResource);
    }

    /**
     * Returns the current screen size.
     *
     * @param context The context.
     * @return The screen size ( 0th index - width, 1st index - height).
     */
    public static int[] getScreenSize(@NonNull final Context context) {

        // A value of zero in either slot means "not yet retrieved", and the fallbacks below test
        // for that.
        int[] dimesions = {0, 0};

        // Try for the new way
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getDefaultDisplay is only valid for a Context tied to a window or display, and the cast
        // assumes the window service is present.
        final Display display = windowManager.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        dimesions[WIDTH_INDEX] = size.x;
        dimesions[HEIGHT_INDEX] = size.y;

        // Try For deprecated way
        if (!isScreenSizeRetrieved(dimesions)) {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            dimesions[WIDTH_INDEX] = displayMetrics.widthPixels;
            dimesions[HEIGHT_INDEX] = displayMetrics.heightPixels;
        }

        // Try for even deprecated way
        if (!isScreenSizeRetrieved(dimesions)) {
            dimesions[WIDTH_INDEX] = display.getWidth();
            dimesions[HEIGHT_INDEX] = display.getHeight();
        }

        return dimesions;
    }

    /**
     * Gets the drawable which has a simple outline box with required color outline.
     *
     * @param context Context.
     * @param iColor  Color.
     * @return Drawable with proper resource and color.
     */
    public static Drawable getSimpleOutlineSquare(final Context context, final int iColor) {
        return getSimpleOutlineSquare(context, R.drawable.bg_simple_square_outline_1_5, iColor);
    }

    /**
     * Gets the drawable which has a simple outline box with required color outline. Use this only for simple_square drawables
     *
     * @param context  Context.
     * @param iBgResId Drawable Resource id.
     * @param iColor   Color.
     * @return Drawable with proper resource and color.
     */
    public static Drawable getSimpleOutlineSquare(final Context context, final int iBgResId, final int iColor) {
        final Drawable drawable = ContextCompat.getDrawable(context, iBgResId);
        // SRC_ATOP tints only the non-transparent pixels, so the outline takes the colour and the
        // transparent interior stays clear. Because the filter is applied to the drawable returned
        // by the lookup, it may also affect other users of the same resource unless that drawable
        // is mutated first.
        drawable.setColorFilter(iColor, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /**
     * Gets the String array from string array resources
     *
     * @param context     The context of the app
     * @param stringArrId The resource id of the string array resource
     * @return The String array which corresponds to the passed resource
     */
    public static String[] getStringArrayResource(@NonNull final Context context, final int stringArrId) {
        return context.getResources().getStringArray(stringArrId);
    }

    /**
     * Gets the string resource.
     *
     * @param context Context.
     * @param iResId  Resource id of the string to be retrieved.
     * @return The string with proper resource id.
     */
    public static String getStringResource(final Context context, final int iResId) {
        return context.getResources().getString(iResId);
    }

    /**
     * Gets the global visible {@link Rect} for the given view.
     *
     * @param view The view whose {@link Rect} needs to be found.
     * @return The global visible {@link Rect} for the given view.
     */
    public static Rect getViewGlobalBounds(@NonNull final View view) {
        final Rect viewBounds = new Rect();
        // The returned boolean is ignored. A view that is fully off-screen or not attached leaves
        // the Rect empty, at (0,0,0,0).
        view.getGlobalVisibleRect(viewBounds);
        return viewBounds;
    }

    /**
     * Checks if the screen size is retrieved.
     *
     * @param iScrenSize Array of of length two with width as zero index and height as one index.
     * @return True, if the screen size is retrieved (i.e. width and height is not zero).
     */
    private static boolean isScreenSizeRetrieved(final int iScrenSize[]) {
        // Both dimensions must be nonzero. A zero in either one makes the whole size count as not
        // retrieved.
        return iScrenSize[WIDTH_INDEX] != 0 && iScrenSize[HEIGHT_INDEX] != 0;
    }

    /**
     * Parses HTML safely across different API levels.
     *
     * @param iContent The String content that has the HTML content
     * @return The {@link Spanned} object which is HTML-ized.
     */
    public static Spanned parseHtml(final String iContent) {

        // This compares with "> 24", whereas setHTMLOnTextView uses ">= N", which is 24. On API 24
        // exactly, this method takes the legacy single-argument path.
        if (android.os.Build.VERSION.SDK_INT > 24) {
            return Html.fromHtml(iContent, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(iContent);
        }
    }

    /**
     * Converts pixel units into dp units.
     *
     * @param iPixelUnit Pixel Unit
     * @return Integer of equivalent dp unit value
     */
    public static int pxToDp(final int iPixelUnit) {
        // Truncates toward zero. For example, 45px at density 2.75 gives 16.36, which becomes
        // 16dp.
        return (int) (iPixelUnit / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Set the HTML content on TextView.
     *
     * @param iContent The HTML content.
     * @param iView    The TextView.
     */
    public static void setHTMLOnTextView(final String iContent, final TextView iView) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY keeps the same block spacing as the pre-24 single-argument
            // call, so the rendered text matches on both branches.
            iView.setText(Html.fromHtml(iContent, Html.FROM_HTML_MODE_LEGACY)); // for 24 api and more
        } else {
            iView.setText(Html.fromHtml(iContent)); // or for older api
        }
    }

    /**
     * Converts sp units into pixel units.
     *
     * @param iSPUnit SP Unit
     * @return Equivalent pixel unit value
     */
    public static float spToPx(final float iSPUnit) {
        // scaledDensity includes the user's font-size setting, so the same sp value gives more
        // pixels when the system font is enlarged.
        return iSPUnit * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /**
     * Converts sp units into pixel units.
     *
     * @param iSPUnit SP Unit
     * @return Integer of equivalent pixel unit value
     */
    public static int spToPx(final int iSPUnit) {
        // Truncates the result in the same way as the int dpToPx.
        return (int) spToPx((float) iSPUnit);
    }
}
