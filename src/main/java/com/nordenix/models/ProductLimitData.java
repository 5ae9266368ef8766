package com.nordenix.models;

/**
 * A purchase limit of a stock record. No field of it is read by the app.
 */
public class ProductLimitData {
}
