/*
 * Binds one notification to a reused row view: it fills the texts, loads the icon, and shows or
 * hides the date header, banner, chat button and details button for this item. Each optional view
 * is set in both branches, so a recycled row does not keep the previous item's visibility or text.
 * Taps go back to the caller through the one itemClickListener, as NotificationItemListenerType
 * values.
 */
package com.nordenix.mvvm.notifications

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordenix.R
import com.nordenix.data.entities.Notification
import com.nordenix.extensions.display24HourTime
import com.nordenix.extensions.displayDate
import com.nordenix.extensions.gone
import com.nordenix.extensions.inflateView
import com.nordenix.extensions.isSameDay
import com.nordenix.extensions.visible
import com.nordenix.util.ImageLoader
import kotlinx.android.synthetic.main.item_notification.view.*

class NotificationItemHolder(
    private val imageLoader: ImageLoader,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, imageLoader: ImageLoader): NotificationItemHolder {
            return NotificationItemHolder(
                imageLoader,
                parent.inflateView(R.layout.item_notification)
            )
        }
    }

    // Set at the start of each bind. Reading it before the first bind throws, because it is
    // lateinit.
    lateinit var notification: Notification

    fun bind(
        previousNotification: Notification?,
        notification: Notification,
        itemClickListener: (listener: NotificationItemListenerType) -> Unit
    ) {

        this.notification = notification

        // the date header is only shown when the day changes from the previous item
        val previousSentAt = previousNotification?.sent_at
        // A null previous item, as for the first row, always shows the header. For example, a
        // second item sent on the same day as the one before it hides its header.
        if (previousSentAt != null && isSameDay(previousSentAt, notification.sent_at)) {
            itemView.text_sent_date.gone()
        } else {
            itemView.text_sent_date.visible()
            itemView.text_sent_date.text = displayDate(notification.sent_at)
        }
        imageLoader.loadImage(
            notification.icon,
            itemView.image_icon,
            R.drawable.placeholder_notifis_icon,
            R.drawable.placeholder_notifis_icon
        )

        itemView.text_title.text = notification.title
        itemView.text_sent_time.text = display24HourTime(notification.sent_at)
        itemView.text_description.text = notification.description

        // banner image
        val imageUrl = notification.image
        // A null or empty image value hides the banner, so the banner of an earlier item does not
        // stay visible.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            itemView.image_banner.visible()

            imageLoader.loadImage(
                imageUrl,
                itemView.image_banner,
                R.drawable.placeholder_notifis_icon,
                R.drawable.placeholder_notifis_icon
            )
        } else {
            itemView.image_banner.gone()
        }

        if (notification.show_chat_button) {
            itemView.layout_chat_button.visible()
            // The listener is replaced on each bind, so a recycled row reports the type of the
            // notification it shows now.
            itemView.layout_chat_button.setOnClickListener {
                itemClickListener.invoke(NotificationItemListenerType.ChatButtonClicked(notification.type))
            }
        } else {
            itemView.layout_chat_button.gone()
        }

        val defaultButton = notification.default_button
        // This uses the same null-or-empty rule as the banner. The button label is the
        // notification's own default_button text.
        if (defaultButton != null && defaultButton.isNotEmpty()) {
            itemView.button_further_details.visible()
            itemView.button_further_details.text = notification.default_button
            itemView.button_further_details.setOnClickListener {
                // hyperlink and order_id are passed on as they are, so either one may be null.
                itemClickListener.invoke(
                    NotificationItemListenerType.FurtherDetailsClicked(
                        notification.type,
                        notification.hyperlink,
                        notification.order_id
                    )
                )
            }
        } else {
            itemView.button_further_details.gone()
        }
    }
}
