/*
 * Declares a logging contract with six levels (d, e, i, v, w, wtf). Each level comes in three
 * forms: a message with arguments, a throwable plus a message, or a throwable alone.
 */
package com.nordenix.util

interface Logger {

    /**
     * TiviLogger passes message and args unchanged to the Timber method of the same level.
     */
    fun d(message: String, vararg args: Any)
    fun d(t: Throwable, message: String, vararg args: Any)
    fun d(t: Throwable)

    fun e(message: String, vararg args: Any)
    fun e(t: Throwable, message: String, vararg args: Any)
    fun e(t: Throwable)

    fun i(message: String, vararg args: Any)
    fun i(t: Throwable, message: String, vararg args: Any)
    fun i(t: Throwable)

    fun v(message: String, vararg args: Any)
    fun v(t: Throwable, message: String, vararg args: Any)
    fun v(t: Throwable)

    fun w(message: String, vararg args: Any)
    fun w(t: Throwable, message: String, vararg args: Any)
    fun w(t: Throwable)

    fun wtf(message: String, vararg args: Any)
    fun wtf(t: Throwable, message: String, vararg args: Any)
    fun wtf(t: Throwable)
}
