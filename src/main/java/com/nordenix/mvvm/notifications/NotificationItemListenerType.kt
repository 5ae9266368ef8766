/*
 * Click events from a notification row, each carrying the notification's type.
 */
package com.nordenix.mvvm.notifications

sealed class NotificationItemListenerType {
    class ChatButtonClicked(val notificationType: String) : NotificationItemListenerType()

    class FurtherDetailsClicked(
        val notificationType: String,
        val hyperLink: String?,
        val orderId: String?
    ) : NotificationItemListenerType()
}
