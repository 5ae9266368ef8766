package com.zendesk.util;

/**
 * Stand-in for Zendesk java-common's com.zendesk.util.StringUtils (not served by any registry):
 * the one check the chat service makes.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, empty or blank (whitespace only) text.
     */
    public static boolean isEmpty(String string) {
        return string == null || string.trim().length() == 0;
    }
}
