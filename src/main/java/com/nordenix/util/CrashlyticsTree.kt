package com.nordenix.util

import android.util.Log
import com.crashlytics.android.Crashlytics
import timber.log.Timber

/**
 * Sends warnings and errors to Crashlytics; the lower levels are left out.
 */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only Log.WARN and above get through: WARN, ERROR and ASSERT.
        if (priority < Log.WARN) return
        Crashlytics.log(priority, tag, message)
        // A throwable is sent as an exception, in addition to the message line.
        t?.let { Crashlytics.logException(it) }
    }
}
