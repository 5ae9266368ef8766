/*
 * Holds one user's account data: balance, contact details, image, store and employee flags, and
 * whether the account is active.
 */
package com.nordenix.data.entities

data class User(
    val balance: Double,
    val email: String,
    val first_name: String,
    val has_store: Boolean,
    val id: String,
    val image: String,
    val is_active: Boolean,
    val is_employee: Boolean,
    val last_name: String,
    val phone: String,
    val source: String
)
