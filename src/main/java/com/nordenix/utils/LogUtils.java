/*
 * Routes errors by build type. In debug builds, throwException rethrows the exception passed to
 * it, and the other methods only read messages without printing them; in release builds,
 * exceptions are sent to Crashlytics.
 */
package com.nordenix.utils;

import com.crashlytics.android.Crashlytics;
import com.nordenix.BuildConfig;

public class LogUtils {

    public static void log(String tag, String message) {
        // No output is produced for tagged messages.
        BuildConfig.inDebug.booleanValue();
    }

    public static void throwException(String message, IllegalArgumentException e) {
        if (BuildConfig.inDebug) throw e;
        else Crashlytics.logException(e);
    }

    public static void log(Exception e) {
        if (BuildConfig.inDebug) e.getLocalizedMessage();
        else Crashlytics.logException(e);
    }

    public static void log(Throwable throwable) {
        if (BuildConfig.inDebug) throwable.getLocalizedMessage();
        else Crashlytics.logException(throwable);
    }

    public static void log(String message, Exception e) {
        if (BuildConfig.inDebug) e.getLocalizedMessage();
        else Crashlytics.logException(e);
    }

    public static void log(String message) {
        // Wraps the message in a new Exception so Crashlytics can record it; its stack trace
        // starts in this method.
        if (!BuildConfig.inDebug) Crashlytics.logException(new Exception(message));
    }
}
