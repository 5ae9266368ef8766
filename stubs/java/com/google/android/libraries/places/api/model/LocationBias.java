package com.google.android.libraries.places.api.model;

/**
 * Stand-in for the Places SDK location bias (see Places).
 */
public interface LocationBias {
}
