/*
 * A list row holding a redemption form with a contact name, a contact phone and a delivery
 * address. bindView copies the form's default delivery address into the inputs and gives the
 * holder the item's listener. As the user types, the bound watchers call back into the holder,
 * which runs validate again and enables or disables the save button. Tapping the address card asks
 * the listener to choose an address, and setDeliveryAddress stores the choice on the form for the
 * next bind to show. Save passes the current name and phone to the listener only when validate
 * passes.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.utils.ViewUtils;
import com.nordenix.webservices.responses.LoyaltyPointResponse;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LoyaltyPointRedemptionFormItem extends AbstractItem<LoyaltyPointRedemptionFormItem, LoyaltyPointRedemptionFormItem.ViewHolder> {
    OnFormClickListener onFormClickListener;
    /**
     * The form object is shared with whoever built the item, so setDeliveryAddress changes the
     * data that bindView reads.
     */
    LoyaltyPointResponse.LoyaltyPointRedemptionForm loyaltyPointRedemptionForm;



    public LoyaltyPointRedemptionFormItem(LoyaltyPointResponse.LoyaltyPointRedemptionForm loyaltyPointRedemptionForm, OnFormClickListener onFormClickListener) {
        this.loyaltyPointRedemptionForm = loyaltyPointRedemptionForm;
        this.onFormClickListener = onFormClickListener;
    }

    /**
     * Only stores the address on the form. The visible address text changes only when the row is
     * bound again.
     */
    public void setDeliveryAddress(DeliveryAddressData deliveryAddress){
        loyaltyPointRedemptionForm.setDefaultDeliveryAddress(deliveryAddress);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Holders are recycled, so a holder always uses the listener of the item that bound it
        // last.
        holder.onFormClickListener = onFormClickListener;
        // bindView reads the default delivery address with no null check, so the form must hold
        // one before binding. These setText calls fire the holder's watchers, which makes the save
        // button state follow the bound name and phone.
        holder.inputLoyaltyPointRedemptionFormName.setText(loyaltyPointRedemptionForm.getDefaultDeliveryAddress().getContactName());
        holder.inputLoyaltyPointRedemptionFormPhone.setText(loyaltyPointRedemptionForm.getDefaultDeliveryAddress().getContactPhone());
        holder.txtLoyaltyPointRedemptionFormAddress.setText(loyaltyPointRedemptionForm.getDefaultDeliveryAddress().getAddress());
    }

    @Override
    public LoyaltyPointRedemptionFormItem.ViewHolder getViewHolder(View v) {
        return new LoyaltyPointRedemptionFormItem.ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_loyalty_point_redemption_form;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_item_loyalty_point_redemption_form;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        NordenixTextInputLayout layoutLoyaltyPointRedemptionFormName;
        EditText inputLoyaltyPointRedemptionFormName;
        NordenixTextInputLayout layoutLoyaltyPointRedemptionFormPhone;
        EditText inputLoyaltyPointRedemptionFormPhone;
        MaterialCardView layoutLoyaltyPointRedemptionFormAddress;
        VectorCompatTextView txtLoyaltyPointRedemptionFormAddress;
        Button btnLoyaltyPointRedemptionFormSave;

        OnFormClickListener onFormClickListener;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The button state always matches validate, because both the name watcher and the phone
         * watcher call this method.
         */
        private void updateSaveButton() {
            boolean active = validate();
            btnLoyaltyPointRedemptionFormSave.setEnabled(active);
        }

        /**
         * Returns false at the first rule that fails. The rules are: the phone is empty or equals
         * that literal prefix, the phone is rejected by ViewUtils.isPhone, or the name is empty.
         * Example: a valid phone with a blank name gives false, so the save button is disabled.
         */
        private boolean validate() {
            // a phone field holding only the country code counts as empty
            if (ViewUtils.isEmpty(inputLoyaltyPointRedemptionFormPhone) || ViewUtils.text(inputLoyaltyPointRedemptionFormPhone).equalsIgnoreCase("+62")) {
                return false;
            }
            if (!ViewUtils.isPhone(inputLoyaltyPointRedemptionFormPhone)) {
                return false;
            }
            // length() counts raw characters, so a name made only of spaces passes this check.
            if (inputLoyaltyPointRedemptionFormName.length() <= 0) {
                return false;
            }

            return true;
        }

        /**
         * The parameters only mirror the watcher's onTextChanged signature. Only the fact that the
         * text changed is used.
         */
        public void onContactNameTextChange(CharSequence s, int start, int before, int count) {
            updateSaveButton();
        }

        public void onContactPhoneTextChange(CharSequence s, int start, int before, int count) {
            updateSaveButton();
        }

        /**
         * Depends on bindView having set onFormClickListener before any click.
         */
        public void onAddressClick(){
            onFormClickListener.deliveryAddressClick();
        }

        /**
         * Validates again at click time, so a tap does nothing while the inputs are invalid,
         * whatever state the button is in.
         */
        public void onButtonClick(){
            if (validate()) {
                onFormClickListener.saveButtonClick(inputLoyaltyPointRedemptionFormName.getText().toString(), inputLoyaltyPointRedemptionFormPhone.getText().toString());
            }
        }
    }

    /**
     * Callbacks from the form row: one asks for an address to be chosen, and the other receives
     * the typed name and phone on a valid save.
     */
    public interface OnFormClickListener {
        void deliveryAddressClick();
        void saveButtonClick(String name, String phone);
    }

}
