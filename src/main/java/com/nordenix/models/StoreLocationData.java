package com.nordenix.models;

/**
 * A store location (cluster). No field of it is read by the app.
 */
public class StoreLocationData {
}
