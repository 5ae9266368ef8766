package com.nordenix.data.entities

/**
 * Outcome of a repository call: either the data or the error that stopped it.
 */
sealed class Result<out T>

data class Success<out T>(val data: T) : Result<T>()

/**
 * message defaults to the throwable's own message, which itself may be null.
 */
data class ErrorResult<out T>(
    val throwable: Throwable,
    val message: String? = throwable.message
) : Result<T>()
