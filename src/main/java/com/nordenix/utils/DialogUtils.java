/*
 * Builds and shows common dialogs: a non-cancelable progress dialog, an anchored drop-down list,
 * an options list, alert dialogs with an optional title and buttons, and short toasts. Selections
 * and button presses come back through the two nested callback types.
 */
package com.nordenix.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nordenix.R;

import java.util.List;

public class DialogUtils {
    /**
     * Returned unshown; the caller must show and dismiss it, since setCancelable(false) blocks
     * dismissal with the back button.
     */
    public static ProgressDialog buildProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void showDropDown(Context context, View anchorView, List<String> entries, final OnOptionSelectListener onOptionSelectListener) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        listPopupWindow.setAnchorView(anchorView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setDropDownGravity exists only from KitKat, so older devices keep the default
            // placement.
            listPopupWindow.setDropDownGravity(Gravity.BOTTOM);
        }
        listPopupWindow.setAdapter(new ArrayAdapter<>(context, R.layout.simple_list_item, entries));
        listPopupWindow.setOnItemClickListener((adapterView, view, pos, id) -> {
            // Only the position is reported; the text argument is always null here, so callers
            // must index into their own entries list.
            onOptionSelectListener.onSelect(pos, null);
            listPopupWindow.dismiss();
        });
        // Height is 40dp (converted to pixels) per row for up to four rows, then fixed at 5.5
        // rows. For example, 3 entries give 120dp and 10 entries give 220dp, while an empty list
        // gives height 0.
        listPopupWindow.setHeight((int) (ResourcesUtils.dpToPx(40) * (entries.size() > 4 ? 5.5 : entries.size())));
        listPopupWindow.show();
    }

    public static void showOptionsDialog(Context context, final String[] entries, final OnOptionSelectListener onOptionSelectListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setItems(entries, (dialog, which) -> {
            // Unlike showDropDown, both the index and the chosen text are passed back.
            onOptionSelectListener.onSelect(which, entries[which]);
        });
        builder.show();
    }

    /**
     * A button is added only when its label is non-empty, so empty labels for both give a dialog
     * with no buttons. The listener may be null, and each button dismisses the dialog after its
     * callback.
     */
    public static void showSimpleAlertDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText, final OnAlertDismissListener onAlertDismissListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setMessage(message);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(positiveButtonText)) {
            builder.setPositiveButton(positiveButtonText, (dialog, which) -> {
                if (onAlertDismissListener != null) onAlertDismissListener.onPositive();
                dialog.dismiss();
            });
        }

        if (!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText, (dialog, which) -> {
                if (onAlertDismissListener != null) onAlertDismissListener.onNegative();
                dialog.dismiss();
            });
        }

        builder.show();
    }

    public static void showSimpleAlertDialog(Context context,
                                             String title,
                                             String message,
                                             String positiveButtonText,
                                             String negativeButtonText,
                                             final OnAlertDismissListener onAlertDismissListener,
                                             DialogInterface.OnCancelListener onCancelListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setMessage(message);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(positiveButtonText)) {
            builder.setPositiveButton(positiveButtonText, (dialog, which) -> {
                if (onAlertDismissListener != null) onAlertDismissListener.onPositive();
                dialog.dismiss();
            });
        }

        if (!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText, (dialog, which) -> {
                if (onAlertDismissListener != null) onAlertDismissListener.onNegative();
                dialog.dismiss();
            });
        }

        // Differs from the overload above only here: this listener runs when the dialog is
        // cancelled rather than dismissed by a button.
        builder.setOnCancelListener(onCancelListener);
        builder.show();
    }

    public static void showToast(Context context, String message) {
        // Null or empty messages are skipped, so no blank toast appears.
        if (TextUtils.isEmpty(message)) return;

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public interface OnOptionSelectListener {
        void onSelect(int pos, String text);
    }

    /**
     * Both callbacks default to no-ops, so a subclass overrides only the button it cares about.
     */
    public abstract class OnAlertDismissListener {
        public void onPositive() {
        }

        public void onNegative() {
        }
    }
}
