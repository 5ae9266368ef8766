/*
 * Maps a geocoding reply with a status and a list of results, and reads address details from the
 * first result only. Each public getter checks hasResults first and falls back to an empty string
 * or a 0,0 LatLng, so callers get a value even when there are no results. Result does the
 * extraction: it builds the LatLng from its geometry and scans its address components by type for
 * locality and postal code.
 */
package com.nordenix.webservices.responses;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GeocodingResponse {

    /**
     * Type tags matched exactly against each address component's types list.
     */
    private static final String COMPONENT_LOCALITY = "locality";
    private static final String COMPONENT_SUB_LOCALITY = "sublocality";
    private static final String COMPONENT_POSTAL_CODE = "postal_code";

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("results")
    private List<Result> results = null;

    /**
     * Callers must check hasResults first, because a null or empty list fails here.
     */
    private Result getFirstResult() {
        return results.get(0);
    }


    public boolean hasResults() {
        return results != null && results.size() > 0;
    }

    public String getFormattedAddress() {
        if (hasResults()) {
            return getFirstResult().getFormattedAddress();
        } else {
            return "";
        }
    }

    public LatLng  getLatLng() {
        if (hasResults()) {
            return getFirstResult().getLatLng();
        } else {
            // The same 0,0 fallback comes from Result when its geometry or location is missing, so
            // both cases look alike to the caller.
            return new LatLng(0d,0d);
        }
    }

    public String getLocality() {
        if (hasResults()) {
            return getFirstResult().getLocality();
        } else {
            return "";
        }
    }

    public String getPostalCode() {
        if (hasResults()) {
            return getFirstResult().getPostalCode();
        } else {
            return "";
        }
    }

    public class AddressComponent {

        @Expose
        @SerializedName("long_name")
        public String longName;

        @Expose
        @SerializedName("short_name")
        public String shortName;

        @Expose
        @SerializedName("types")
        public List<String> types = null;
    }

    public class Geometry {

        @Expose
        @SerializedName("location")
        public Location location;

        @Expose
        @SerializedName("location_type")
        public String locationType;

    }

    public class Location {

        @Expose
        @SerializedName("lat")
        public Double lat = 0.0;

        @Expose
        @SerializedName("lng")
        public Double lng = 0.0;
    }

    /**
     * One geocoding match. The package-private getters here feed the outer class's public getters
     * for the first result.
     */
    public class Result {

        @Expose
        @SerializedName("address_components")
        public List<AddressComponent> addressComponents = new ArrayList<>();

        @Expose
        @SerializedName("formatted_address")
        public String formattedAddress;

        @Expose
        @SerializedName("geometry")
        public Geometry geometry;

        @Expose
        @SerializedName("place_id")
        public String placeId;

        @Expose
        @SerializedName("types")
        public List<String> types = new ArrayList<>();

        String getFormattedAddress() {
            return formattedAddress;
        }

        LatLng getLatLng() {
            if(geometry != null && geometry.location != null) {
                return new LatLng(geometry.location.lat, geometry.location.lng);
            } else {
                return new LatLng(0D,0D);
            }
        }

        /**
         * Returns the long name of the first component typed locality or sublocality, in list
         * order, so whichever comes first wins. Example: components [sublocality "Old Town",
         * locality "Springfield"] give "Old Town". Returns an empty string when none match.
         */
        String getLocality() {
            for (AddressComponent component : addressComponents) {
                if (component.types.contains(COMPONENT_LOCALITY) || component.types.contains(COMPONENT_SUB_LOCALITY)) {
                    return component.longName;
                }
            }
            return "";
        }

        /**
         * Same scan as getLocality, matching only the postal_code type.
         */
        String getPostalCode() {
            for (AddressComponent component : addressComponents) {
                if (component.types.contains(COMPONENT_POSTAL_CODE)) {
                    return component.longName;
                }
            }
            return "";
        }
    }



}
