/*
 * State for an invocation that ran out of time.
 */
package com.nordenix.base

object InvokeTimeout : InvokeStatus()
