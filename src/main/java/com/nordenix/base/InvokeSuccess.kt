/*
 * State for an invocation that finished without error.
 */
package com.nordenix.base

object InvokeSuccess : InvokeStatus()
