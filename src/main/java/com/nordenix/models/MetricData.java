package com.nordenix.models;

/**
 * A unit metric from the metrics list. No field of it is read by the app.
 */
public class MetricData {
}
