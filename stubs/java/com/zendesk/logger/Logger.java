package com.zendesk.logger;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for Zendesk java-common's com.zendesk.logger.Logger (not served by any registry): the
 * static tag/message log calls the chat view holders and adapter make, written to android.util.Log.
 * A message is formatted with its arguments only when arguments are given.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(String tag, String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public static void i(String tag, String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public static void i(String tag, String message, Throwable throwable, Object... args) {
        Log.i(tag, format(message, args), throwable);
    }

    public static void v(String tag, String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public static void w(String tag, String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    private static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return String.valueOf(message);
        }
        return String.format(Locale.US, message, args);
    }
}
