/*
 * Failure state of an invocation, carrying the thrown cause.
 */
package com.nordenix.base

data class InvokeError(val throwable: Throwable) : InvokeStatus()
