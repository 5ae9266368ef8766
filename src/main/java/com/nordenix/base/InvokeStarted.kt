/*
 * State reported once an invocation has begun running.
 */
package com.nordenix.base

object InvokeStarted : InvokeStatus()
