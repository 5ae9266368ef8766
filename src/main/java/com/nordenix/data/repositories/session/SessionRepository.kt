/*
 * Gives callers session state by delegating to the local store, and runs login against the remote
 * source. A successful login writes the token and user locally before returning, so isLoggedIn
 * reports true afterward if the response carries a user. A failed login leaves stored state
 * unchanged.
 */
package com.nordenix.data.repositories.session

import com.nordenix.data.api.contract.LoginResponse
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.Result
import com.nordenix.data.entities.Success
import com.nordenix.data.entities.User

class SessionRepository(
    private val remoteDataSource: SessionRemoteDataSource,
    private val localDataSource: SessionLocalDataSource
) {
    fun isLoggedIn(): Boolean = localDataSource.loggedInUser != null

    var user: User?
        get() = localDataSource.loggedInUser
        set(user) {
            localDataSource.loggedInUser = user
        }

    var baseUrl: String
        get() = localDataSource.baseUrl!!
        set(baseUrl) {
            localDataSource.baseUrl = baseUrl
        }

    var introDisplay: Boolean
        get() = localDataSource.introDisplay
        set(isIntroDisplayed) {
            localDataSource.introDisplay = isIntroDisplayed
        }

    /**
     * Reads each stored value and writes it back through the setters, and a null user writes
     * nothing.
     */
    init {
        user = localDataSource.loggedInUser
        introDisplay = localDataSource.introDisplay
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun login(email: String, password: String): Result<User> =
        when (val result = remoteDataSource.login(email, password)) {
            is Success -> {
                localDataSource.token = result.data.token
                localDataSource.loggedInUser = result.data.user
                Success(result.data.user)
            }

            else -> {
                // Any result that is not Success is cast to ErrorResult and rebuilt with the same
                // throwable and message so that it fits Result<User>.
                val error = result as ErrorResult<LoginResponse>
                ErrorResult(error.throwable, error.message)
            }
        }
}
