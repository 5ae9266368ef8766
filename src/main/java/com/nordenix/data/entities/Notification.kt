/*
 * Notification as received, with title, type and send time always present and image, link, order
 * id and button text optional.
 */
package com.nordenix.data.entities

data class Notification(
    val title: String,
    val description: String,
    val icon: String,
    val image: String?,
    val hyperlink: String?,
    val order_id: String?,
    val type: String,
    val sent_at: String,
    val show_chat_button: Boolean,
    val default_button: String?
)
