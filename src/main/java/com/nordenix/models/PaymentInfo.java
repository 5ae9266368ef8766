package com.nordenix.models;

/**
 * Payment details of an order. No field of it is read by the app.
 */
public class PaymentInfo {
}
