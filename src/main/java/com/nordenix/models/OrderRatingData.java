package com.nordenix.models;

/**
 * The rating given to an order. No field of it is read by the app.
 */
public class OrderRatingData {
}
