/*
 * Idle state: no invocation has started or is running.
 */
package com.nordenix.base

object InvokeIdle : InvokeStatus()
