/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): an error answer in the app's error shape, {"key": ["message", ...]} (every value a
 * list of strings, or the app cannot read it). Thrown by routes, turned into the reply.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class ApiError extends RuntimeException {

    public static final String NON_FIELD = "non_field_errors";

    private final int status;
    private final JsonObject body = new JsonObject();

    private ApiError(int status) {
        super("HTTP " + status);
        this.status = status;
    }

    public static ApiError of(int status, String key, String message) {
        return new ApiError(status).and(key, message);
    }

    public static ApiError badRequest(String key, String message) {
        return of(400, key, message);
    }

    /** A 400 to collect field errors into; throw it when {@link #any()}. */
    public static ApiError validation() {
        return new ApiError(400);
    }

    public boolean any() {
        return body.size() > 0;
    }

    public static ApiError notFound(String message) {
        return of(404, NON_FIELD, message);
    }

    /** Adds one more message under a key. */
    public ApiError and(String key, String message) {
        if (!body.has(key)) body.add(key, new JsonArray());
        body.getAsJsonArray(key).add(message);
        return this;
    }

    public int status() {
        return status;
    }

    public JsonObject body() {
        return body.deepCopy();
    }

    Reply reply() {
        return new Reply(status, body.deepCopy());
    }

    @Override
    public String getMessage() {
        return "HTTP " + status + " " + body;
    }
}
