package com.nordenix.extensions

import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.Result
import com.nordenix.data.entities.Success
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Network failures are worth another try; anything else (a bad request, a parse error) is not.
 */
fun defaultShouldRetry(e: Throwable): Boolean = e is IOException

/**
 * Executes the call up to [times] times, waiting attempt² × [initialDelay] ms between tries, as
 * the help data source does inline. The last failure is thrown.
 */
suspend fun <T> Call<T>.executeWithRetry(times: Int = 3, initialDelay: Long = 100L): Response<T> {
    var attempt = 0
    while (true) {
        try {
            // A Retrofit call can run only once, so every retry, or a call that was already
            // executed, runs on a fresh clone.
            return (if (attempt == 0 && !isExecuted) this else clone()).execute()
        } catch (e: Exception) {
            if (attempt == times - 1 || !defaultShouldRetry(e)) {
                throw e
            }
            // With the defaults the waits are 0 ms and then 100 ms, and the third failure is
            // thrown.
            delay(attempt * attempt * initialDelay)
            attempt++
        }
    }
}

/**
 * A 2xx answer with a body is a Success; any other answer is an ErrorResult carrying the HTTP
 * error and the error body's text.
 */
fun <T> Response<T>.toResult(): Result<T> {
    val body = body()
    // A 2xx answer with no body, such as a 204, still becomes an ErrorResult.
    return if (isSuccessful && body != null) {
        Success(body)
    } else {
        // string() reads the error body, which cannot be read a second time.
        ErrorResult(HttpException(this), errorBody()?.string())
    }
}
