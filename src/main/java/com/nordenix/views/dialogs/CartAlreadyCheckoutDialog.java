/*
 * Shows a dialog saying the cart has already been checked out, with a button back to the main menu
 * and taps on the background or clear icon to close it. newInstance keeps the callback only in a
 * field, not in the arguments, so onReturnToMainMenu falls back to opening MainActivity when the
 * field is missing. A shown flag makes show add this instance once; onDismiss clears the flag so
 * the instance can be shown again. Clicks reach onRootClick and onReturnToMainMenu through the
 * matching _ViewBinding class, which ButterKnife.bind applies in onCreateView.
 */
package com.nordenix.views.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.views.activities.MainActivity;

public class CartAlreadyCheckoutDialog extends BaseDialog {

    public static final String TAG = "CartAlreadyCheckoutDialog";
    private CartAlreadyCheckoutDialogCallback callback;
    /**
     * Set only after a successful commit in show and cleared in onDismiss.
     */
    private boolean shown = false;

    public static CartAlreadyCheckoutDialog newInstance(CartAlreadyCheckoutDialogCallback callback) {
        Bundle args = new Bundle();
        CartAlreadyCheckoutDialog cartAlreadyCheckoutDialog = new CartAlreadyCheckoutDialog();
        cartAlreadyCheckoutDialog.setCallback(callback);
        cartAlreadyCheckoutDialog.setArguments(args);
        return cartAlreadyCheckoutDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = View.inflate(getContext(), R.layout.dialog_cart_already_checked_out, null);
        ButterKnife.bind(this, dialogView);
        return dialogView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared before super so the same instance can be shown again after it closes.
        shown = false;
        super.onDismiss(dialog);
    }

    public void onReturnToMainMenu() {
        // The field is null after recreation; the main menu is then opened, as BaseActivity's callback does.
        if (callback == null)
            MainActivity.startActivity(getContext());
        else
            callback.onReturnToMainMenu();
    }

    public void onRootClick() {
        dismiss();
    }

    public void setCallback(CartAlreadyCheckoutDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Repeated triggers while the dialog is still up are ignored instead of adding a second
        // fragment.
        if (shown) return;
        // commit throws IllegalStateException once the host has saved its state; the exception is
        // dropped and shown stays false, so a later call can try again.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
            shown = true;
        } catch (IllegalStateException e) {
            // Do nothing
        }
    }

    public static class CartAlreadyCheckoutEvent {
    }

    public interface CartAlreadyCheckoutDialogCallback {
        void onReturnToMainMenu();
    }

}
