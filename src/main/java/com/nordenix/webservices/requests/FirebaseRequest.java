/*
 * Serializable class whose only member is a private phone key constant.
 */
package com.nordenix.webservices.requests;

import java.io.Serializable;

public class FirebaseRequest implements Serializable {
    private static final String KEY_PHONE = "phone";
}
