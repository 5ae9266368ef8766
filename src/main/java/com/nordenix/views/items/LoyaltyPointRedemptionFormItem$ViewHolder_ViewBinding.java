/*
 * Wires a LoyaltyPointRedemptionFormItem.ViewHolder to its layout. The constructor looks up each
 * required view by id and casts it into the holder's fields. It also attaches listeners that pass
 * text changes in the name and phone inputs, and clicks on the address card and save button, to
 * the holder's methods. The views and watchers that carry listeners are kept in fields so that
 * unbind can detach exactly what was attached. unbind may run once: target is cleared on the first
 * call, so a second call throws IllegalStateException.
 */
package com.nordenix.views.items;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;
import com.nordenix.customs.widgets.NordenixTextInputLayout;

/**
 * Holds the binding between one holder and its views from construction until unbind. The anonymous
 * listeners capture target, so the holder stays reachable through its views until they are
 * detached.
 */
public class LoyaltyPointRedemptionFormItem$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointRedemptionFormItem.ViewHolder target;

  /**
   * The name input as a plain View, kept together with its watcher because
   * removeTextChangedListener needs the same watcher instance that was added.
   */
  private View view7f0a0235;

  private TextWatcher view7f0a0235TextWatcher;

  /**
   * The phone input, kept with its watcher for the same reason as the name input.
   */
  private View view7f0a0236;

  private TextWatcher view7f0a0236TextWatcher;

  /**
   * The address card, kept so that unbind can clear its click listener.
   */
  private View view7f0a02a6;

  /**
   * The save button, kept so that unbind can clear its click listener.
   */
  private View view7f0a0099;

  /**
   * Each lookup throws if source has no view with that id or the view has another type. The quoted
   * text only labels the field or method in that error, so the layout must contain every id used
   * here.
   */
  public LoyaltyPointRedemptionFormItem$ViewHolder_ViewBinding(
      final LoyaltyPointRedemptionFormItem.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.layoutLoyaltyPointRedemptionFormName = Utils.findRequiredViewAsType(source, R.id.layout_loyalty_point_redemption_form_name, "field 'layoutLoyaltyPointRedemptionFormName'", NordenixTextInputLayout.class);
    // The input is fetched once as a View and then cast into the field. The uncast reference is
    // the one that receives the watcher and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.input_loyalty_point_redemption_form_name, "field 'inputLoyaltyPointRedemptionFormName' and method 'onContactNameTextChange'");
    target.inputLoyaltyPointRedemptionFormName = Utils.castView(view, R.id.input_loyalty_point_redemption_form_name, "field 'inputLoyaltyPointRedemptionFormName'", EditText.class);
    view7f0a0235 = view;
    // Only onTextChanged forwards to the holder, and it fires on every edit, including setText.
    // The before and after callbacks are left empty on purpose.
    view7f0a0235TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContactNameTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0235TextWatcher);
    target.layoutLoyaltyPointRedemptionFormPhone = Utils.findRequiredViewAsType(source, R.id.layout_loyalty_point_redemption_form_phone, "field 'layoutLoyaltyPointRedemptionFormPhone'", NordenixTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.input_loyalty_point_redemption_form_phone, "field 'inputLoyaltyPointRedemptionFormPhone' and method 'onContactPhoneTextChange'");
    target.inputLoyaltyPointRedemptionFormPhone = Utils.castView(view, R.id.input_loyalty_point_redemption_form_phone, "field 'inputLoyaltyPointRedemptionFormPhone'", EditText.class);
    view7f0a0236 = view;
    view7f0a0236TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContactPhoneTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0236TextWatcher);
    view = Utils.findRequiredView(source, R.id.layout_loyalty_point_redemption_form_address, "field 'layoutLoyaltyPointRedemptionFormAddress' and method 'onAddressClick'");
    target.layoutLoyaltyPointRedemptionFormAddress = Utils.castView(view, R.id.layout_loyalty_point_redemption_form_address, "field 'layoutLoyaltyPointRedemptionFormAddress'", MaterialCardView.class);
    view7f0a02a6 = view;
    // DebouncingOnClickListener merges rapid repeated taps, so a double tap on the card calls
    // onAddressClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClick();
      }
    });
    target.txtLoyaltyPointRedemptionFormAddress = Utils.findRequiredViewAsType(source, R.id.txt_loyalty_point_redemption_form_address, "field 'txtLoyaltyPointRedemptionFormAddress'", VectorCompatTextView.class);
    // The save button is forwarded the same debounced way. onButtonClick checks the inputs again
    // itself, so a tap is not trusted just because the button is enabled.
    view = Utils.findRequiredView(source, R.id.btn_loyalty_point_redemption_form_save, "field 'btnLoyaltyPointRedemptionFormSave' and method 'onButtonClick'");
    target.btnLoyaltyPointRedemptionFormSave = Utils.castView(view, R.id.btn_loyalty_point_redemption_form_save, "field 'btnLoyaltyPointRedemptionFormSave'", Button.class);
    view7f0a0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoyaltyPointRedemptionFormItem.ViewHolder target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind fails at once instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled before the listeners are detached. Detaching uses the views
    // saved in this class rather than the holder's fields, so it still works after those fields
    // are cleared.
    target.layoutLoyaltyPointRedemptionFormName = null;
    target.inputLoyaltyPointRedemptionFormName = null;
    target.layoutLoyaltyPointRedemptionFormPhone = null;
    target.inputLoyaltyPointRedemptionFormPhone = null;
    target.layoutLoyaltyPointRedemptionFormAddress = null;
    target.txtLoyaltyPointRedemptionFormAddress = null;
    target.btnLoyaltyPointRedemptionFormSave = null;

    ((TextView) view7f0a0235).removeTextChangedListener(view7f0a0235TextWatcher);
    view7f0a0235TextWatcher = null;
    view7f0a0235 = null;
    ((TextView) view7f0a0236).removeTextChangedListener(view7f0a0236TextWatcher);
    view7f0a0236TextWatcher = null;
    view7f0a0236 = null;
    // Clearing the click listeners drops the last references from these views back to the holder.
    view7f0a02a6.setOnClickListener(null);
    view7f0a02a6 = null;
    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
  }
}
