/*
 * Shows a rate-the-app prompt as a dialog fragment and reports the user's choice to a
 * RateAppDialogListener. RateAppDialog_ViewBinding routes the clicks: the continue button and main
 * image go to onButtonContinue, the later button to onButtonLater, and the root layout and clear
 * image to onRootClick. Each of these paths calls one listener method and dismisses. A shown flag
 * is set once show commits its own add transaction and cleared in onDismiss, so repeated show
 * calls cannot add the same instance twice.
 */
package com.nordenix.views.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.nordenix.R;

public class RateAppDialog extends BaseDialog {

    public static final String TAG = "RateAppDialog";
    private RateAppDialogListener rateAppDialogListener;

    /**
     * True from a committed show until onDismiss; while true, show does nothing.
     */
    private boolean shown = false;


    /**
     * Each press calls exactly one of these methods. onContinue and onLater run before the
     * dismiss, and onClose runs after it.
     */
    public interface RateAppDialogListener {

        void onContinue();

        void onLater();

        void onClose();
    }

    /**
     * The listener is held in a field, not in the arguments bundle, so a fragment recreated by the
     * system has no listener until onCreate takes the host activity.
     */
    public static RateAppDialog newInstance(RateAppDialogListener rateAppDialogListener) {
        // The bundle stays empty; the listener is the only per-instance state the factory sets.
        Bundle bundle = new Bundle();

        RateAppDialog fragment = new RateAppDialog();
        fragment.setArguments(bundle);

        fragment.setRateAppDialogListener(rateAppDialogListener);
        return fragment;
    }

    private void setRateAppDialogListener(RateAppDialogListener rateAppDialogListener) {
        this.rateAppDialogListener = rateAppDialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the field is empty; the host activity, which implements the listener, takes its place.
        if (rateAppDialogListener == null && getActivity() instanceof RateAppDialogListener)
            rateAppDialogListener = (RateAppDialogListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, then ButterKnife.bind builds RateAppDialog_ViewBinding, which
        // wires every click handler below.
        View contentView = View.inflate(getContext(), R.layout.dialog_rate_app, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Both the continue button and the main image lead here; the listener hears onContinue before
     * the dialog is dismissed.
     */
    public void onButtonContinue() {
        rateAppDialogListener.onContinue();
        dismiss();
    }

    public void onButtonLater() {
        rateAppDialogListener.onLater();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reset before calling super so a later show on this same instance is not blocked by the
        // guard.
        shown = false;
        super.onDismiss(dialog);
    }

    /**
     * Both the root layout and the clear image lead here; unlike the two buttons, this path
     * dismisses first and then notifies onClose.
     */
    public void onRootClick() {
        dismiss();
        rateAppDialogListener.onClose();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A second call while the dialog is up returns at once, so two quick triggers add the
        // fragment only once.
        if (shown) return;

        // The add is committed directly rather than through the superclass show. If the
        // transaction throws IllegalStateException, the exception is dropped and shown stays
        // false, so nothing appears and a later call can try again.
        try {
            FragmentTransaction transition = manager.beginTransaction();
            transition.add(RateAppDialog.this, tag);
            transition.commit();
            shown = true;
        } catch (IllegalStateException ignore) {
        }
    }
}
