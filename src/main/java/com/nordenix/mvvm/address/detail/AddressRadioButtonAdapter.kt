/*
 * Shows a list of AddressEnum values as radio rows, keeps track of which row is checked, and
 * reports each new pick through itemClickListener. A row counts as selected when its id matches
 * selectedAddressEnum's id, not when it is the same instance. The adapter keeps the checked holder
 * so that a click can uncheck it directly, without a rebind.
 */
package com.nordenix.mvvm.address.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordenix.data.entities.AddressEnum

class AddressRadioButtonAdapter(
  private var selectedAddressEnum: AddressEnum?,
  private val addressEnums: ArrayList<AddressEnum>,
  private val itemClickListener: (AddressEnum) -> Unit
) : RecyclerView.Adapter<AddressRadioButtonItemHolder>()
{
    /**
     * Holder whose radio icon is currently enabled. It is null until a bound row matches the
     * selection or the user clicks a row.
     */
    private var selectedItemViewHolder: AddressRadioButtonItemHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressRadioButtonItemHolder {
        return AddressRadioButtonItemHolder.create(parent, this::onItemClicked)
    }

    override fun getItemCount(): Int {
        return addressEnums.size
    }

    /**
     * Only stores the value. Rows that are already bound keep their icons until they are bound
     * again.
     */
    fun setSelectedAddressEnum(selectedAddressEnum: AddressEnum?) {
        this.selectedAddressEnum = selectedAddressEnum
    }

    override fun onBindViewHolder(holder: AddressRadioButtonItemHolder, position: Int) {
      val isSelected = addressEnums[position].id == selectedAddressEnum?.id
      holder.bind(isSelected, addressEnums[position])

      // Only the first matching holder is kept. A later bind of a selected row does not replace
      // it.
      if (selectedItemViewHolder == null && isSelected){
          selectedItemViewHolder = holder
      }
    }

    private fun onItemClicked(addressRadioButtonItemHolder: AddressRadioButtonItemHolder) {
        // A click on the row that is already checked does nothing and does not call the listener
        // again.
        if (addressRadioButtonItemHolder != selectedItemViewHolder) {
            addressRadioButtonItemHolder.enable()
            selectedItemViewHolder?.disable()
            selectedItemViewHolder = addressRadioButtonItemHolder
            itemClickListener(selectedItemViewHolder!!.addressEnum)
        }

    }

}
