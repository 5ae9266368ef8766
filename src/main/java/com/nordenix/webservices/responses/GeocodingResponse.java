package com.nordenix.webservices.responses;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.t.a;
import com.google.gson.t.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Geocoding reply; every getter reads only the first result and falls back to an empty string, or
 * to 0,0 for coordinates, when there are no results.
 */
public class GeocodingResponse {

    private static final String COMPONENT_LOCALITY = "locality";
    private static final String COMPONENT_SUB_LOCALITY = "sublocality";
    private static final String COMPONENT_POSTAL_CODE = "postal_code";

    @a
    @c("status")
    public String status;

    @a
    @c("results")
    private List<Result> results = null;

    /**
     * Callers must check hasResults first, or this throws on a null or empty list.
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

        @a
        @c("long_name")
        public String longName;

        @a
        @c("short_name")
        public String shortName;

        @a
        @c("types")
        public List<String> types = null;
    }

    public class Geometry {

        @a
        @c("location")
        public Location location;

        @a
        @c("location_type")
        public String locationType;

    }

    /**
     * The coordinates default to 0.0, but a JSON null still replaces them with null, which then
     * fails when unboxed into LatLng.
     */
    public class Location {

        @a
        @c("lat")
        public Double lat = 0.0;

        @a
        @c("lng")
        public Double lng = 0.0;
    }

    public class Result {

        @a
        @c("address_components")
        public List<AddressComponent> addressComponents = new ArrayList<>();

        @a
        @c("formatted_address")
        public String formattedAddress;

        @a
        @c("geometry")
        public Geometry geometry;

        @a
        @c("place_id")
        public String placeId;

        @a
        @c("types")
        public List<String> types = new ArrayList<>();

        String getFormattedAddress() {
            return formattedAddress;
        }

        /**
         * A missing geometry or location gives 0,0, so 0,0 cannot be told apart from a real point
         * at that spot.
         */
        LatLng getLatLng() {
            if(geometry != null && geometry.location != null) {
                return new LatLng(geometry.location.lat, geometry.location.lng);
            } else {
                return new LatLng(0D,0D);
            }
        }

        String getLocality() {
            // The first component tagged as either a locality or a sublocality wins, in list
            // order. A component with null types throws here.
            for (AddressComponent component : addressComponents) {
                if (component.types.contains(COMPONENT_LOCALITY) || component.types.contains(COMPONENT_SUB_LOCALITY)) {
                    return component.longName;
                }
            }
            return "";
        }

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
