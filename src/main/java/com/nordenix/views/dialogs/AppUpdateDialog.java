/*
 * Shows the update prompt whose forced mode is read from its arguments in onCreate. That mode
 * decides whether the dialog can be cancelled, whether the "later" button is shown, and whether
 * updating closes the host activity or only the dialog. Its buttons are connected through
 * ButterKnife in onCreateView.
 */
package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.utils.Utils;

/**
 * Asks the user to update the app from its store page. A forced update offers no "later" and
 * cannot be cancelled; choosing to update then also closes the screen behind it.
 */
public class AppUpdateDialog extends BaseDialog {

    private static final String KEY_IS_FORCE = "key_is_force";
    /**
     * The app's package name is appended to this in onUpdateNowClick to form the store page
     * address.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Set by the view binding in onCreateView and hidden there in forced mode.
     */
    Button buttonUpdateLater;
    private boolean isForce;

    /**
     * The dialog must be created through this method: onCreate reads the flag from the arguments
     * bundle it sets.
     */
    public static AppUpdateDialog newInstance(boolean isForce) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_FORCE, isForce);

        AppUpdateDialog dialog = new AppUpdateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isForce = getArguments().getBoolean(KEY_IS_FORCE);
        // A forced dialog cannot be closed by the back key or a touch outside it.
        setCancelable(!isForce);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.dialog_app_update, null);
        ButterKnife.bind(this, contentView);
        // Without the "later" button, a forced dialog can only be left through the update button.
        buttonUpdateLater.setVisibility(isForce ? View.GONE : View.VISIBLE);
        return contentView;
    }

    /**
     * Opens the store page in a browser. In forced mode it finishes the host activity, which also
     * removes this dialog. Otherwise it only dismisses the dialog so the user can keep using the
     * screen.
     */
    public void onUpdateNowClick() {
        Utils.goToBrowser(getActivity(), STORE_URL + getActivity().getPackageName());
        if (isForce) {
            getActivity().finish();
        } else {
            dismiss();
        }
    }

    public void onUpdateLaterClick() {
        dismiss();
    }
}
