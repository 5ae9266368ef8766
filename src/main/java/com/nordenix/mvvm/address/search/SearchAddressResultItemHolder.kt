/*
 * Binds one autocomplete address to a row, filling the title and subtitle from its primary and
 * secondary text, and reports a tap on the row with the address bound last.
 */
package com.nordenix.mvvm.address.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nordenix.R
import com.nordenix.data.entities.AutocompleteAddress
import com.nordenix.extensions.inflateView

class SearchAddressResultItemHolder(
    itemView: View,
    private val itemClickListener: (AutocompleteAddress) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun bind(autocompleteAddress: AutocompleteAddress) {
        this.autocompleteAddress = autocompleteAddress
        itemView.findViewById<TextView>(R.id.txt_address_result_item_title).apply {
            text = autocompleteAddress.primaryText
        }
        itemView.findViewById<TextView>(R.id.txt_address_result_item_subtitle).apply {
            text = autocompleteAddress.secondaryText
        }
        // The listener reads the field rather than the argument, so a recycled row reports the
        // address from its latest bind.
        itemView.setOnClickListener {
            itemClickListener(this.autocompleteAddress)
        }
    }
    /**
     * Reading this before the first bind throws, because bind is the only place it is set.
     */
    lateinit var autocompleteAddress: AutocompleteAddress

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (AutocompleteAddress) -> Unit): SearchAddressResultItemHolder {
            return SearchAddressResultItemHolder(
                parent.inflateView(R.layout.item_search_address_result),
                itemClickListener
            )
        }
    }
}
