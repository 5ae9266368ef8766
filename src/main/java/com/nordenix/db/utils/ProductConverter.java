/*
 * Room calls these converters to turn a ProductData column value into a JSON string on write and
 * back into a ProductData on read, using a fresh Gson for each call.
 */
package com.nordenix.db.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.nordenix.models.ProductData;

/**
 * Stores a product in one column as JSON.
 */
public class ProductConverter {

    @TypeConverter
    public String productToString(ProductData product) {
        return new Gson().toJson(product);
    }

    @TypeConverter
    public ProductData stringToProduct(String value) {
        return new Gson().fromJson(value, ProductData.class);
    }
}
