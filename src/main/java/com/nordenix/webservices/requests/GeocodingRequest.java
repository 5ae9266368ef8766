/*
 * Builds geocoding lookups: chained with-methods set key, address, language and position on one
 * instance. requestWithAddress or requestWithLatLng then asks the geocoder client for one
 * direction of lookup. Language falls back to DEFAULT_LANGUAGE unless withLanguage replaces it.
 */
package com.nordenix.webservices.requests;

import com.google.android.gms.maps.model.LatLng;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.GeocodingResponse;

import io.reactivex.Observable;

import java.util.Locale;

public class GeocodingRequest {
    private static final String DEFAULT_LANGUAGE = "in";

    private String key;
    private String address;
    private String language = DEFAULT_LANGUAGE;
    private LatLng latLng;

    public GeocodingRequest withAddress(String address) {
        this.address = address;
        return this;
    }

    public GeocodingRequest withKey(String key) {
        this.key = key;
        return this;
    }

    public GeocodingRequest withLanguage(String language) {
        this.language = language;
        return this;
    }

    public GeocodingRequest withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public Observable<GeocodingResponse> requestWithAddress() {
        return WebClient.getGeocoderClient().getLatLngFromAddress(this.key, this.address, this.language);
    }

    public Observable<GeocodingResponse> requestWithLatLng() {
        // latLng must be set first, or this throws NullPointerException. Locale.ENGLISH keeps a
        // dot as the decimal mark, so the comma stays the only separator. %f gives six decimals,
        // so -6.2 and 106.8 become -6.200000,106.800000.
        String latlng = String.format(Locale.ENGLISH, "%f,%f", latLng.latitude, latLng.longitude);
        return WebClient.getGeocoderClient().getAddressFromLatLng(this.key, latlng, this.language);
    }
}
