/*
 * Room writes a Map<String, String> column through mapToString as one JSON object string and reads
 * it back through stringToMap, whose anonymous TypeToken subclass keeps the generic map type that
 * Gson needs to rebuild the entries.
 */
package com.nordenix.db.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Stores a string map in one column as JSON.
 */
public class StringMapConverter {

    @TypeConverter
    public String mapToString(Map<String, String> map) {
        return new Gson().toJson(map);
    }

    @TypeConverter
    public Map<String, String> stringToMap(String value) {
        return new Gson().fromJson(value, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
