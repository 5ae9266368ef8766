/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the status and JSON body of an answer (no body: an empty one), or a file's bytes.
 */
package com.nordenix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

record Reply(int status, JsonElement body, byte[] file, String contentType) {

    Reply(int status, JsonElement body) {
        this(status, body, null, null);
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static Reply created(JsonElement body) {
        return new Reply(201, body);
    }

    /** 200 {} : what the app needs for calls it reads as a raw body. */
    static Reply okEmptyObject() {
        return new Reply(200, new JsonObject());
    }

    /** A status with no body at all (204, or 200 with Content-Length 0). */
    static Reply noBody(int status) {
        return new Reply(status, null);
    }

    /** 200 with a stored file (an uploaded image) as it was uploaded. */
    static Reply file(byte[] bytes, String contentType) {
        return new Reply(200, null, bytes, contentType);
    }
}
