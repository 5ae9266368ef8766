/*
 * Shows a title, subtitle and image taken from the arguments bundle, and passes a
 * return-to-main-menu request to a FinishComplaintDialogCallback. The callback comes from
 * newInstance or setCallback. onRootClick only dismisses, and onReturnToMainMenu only notifies the
 * callback without dismissing.
 */
package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.nordenix.R;

public class SimpleDialog extends BaseDialog {

    public static final String TAG = "SimpleDialog";
    private static final String KEY_IMAGE = "key_image";
    private static final String KEY_SUBTITLE = "key_subtitle";
    private static final String KEY_TITLE = "key_title";
    /**
     * Not kept in the bundle, unlike the title, subtitle and image.
     */
    private FinishComplaintDialogCallback callback;
    ImageView imageMain;
    TextView textTitle;
    TextView textSubtitle;

    public static SimpleDialog newInstance( String title,
                                            String subtitle,
                                            @DrawableRes int imageResId,
                                            FinishComplaintDialogCallback callback) {

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_SUBTITLE, subtitle);
        // Any drawable id; there is no sentinel, so the image is always set.
        args.putInt(KEY_IMAGE, imageResId);

        SimpleDialog dialog = new SimpleDialog();
        dialog.setCallback(callback);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.dialog_simple, null);
        ButterKnife.bind(this, contentView);
        textTitle.setText(getArguments().getString(KEY_TITLE));
        textSubtitle.setText(getArguments().getString(KEY_SUBTITLE));
        // Set unconditionally, unlike SimpleAlertDialog, which hides its image for a sentinel.
        imageMain.setImageResource(getArguments().getInt(KEY_IMAGE));

        return contentView;
    }

    public void onReturnToMainMenu() {
        // After recreation the field is empty; the host activity, which implements the callback, takes its place.
        if (callback == null && getActivity() instanceof FinishComplaintDialogCallback)
            callback = (FinishComplaintDialogCallback) getActivity();
        // This method leaves the dialog open; closing is left to the callback or to a root click.
        callback.onReturnToMainMenu();
    }

    public void onRootClick() {
        // Root taps close the dialog without calling the callback.
        dismiss();
    }

    public void setCallback(FinishComplaintDialogCallback callback) {
        this.callback = callback;
    }

    public interface FinishComplaintDialogCallback {

        /**
         * The callback's only action, reached through onReturnToMainMenu.
         */
        void onReturnToMainMenu();
    }
}
