/*
 * Dialog fragment that shows a title and a single-choice list of AddressEnum values, then returns
 * the chosen value through saveClickListener when Save is pressed. The caller builds it with
 * create, then supplies choices through updateList and the current value through
 * setSelectedAddressEnum. The adapter is built in init over the same addressEnums list, so it
 * reads whatever updateList has put there. A tap in the list only updates selectedAddressEnum; the
 * listener runs on Save, and the clear icon closes the dialog without a result.
 */
package com.nordenix.mvvm.address.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordenix.R
import com.nordenix.NordenixDialog
import com.nordenix.data.entities.AddressEnum

class AddressRadioButtonDialog(
  val title: String = "",
  private val saveClickListener: (AddressEnum) -> Unit = {}
) : NordenixDialog(){

    companion object {
        const val TAG = "AddressRadioButtonDialog"

        fun create(
          title: String,
          saveClickListener: (AddressEnum) -> Unit
        ): AddressRadioButtonDialog {
            return AddressRadioButtonDialog(
              title,
              saveClickListener
            )
        }
    }

    // Current choice. init passes it to the adapter, and each row click replaces it.
    private var selectedAddressEnum: AddressEnum? = null
    // The dialog keeps one list object, shared with the adapter. updateList changes its contents
    // in place instead of replacing it, so the adapter sees the new items.
    private val addressEnums: ArrayList<AddressEnum> = ArrayList()
    private var addressRadioButtonAdapter: AddressRadioButtonAdapter? = null

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
        // Recreated by the system through the empty constructor, the dialog has lost its title,
        // choices and listener: it closes, and the screen makes its own again.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        return View.inflate(context, R.layout.dialog_address_detail_radio_button, null)
    }

    override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        requireView().findViewById<TextView>(R.id.txt_dialog_address_detail_title).text = title

        // This callback only records the pick. Nothing reaches saveClickListener until Save is
        // pressed.
        addressRadioButtonAdapter = AddressRadioButtonAdapter(selectedAddressEnum, addressEnums){
            selectedAddressEnum = it
        }

        requireView().findViewById<RecyclerView>(R.id.rv_dialog_address_detail_enum).layoutManager =
          LinearLayoutManager(activity)

        requireView().findViewById<RecyclerView>(R.id.rv_dialog_address_detail_enum).adapter =
            addressRadioButtonAdapter

        requireView().findViewById<ImageView>(R.id.image_address_detail_clear).setOnClickListener{
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_dialog_address_detail_save).setOnClickListener {
            // If no choice has been made, Save just closes the dialog without calling the
            // listener.
            if (selectedAddressEnum != null) {
                saveClickListener(selectedAddressEnum!!)
            }
            dismiss()
        }
    }

    // Before init runs, the adapter is null, so only the field is set and init later hands it to
    // the new adapter. After init, the adapter's copy is updated too, but rows are not redrawn
    // here.
    fun setSelectedAddressEnum(addressEnum: AddressEnum?) {
        this.selectedAddressEnum = addressEnum
        this.addressRadioButtonAdapter?.setSelectedAddressEnum(addressEnum)
    }

    fun updateList(newAddressEnums: ArrayList<AddressEnum>) {
        // ArrayList equality compares contents. For example, the same three values in the same
        // order skip the clear and the refresh.
        if (addressEnums != newAddressEnums) {
            addressEnums.clear()
            addressEnums.addAll(newAddressEnums)
            addressRadioButtonAdapter?.notifyDataSetChanged()
        }
    }
}
