package com.google.android.libraries.places.api.net;

/**
 * Stand-in for the Places SDK client (see Places): the calls the address screens make.
 */
public interface PlacesClient {
}
