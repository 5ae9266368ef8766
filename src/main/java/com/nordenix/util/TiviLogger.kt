/*
 * Implements Logger by passing each call, with its level and arguments unchanged, to Timber's
 * static methods. Where output goes therefore depends entirely on which trees have been planted.
 * setup plants those trees and should run before logging is expected to reach them. Calling it
 * again plants more trees next to the existing ones.
 */
package com.nordenix.util

import timber.log.Timber

class TiviLogger : Logger {

    override fun d(message: String, vararg args: Any) {
        Timber.d(message, *args)
    }

    override fun d(t: Throwable, message: String, vararg args: Any) {
        Timber.d(t, message, *args)
    }

    override fun d(t: Throwable) {
        Timber.d(t)
    }

    override fun e(message: String, vararg args: Any) {
        Timber.e(message, *args)
    }

    override fun e(t: Throwable, message: String, vararg args: Any) {
        Timber.e(t, message, *args)
    }

    override fun e(t: Throwable) {
        Timber.e(t)
    }

    override fun i(message: String, vararg args: Any) {
        Timber.i(message, *args)
    }

    override fun i(t: Throwable, message: String, vararg args: Any) {
        Timber.i(t, message, *args)
    }

    override fun i(t: Throwable) {
        Timber.i(t)
    }

    /**
     * Planting happens here and nowhere else in this class; the overrides only forward calls.
     */
    fun setup(isDebug: Boolean) {
        if (isDebug) {
            // The debug tree is added only when the caller passes isDebug as true.
            Timber.plant(TiviDebugTree())
        }

        // Planted whatever isDebug is, so non-debug runs still send messages to CrashlyticsTree.
        Timber.plant(CrashlyticsTree())
    }

    override fun v(message: String, vararg args: Any) {
        Timber.v(message, *args)
    }

    override fun v(t: Throwable, message: String, vararg args: Any) {
        Timber.v(t, message, *args)
    }

    override fun v(t: Throwable) {
        Timber.v(t)
    }

    override fun w(message: String, vararg args: Any) {
        Timber.w(message, *args)
    }

    override fun w(t: Throwable, message: String, vararg args: Any) {
        Timber.w(t, message, *args)
    }

    override fun w(t: Throwable) {
        Timber.w(t)
    }

    override fun wtf(message: String, vararg args: Any) {
        Timber.wtf(message, *args)
    }

    override fun wtf(t: Throwable, message: String, vararg args: Any) {
        Timber.wtf(t, message, *args)
    }

    override fun wtf(t: Throwable) {
        Timber.wtf(t)
    }
}
