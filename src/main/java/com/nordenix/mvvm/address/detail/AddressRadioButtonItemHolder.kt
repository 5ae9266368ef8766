/*
 * ViewHolder for one radio row. It shows an AddressEnum's name with an enabled or disabled radio
 * icon, and passes itself to the click callback when tapped. The adapter calls bind to set the
 * data, then uses enable and disable to move the check between holders without rebinding.
 */
package com.nordenix.mvvm.address.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nordenix.R
import com.nordenix.data.entities.AddressEnum
import com.nordenix.extensions.inflateView

class AddressRadioButtonItemHolder(
  itemView: View,
  private val itemClickListener: (AddressRadioButtonItemHolder) -> Unit
) : RecyclerView.ViewHolder(itemView){
    companion object{
        fun create(
          parent: ViewGroup,
          itemClickListener: (AddressRadioButtonItemHolder) -> Unit
        ): AddressRadioButtonItemHolder {
            val view: View =
              parent.inflateView(R.layout.item_address_radio_button)
            return AddressRadioButtonItemHolder(view, itemClickListener)
        }
    }

    /**
     * Set by bind. Reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var addressEnum: AddressEnum

    fun bind(isSelected: Boolean = false, addressEnum: AddressEnum){
        this.addressEnum = addressEnum
        itemView.findViewById<TextView>(R.id.txt_address_radio_button).text = addressEnum.name

        // Only a selected row changes the icon here. For any other row the icon is left as it was.
        if (isSelected){
            enable()
        }

        // The listener is replaced on every bind. The callback receives this holder, whose
        // addressEnum is the value bound last.
        itemView.setOnClickListener { itemClickListener(this) }
    }

    fun disable(){
        itemView.findViewById<ImageView>(R.id.img_address_radio_button)
          .setImageResource(R.drawable.ic_radio_disabled)
    }

    fun enable() {
        itemView.findViewById<ImageView>(R.id.img_address_radio_button)
          .setImageResource(R.drawable.ic_radio_enabled)
    }

}
