/*
 * Shows the messages of an ErrorResponse about a voucher and reports the user's choice to an
 * OnVoucherErrorListener. showDialog stores the response and two flags in the fragment arguments,
 * onCreate reads them back and resolves the listener, and onCreateView inflates, binds and fills
 * the views. The response decides how the body is shown and which button group is visible. Each
 * button calls the listener and then dismisses the dialog.
 */
package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.views.items.BulletListItem;
import com.nordenix.webservices.responses.ErrorResponse;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.parceler.Parcels;

public class VoucherErrorDialog extends BaseDialog {

  public static final String TAG = "VoucherErrorDialog";

  public static final String KEY_ERROR_RESPONSE = "key_error_response";
  public static final String KEY_IS_CHANGE_ORDER = "key_is_change_order";
  public static final String KEY_IS_CANCELABLE = "key_is_cancelable";

  TextView txtTitle;

  ImageView imageClear;

  TextView txtBody;

  LinearLayout layoutButtons;

  Button buttonRemoveVoucher;

  LinearLayout layoutChangeOrderButtons;

  LinearLayout layoutButtonSelfOrder;

  Button buttonAddMoreProducts;

  Button buttonAddMoreProductsChangeOrder;

  RecyclerView rvErroros;

  private ErrorResponse errors;
  /**
   * Holds the bullet rows for errors with several messages; it is created with the instance and
   * filled only by updateViews.
   */
  private FastItemAdapter<BulletListItem> errorsItemAdapter = new FastItemAdapter<>();
  private boolean isChangeOrder;
  private boolean isCancelable;
  private OnVoucherErrorListener onVoucherErrorListener;

  public interface OnVoucherErrorListener {
    void onCancelVoucher();
    void onAddMoreProducts();
    void onChatCS();
  }

  private static VoucherErrorDialog newInstance(ErrorResponse errors,
                                         boolean isChangeOrder,
                                         OnVoucherErrorListener onVoucherErrorListener,
                                         boolean isCancelable) {
    Bundle bundle = new Bundle();
    VoucherErrorDialog fragment = new VoucherErrorDialog();
    bundle.putParcelable(KEY_ERROR_RESPONSE, Parcels.wrap(errors));
    bundle.putBoolean(KEY_IS_CHANGE_ORDER, isChangeOrder);
    bundle.putBoolean(KEY_IS_CANCELABLE, isCancelable);
    fragment.setArguments(bundle);
    fragment.setOnVoucherErrorListener(onVoucherErrorListener);
    return fragment;
  }

  public static void showDialog(FragmentManager fragmentManager,
                                ErrorResponse errors,
                                boolean isChangeOrder,
                                OnVoucherErrorListener onVoucherErrorListener,
                                boolean isCancelable) {
    newInstance(errors, isChangeOrder, onVoucherErrorListener, isCancelable)
            .show(fragmentManager, VoucherErrorDialog.TAG);
  }

  /**
   * This overload always passes isCancelable as true, so the clear icon shows and can dismiss the
   * dialog.
   */
  public static void showDialog(FragmentManager fragmentManager,
                                ErrorResponse errors,
                                boolean isChangeOrder,
                                OnVoucherErrorListener onVoucherErrorListener) {
    newInstance(errors, isChangeOrder, onVoucherErrorListener, true)
            .show(fragmentManager, VoucherErrorDialog.TAG);
  }

  public VoucherErrorDialog() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    errors = Parcels.unwrap(getArguments().getParcelable(KEY_ERROR_RESPONSE));
    isChangeOrder = getArguments().getBoolean(KEY_IS_CHANGE_ORDER);
    isCancelable = getArguments().getBoolean(KEY_IS_CANCELABLE);

    // Back press and outside touches never dismiss the dialog; the isCancelable flag read above is
    // honoured only by the clear icon and onClearClick.
    this.setCancelable(false);
    // After recreation the field is empty; the host that showed the dialog takes its place.
    if (onVoucherErrorListener == null) {
      if (getParentFragment() instanceof OnVoucherErrorListener)
        onVoucherErrorListener = (OnVoucherErrorListener) getParentFragment();
      else if (getActivity() instanceof OnVoucherErrorListener)
        onVoucherErrorListener = (OnVoucherErrorListener) getActivity();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // ButterKnife.bind must run before initViews and updateViews, because both use the view fields
    // it fills. initViews attaches the adapter that updateViews then adds rows to.
    View view = View.inflate(getContext(), R.layout.dialog_voucher_error, null);
    ButterKnife.bind(this, view);
    initViews();
    updateViews();
    return view;
  }

  private void initViews() {
    rvErroros.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvErroros.setAdapter(errorsItemAdapter);
  }

  private void updateViews() {
    // When the response gives no title, the title from the layout is kept.
    if (!isEmpty(errors.title())) {
      txtTitle.setText(errors.title());
    }

    if (isCancelable)
      imageClear.setVisibility(View.VISIBLE);
    else
      imageClear.setVisibility(View.GONE);

    // More than one message switches to the bullet list. For example, two messages make two
    // BulletListItem rows and hide txtBody. A list size of 0 or 1 takes the else branch and shows
    // getFirst in txtBody.
    if (errors.getFirstAsList().size() > 1) {
      GONE(txtBody);
      VISIBLE(rvErroros);

      for (String string : errors.getFirstAsList())
        errorsItemAdapter.add(new BulletListItem(string));

    } else {
      VISIBLE(txtBody);
      GONE(rvErroros);

      txtBody.setText(errors.getFirst());
    }

    // The checks run in order and the first match wins. Not-applicable shows only the self-order
    // group, and cart-not-qualified shows layoutButtons with buttonAddMoreProducts. A change order
    // or voucher-not-qualified shows the change-order group without its add-products button.
    // Anything else shows layoutButtons without buttonAddMoreProducts. So a change order whose
    // response is cart-not-qualified gets layoutButtons.
    if (errors.onVoucherNotApplicable()) {
      VISIBLE(layoutButtonSelfOrder);
      GONE(layoutChangeOrderButtons, layoutButtons);
    } else if (errors.onCartNotQualified()) {
      VISIBLE(layoutButtons);
      GONE(layoutChangeOrderButtons, layoutButtonSelfOrder);
    } else if (isChangeOrder || errors.onVoucherNotQualified()) {
      VISIBLE(layoutChangeOrderButtons);
      GONE(layoutButtons, layoutButtonSelfOrder, buttonAddMoreProductsChangeOrder);
    } else {
      VISIBLE(layoutButtons);
      GONE(layoutChangeOrderButtons, layoutButtonSelfOrder, buttonAddMoreProducts);
    }
  }

  /**
   * Reached from both the clear icon and the root layout, so when isCancelable is false neither
   * tap does anything.
   */
  public void onClearClick() {
    if (isCancelable)
      dismiss();
  }

  /**
   * Reached from three buttons in the layout. The event is logged, the listener is told to drop
   * the voucher, and then the dialog closes.
   */
  public void onRemoveVoucherClick() {
    logAmplitudeEvent("Promo Failed_Lanjut Tanpa Promo");
    onVoucherErrorListener.onCancelVoucher();
    dismiss();
  }

  public void onChatCSClick() {
    logAmplitudeEvent("Promo Failed_Chat CS");
    onVoucherErrorListener.onChatCS();
    dismiss();
  }

  public void onAddProductsClick() {
    onVoucherErrorListener.onAddMoreProducts();
    dismiss();
  }

  public void setOnVoucherErrorListener(OnVoucherErrorListener onVoucherErrorListener) {
    this.onVoucherErrorListener = onVoucherErrorListener;
  }
}
