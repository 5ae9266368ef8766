/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): JSON helpers. Models go to trees without their unset fields; trees are written with
 * their explicit nulls kept ("next": null ends a list).
 */
package com.nordenix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.TimeZone;

final class Json {

    static final Gson GSON = new Gson();
    private static final Gson WRITER = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonElement tree(Object model) {
        return GSON.toJsonTree(model);
    }

    static String write(JsonElement json) {
        return WRITER.toJson(json);
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) array.add(item);
        return array;
    }

    /** A member as a string: null when missing, JSON null or blank. */
    static String string(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) return null;
        JsonElement value = object.get(key);
        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        return text.isBlank() ? null : text;
    }

    static boolean bool(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsBoolean();
    }

    static double number(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsDouble() : 0;
    }

    /** The UTC stamp format the app reads: yyyy-MM-dd'T'HH:mm:ss */
    static String stamp(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
