package com.nordenix.mvvm.notifications

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists notification type strings and marks as selected the rows whose type matches one chosen
 * type. Selection is tracked both by the type string, which survives recycling, and by the holder
 * now showing it, which is used to deselect the old row on a tap.
 */
class NotificationTypesAdapter(
    private val notificationTypes: ArrayList<String> = ArrayList(),
    private val onItemClickListener: (String) -> Unit
) : RecyclerView.Adapter<NotificationTypesItemHolder>() {

    private var selectedItemHolder: NotificationTypesItemHolder? = null
    private var selectedNotificationType: String? = null

    /**
     * Tapping the holder that is already selected does nothing, so onItemClickListener fires only
     * when the selection changes.
     */
    private fun onSelectedItemHolder(newItemHolder: NotificationTypesItemHolder) {
        if (selectedItemHolder != newItemHolder) {
            selectedItemHolder?.deSelect()

            newItemHolder.select()
            selectedItemHolder = newItemHolder
            selectedNotificationType = newItemHolder.notificationType
            onItemClickListener.invoke(newItemHolder.notificationType)
        }
    }

    override fun getItemCount() = notificationTypes.size

    fun submitList(newNotificationTypes: List<String>) {
        // An equal list skips the refresh. Otherwise the backing list is refilled in place and
        // every row is rebound.
        if (notificationTypes != newNotificationTypes) {
            notificationTypes.clear()
            notificationTypes.addAll(newNotificationTypes)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        holder: NotificationTypesItemHolder,
        position: Int
    ) {
        // The selection is kept by type, so a recycled holder is re-marked on every bind.
        holder.bind(notificationTypes[position], ::onSelectedItemHolder)

        // When nothing has been chosen yet, binding position 0 picks its type as the default. This
        // does not call onItemClickListener.
        if (selectedNotificationType == null && position == 0) {
            selectedNotificationType = notificationTypes[position]
        }
        if (notificationTypes[position] == selectedNotificationType) {
            holder.select()
            selectedItemHolder = holder
        } else {
            holder.deSelect()
            // The reference is dropped when this holder was recycled for another type, so a later
            // tap does not deselect a row that shows a different type.
            if (selectedItemHolder == holder) selectedItemHolder = null
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = NotificationTypesItemHolder.create(parent)
}
