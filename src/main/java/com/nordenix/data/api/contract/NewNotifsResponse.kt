/*
 * Carries the count of new notifications returned in one response.
 */
package com.nordenix.data.api.contract

data class NewNotifsResponse(
    val new_notifs_count: Int
)
