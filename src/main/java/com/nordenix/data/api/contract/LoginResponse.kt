/*
 * Login result. Gson can leave token or user null if absent, despite the non-null types.
 */
package com.nordenix.data.api.contract

import com.nordenix.data.entities.User

data class LoginResponse(
    val token: String,
    val user: User
)
