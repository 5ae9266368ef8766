/*
 * Closed set of states an invocation can report.
 */
package com.nordenix.base

sealed class InvokeStatus
