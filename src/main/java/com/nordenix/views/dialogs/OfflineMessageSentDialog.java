/*
 * Confirmation dialog shown after an offline message is sent. The Return button runs an optional
 * caller-supplied listener and then dismisses. Tapping the root also dismisses. show() uses a
 * shown flag, reset in onDismiss, so repeated calls add the fragment only once per display.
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

public class OfflineMessageSentDialog extends BaseDialog {
  private static final String TAG = "OrderPlacedSuccessDialo";

  View.OnClickListener onReturnClickListener;
  /**
   * True from a successful commit until onDismiss; it blocks duplicate adds.
   */
  private boolean shown = false;

  public static OfflineMessageSentDialog newInstance(View.OnClickListener onReturnClickListener) {
    Bundle args;
    OfflineMessageSentDialog dialog = new OfflineMessageSentDialog();

    dialog.setOnReturnClickListener(onReturnClickListener);
    dialog.setArguments(args = new Bundle());

    return dialog;
  }

  /**
   * The caller's listener runs before dismissal; with no listener, the button only dismisses.
   */
  public void onButtonReturnClicked(View view) {
    if(onReturnClickListener != null) {
      onReturnClickListener.onClick(view);
    }

    dismiss();
  }

  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View v;
    ButterKnife.bind(this, v = View.inflate(getContext(), R.layout.dialog_offline_message_sent, null));
    return v;
  }

  public void onDismiss(DialogInterface dialog) {
    shown = false;
    super.onDismiss(dialog);
  }

  public void onRootClick() {
    dismiss();
  }

  public void setOnReturnClickListener(View.OnClickListener onReturnClickListener) {
    this.onReturnClickListener = onReturnClickListener;
  }

  public void show(FragmentManager manager, String tag) {
    // Returns early while the dialog is already showing.
    if(shown) return;

    try {
      FragmentTransaction ft;
      (ft = manager.beginTransaction()).add(this, tag);
      ft.commit();
      // Set only after commit succeeds, so a swallowed failure leaves shown false and a later
      // show() can retry.
      shown = true;
    } catch(IllegalStateException e) { }
  }
}
