/*
 * Credentials posted by SessionApi.login, serialised under the keys phone and password.
 */
package com.nordenix.data.api.contract

data class LoginRequest(
    val phone: String,
    val password: String
)
