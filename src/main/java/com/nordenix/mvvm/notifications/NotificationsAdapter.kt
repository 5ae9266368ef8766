/*
 * Keeps its own mutable copy of the notifications and draws one NotificationItemHolder per entry.
 * submitList replaces that copy and redraws every row only when the contents differ. Each row is
 * bound with the item before it, so a holder can compare neighbours.
 */
package com.nordenix.mvvm.notifications

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordenix.data.entities.Notification
import com.nordenix.util.ImageLoader

class NotificationsAdapter(
		private val imageLoader: ImageLoader,
		private val notifications: ArrayList<Notification> = arrayListOf(),
		private val onItemClickListener: (NotificationItemListenerType) -> Unit
) : RecyclerView.Adapter<NotificationItemHolder>() {

	override fun getItemCount(): Int {
		return notifications.size
	}

	fun submitList(newNotifications: List<Notification>) {
		// ArrayList equality compares element by element, so an equal list, judged by
		// Notification.equals, skips the refresh.
		if (this.notifications != newNotifications) {
			this.notifications.clear()
			this.notifications.addAll(newNotifications)

			// This is a full redraw with no diffing, because the old contents were already
			// cleared.
			notifyDataSetChanged()
		}
	}

	override fun onBindViewHolder(holder: NotificationItemHolder, position: Int) {
		// The holder also gets the previous item, if any, to compare against it
		val prevPosition = position - 1
		// Position 0 has no predecessor, so the first row gets null.
		val prevNotificationItem = if (prevPosition >= 0) notifications[prevPosition] else null
		holder.bind(
				previousNotification = prevNotificationItem,
				notification = notifications[position],
				itemClickListener = onItemClickListener
		)
	}

	override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
	) = NotificationItemHolder.create(parent, imageLoader)
}
