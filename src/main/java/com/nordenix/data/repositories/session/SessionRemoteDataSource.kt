/*
 * Wraps the login API call so that both its outcome and any thrown error come back as a Result.
 */
package com.nordenix.data.repositories.session

import com.nordenix.data.api.SessionApi
import com.nordenix.data.api.contract.LoginRequest
import com.nordenix.data.api.contract.LoginResponse
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.Result
import com.nordenix.extensions.executeWithRetry
import com.nordenix.extensions.toResult

class SessionRemoteDataSource(private val sessionApi: SessionApi) {
    suspend fun login(email: String, password: String): Result<LoginResponse> =
        try {
            // The request runs through executeWithRetry and then toResult, and a Throwable from
            // either lands in the catch below instead of reaching the caller.
            sessionApi.login(LoginRequest(email, password)).executeWithRetry().toResult()
        } catch (e: Throwable) {
            ErrorResult(e)
        }
}
