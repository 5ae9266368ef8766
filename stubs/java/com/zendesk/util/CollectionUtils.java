package com.zendesk.util;

import java.util.Collection;

/**
 * Stand-in for Zendesk java-common's com.zendesk.util.CollectionUtils (not served by any
 * registry): the one check the chat service and the cart worker make.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
