/*
 * Pairs the list of notification type names with the notification entities in one response.
 */
package com.nordenix.data.api.contract

import com.nordenix.data.entities.Notification

data class NotificationsResponse(
    val notif_types: List<String>,
    val notifications: List<Notification>
)
