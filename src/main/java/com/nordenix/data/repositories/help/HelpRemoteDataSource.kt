/*
 * Fetches help categories and one subcategory's details from the help API, making up to three
 * attempts per request. Both methods run the same loop: execute the Retrofit call, wait after a
 * retryable failure, then turn the first response that arrives into a Result through toResult. Any
 * Throwable, including the one rethrown on the last attempt, is caught and returned as an
 * ErrorResult, so these methods never throw to their callers.
 */
package com.nordenix.data.repositories.help

import com.nordenix.data.api.HelpApi
import com.nordenix.data.entities.Category
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.Result
import com.nordenix.data.entities.SubCategory
import com.nordenix.extensions.defaultShouldRetry
import com.nordenix.extensions.toResult
import kotlinx.coroutines.delay
import retrofit2.HttpException

class HelpRemoteDataSource(private val helpApi: HelpApi) {

    suspend fun getCategories(): Result<List<Category>> {
        return try {
            val call = helpApi.fetchHelp()
            val times = 3
            val initialDelay = 100L
            var attempt = 0
            // retry the call with a growing delay, honouring Retry-After when present
            while (attempt < times) {
                // The wait grows with the square of the attempt number. Attempt 0 gives 0 ms and
                // attempt 1 gives 100 ms. Only these two attempts ever wait, because attempt 2
                // rethrows.
                var delayMillis = attempt * attempt * initialDelay
                // A Retrofit Call can run only once, so a call that has already executed is cloned
                // before it is retried.
                val response = try {
                    (if (call.isExecuted) call.clone() else call).execute()
                } catch (e: Exception) {
                    // The exception is rethrown on attempt 2 or when defaultShouldRetry rejects
                    // it; the outer catch turns it into an ErrorResult.
                    if (attempt == times - 1 || !defaultShouldRetry(e)) {
                        throw e
                    }
                    if (e is HttpException) {
                        // A numeric Retry-After replaces the squared wait with its value plus 10,
                        // but never less than 100. For example, "5" gives 100 ms and "500" gives
                        // 510 ms. A non-numeric value keeps the squared wait.
                        val retryAfter = e.response()?.headers()?.get("Retry-After")
                        if (retryAfter != null && retryAfter.isNotEmpty()) {
                            try {
                                delayMillis = (retryAfter.toLong() + 10).coerceAtLeast(initialDelay)
                            } catch (ignored: NumberFormatException) {
                            }
                        }
                    }
                    delay(delayMillis)
                    attempt++
                    continue
                }
                // The first call that doesn't throw ends the loop, and toResult decides from the
                // response whether it becomes a success or an error.
                return response.toResult()
            }
            // The loop can only end by returning or rethrowing, so this line is reached only if
            // times is zero or negative.
            throw IllegalStateException("Unknown exception from executeWithRetry")
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }

    /**
     * Runs the same retry loop as getCategories, passing subCategoryId straight to the API call.
     */
    suspend fun getSubCategoryById(subCategoryId: String): Result<SubCategory> {
        return try {
            val call = helpApi.fetchSubCategoryDetails(subCategoryId)
            val times = 3
            val initialDelay = 100L
            var attempt = 0
            // retry the call with a growing delay, honouring Retry-After when present
            while (attempt < times) {
                var delayMillis = attempt * attempt * initialDelay
                val response = try {
                    (if (call.isExecuted) call.clone() else call).execute()
                } catch (e: Exception) {
                    if (attempt == times - 1 || !defaultShouldRetry(e)) {
                        throw e
                    }
                    if (e is HttpException) {
                        val retryAfter = e.response()?.headers()?.get("Retry-After")
                        if (retryAfter != null && retryAfter.isNotEmpty()) {
                            try {
                                delayMillis = (retryAfter.toLong() + 10).coerceAtLeast(initialDelay)
                            } catch (ignored: NumberFormatException) {
                            }
                        }
                    }
                    delay(delayMillis)
                    attempt++
                    continue
                }
                return response.toResult()
            }
            throw IllegalStateException("Unknown exception from executeWithRetry")
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }
}
