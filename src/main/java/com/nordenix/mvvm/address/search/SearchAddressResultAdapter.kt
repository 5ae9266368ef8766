/*
 * Shows autocomplete address results in a RecyclerView: the adapter keeps its own mutable list,
 * binds each entry through a holder built with the shared click callback, and replaces the whole
 * list when new results arrive.
 */
package com.nordenix.mvvm.address.search

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordenix.data.entities.AutocompleteAddress

class SearchAddressResultAdapter(
    private val autocompleteAddresses: ArrayList<AutocompleteAddress>,
    private val itemClickListener: (AutocompleteAddress) -> Unit
) : RecyclerView.Adapter<SearchAddressResultItemHolder>() {

    override fun getItemCount(): Int {
        return autocompleteAddresses.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newPredictions: List<AutocompleteAddress>) {
        // Equal lists skip the clear and the full redraw; any change replaces every item and
        // redraws all rows, since no per-item diff is computed.
        if (autocompleteAddresses != newPredictions) {
            autocompleteAddresses.clear()
            autocompleteAddresses.addAll(newPredictions)
            this.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: SearchAddressResultItemHolder, position: Int) {
        holder.bind(autocompleteAddresses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAddressResultItemHolder {
        return SearchAddressResultItemHolder.create(parent, itemClickListener)
    }
}
