/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): delivery addresses for both stacks: a store's addresses (list,
 * create, update, delete) and the address form; delivery contacts (list, create, update); and the
 * outside services the address screens ask about places: Google's reverse geocoding (at the
 * geocoding base URL setting, "maps/api/geocode/json") and the Places stand-in's search, nearby
 * and details calls ("places/..."), both over the seed's places.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class AddressRoutes extends Routes {

    /** A reverse geocode finds the nearest place within this distance, or nothing. */
    private static final double GEOCODE_RADIUS_KM = 2;
    /** Nearby places lie within this distance. */
    private static final double NEARBY_RADIUS_KM = 5;

    AddressRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("stores/{store_id}/delivery_addresses/", this::listAddresses);
        router.post("stores/{store_id}/delivery_addresses/", this::createAddress);
        router.put("stores/{store_id}/delivery_addresses/{delivery_address_id}/", this::updateAddress);
        router.delete("stores/{store_id}/delivery_addresses/{delivery_address_id}/", this::deleteAddress);
        router.post("stores/{store_id}/delivery_addresses/address-form/", this::addressForm);
        router.get("stores/{store_id}/delivery_contacts/", this::listContacts);
        router.post("stores/{store_id}/delivery_contacts/", this::createContact);
        router.put("stores/{store_id}/delivery_contacts/{delivery_contact_id}/", this::updateContact);
        router.get("maps/api/geocode/json", this::geocode);
        router.get("places/autocomplete/", this::autocomplete);
        router.get("places/nearby/", this::nearby);
        router.get("places/{place_id}/", this::placeDetails);
    }

    // ---- delivery addresses -----------------------------------------------------------------

    /** [DeliveryAddressData], in the order they were added. */
    private Reply listAddresses(Request request) {
        return Reply.ok(Json.array(store(request).addresses));
    }

    /** CreateAddressRequest -> DeliveryAddress; a default address (or the store's first) clears the others' flag. */
    private Reply createAddress(Request request) {
        State.Store store = store(request);
        JsonObject body = request.object();
        JsonObject address = new JsonObject();
        address.addProperty("id", state.newId());
        address.addProperty("store", store.id);
        address.addProperty("image", "");
        address.addProperty("is_editable", true);
        apply(address, body);
        if (store.addresses.isEmpty()) address.addProperty("is_default", true);
        if (Json.bool(address, "is_default")) clearDefault(store.addresses);
        store.addresses.add(address);
        return Reply.created(address);
    }

    private Reply updateAddress(Request request) {
        State.Store store = store(request);
        JsonObject address = address(store, request.param("delivery_address_id"));
        JsonObject changed = address.deepCopy();
        apply(changed, request.object());
        if (Json.bool(changed, "is_default")) clearDefault(store.addresses);
        for (String key : changed.keySet()) address.add(key, changed.get(key));
        return Reply.ok(address);
    }

    private Reply deleteAddress(Request request) {
        State.Store store = store(request);
        store.addresses.remove(address(store, request.param("delivery_address_id")));
        return Reply.okEmptyObject();
    }

    /** AddressFormResponse {location_types, road_types}; an unknown delivery_address_id is a 404. */
    private Reply addressForm(Request request) {
        State.Store store = store(request);
        String id = Json.string(request.object(), "delivery_address_id");
        if (id != null) address(store, id);
        return Reply.ok(state.addressForm.deepCopy());
    }

    private JsonObject address(State.Store store, String id) {
        for (JsonObject address : store.addresses) if (id.equals(Json.string(address, "id"))) return address;
        throw ApiError.notFound("Alamat tidak ditemukan.");
    }

    /** Checks the request's fields as the form requires them, then writes them. */
    private void apply(JsonObject address, JsonObject body) {
        ApiError error = ApiError.validation();
        String line1 = Json.string(body, "line1");
        String contactName = Json.string(body, "contact_name");
        String contactPhone = Json.string(body, "contact_phone");
        String locationType = Json.string(body, "location_type");
        String roadType = Json.string(body, "road_type");
        if (line1 == null) error.and("line1", "Alamat wajib diisi.");
        if (contactName == null) error.and("contact_name", "Nama penerima wajib diisi.");
        if (contactPhone == null) error.and("contact_phone", "Nomor telepon penerima wajib diisi.");
        if (!formHas("location_types", locationType)) error.and("location_type", "Jenis lokasi tidak valid.");
        if (!formHas("road_types", roadType)) error.and("road_type", "Jenis jalan tidak valid.");
        if (!body.has("lat") || !body.has("lng")) error.and("lat", "Lokasi wajib diisi.");
        if (error.any()) throw error;
        String city = Json.string(body, "city");
        address.addProperty("line1", line1);
        address.addProperty("address", city == null ? line1 : line1 + ", " + city);
        address.addProperty("city", city);
        address.addProperty("postcode", Json.string(body, "postcode"));
        address.addProperty("contact_name", contactName);
        address.addProperty("contact_phone", contactPhone);
        address.addProperty("notes", Json.string(body, "notes") == null ? "" : Json.string(body, "notes"));
        address.addProperty("lat", Json.number(body, "lat"));
        address.addProperty("lng", Json.number(body, "lng"));
        address.addProperty("location_type", locationType);
        address.addProperty("road_type", roadType);
        address.addProperty("is_default", Json.bool(body, "is_default"));
    }

    private boolean formHas(String list, String id) {
        if (id == null) return false;
        for (JsonElement element : state.addressForm.getAsJsonArray(list)) {
            if (id.equals(Json.string(element.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    private static void clearDefault(List<JsonObject> items) {
        for (JsonObject item : items) item.addProperty("is_default", false);
    }

    // ---- delivery contacts ------------------------------------------------------------------

    /** [DeliveryContactData {id, name, phone, is_default}]. */
    private Reply listContacts(Request request) {
        return Reply.ok(Json.array(store(request).contacts));
    }

    /** DeliveryContactRequest {name, phone, is_default} -> DeliveryContactData. */
    private Reply createContact(Request request) {
        State.Store store = store(request);
        JsonObject contact = new JsonObject();
        contact.addProperty("id", state.newId());
        applyContact(store, contact, request.object());
        store.contacts.add(contact);
        return Reply.created(contact);
    }

    private Reply updateContact(Request request) {
        State.Store store = store(request);
        String id = request.param("delivery_contact_id");
        for (JsonObject contact : store.contacts) {
            if (id.equals(Json.string(contact, "id"))) {
                applyContact(store, contact, request.object());
                return Reply.ok(contact);
            }
        }
        throw ApiError.notFound("Kontak tidak ditemukan.");
    }

    /** A default contact becomes the store's default_delivery_contact. */
    private void applyContact(State.Store store, JsonObject contact, JsonObject body) {
        String name = Json.string(body, "name");
        String phone = Json.string(body, "phone");
        ApiError error = ApiError.validation();
        if (name == null) error.and("name", "Nama kontak wajib diisi.");
        if (phone == null) error.and("phone", "Nomor telepon kontak wajib diisi.");
        if (error.any()) throw error;
        boolean isDefault = Json.bool(body, "is_default");
        if (isDefault) clearDefault(store.contacts);
        contact.addProperty("name", name);
        contact.addProperty("phone", phone);
        contact.addProperty("is_default", isDefault);
        if (isDefault) {
            store.default_delivery_contact = contact;
        } else if (store.default_delivery_contact == contact) {
            store.default_delivery_contact = null;
        }
    }

    // ---- places: geocoding and the Places stand-in ------------------------------------------

    /**
     * Google's reverse geocoding ({@code latlng=lat,lng}): the nearest place within 2 km, as
     * {status, results: [{formatted_address, geometry.location, address_components, place_id}]};
     * forward geocoding ({@code address=}) answers the places whose name or address holds it.
     */
    private Reply geocode(Request request) {
        List<JsonObject> found = new ArrayList<>();
        String latlng = request.query("latlng");
        if (latlng != null) {
            // A malformed latlng gets a 400 with this backend's error body. Google instead answers
            // with a JSON body whose status is INVALID_REQUEST.
            double[] point = point(latlng);
            JsonObject nearest = null;
            for (JsonObject place : state.places) {
                // Only the single nearest seeded place within 2 km comes back. Google's reverse
                // geocoding usually returns several results of different granularity for one
                // point.
                if (distanceKm(point, place) <= GEOCODE_RADIUS_KM
                        && (nearest == null || distanceKm(point, place) < distanceKm(point, nearest))) {
                    nearest = place;
                }
            }
            if (nearest != null) found.add(nearest);
        } else {
            // Forward geocoding here is only a case-insensitive substring match on the seeded
            // places' names and addresses, not Google's address parsing.
            found.addAll(matching(request.query("address")));
        }
        JsonArray results = new JsonArray();
        for (JsonObject place : found) {
            JsonObject result = new JsonObject();
            result.addProperty("place_id", Json.string(place, "place_id"));
            result.addProperty("formatted_address", Json.string(place, "address"));
            JsonObject location = new JsonObject();
            location.addProperty("lat", Json.number(place, "lat"));
            location.addProperty("lng", Json.number(place, "lng"));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            // location_type is always ROOFTOP here. Google varies it between ROOFTOP,
            // RANGE_INTERPOLATED, GEOMETRIC_CENTER and APPROXIMATE by how precise the match is.
            geometry.addProperty("location_type", "ROOFTOP");
            result.add("geometry", geometry);
            JsonArray components = new JsonArray();
            for (JsonElement component : components(place)) {
                JsonObject googleComponent = new JsonObject();
                googleComponent.addProperty("long_name", Json.string(component.getAsJsonObject(), "name"));
                // short_name repeats long_name here, whereas Google often gives an abbreviation in
                // short_name.
                googleComponent.addProperty("short_name", Json.string(component.getAsJsonObject(), "name"));
                googleComponent.add("types", component.getAsJsonObject().get("types"));
                components.add(googleComponent);
            }
            result.add("address_components", components);
            result.add("types", place.get("types"));
            results.add(result);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        json.add("results", results);
        return Reply.ok(json);
    }

    /**
     * [{place_id, primary_text, secondary_text}] of the places whose name or address holds the
     * input, in the given country; those inside the bounds ("swlat,swlng|nelat,nelng") come first.
     */
    private Reply autocomplete(Request request) {
        String country = request.query("country");
        String bounds = request.query("bounds");
        List<JsonObject> places = new ArrayList<>();
        for (JsonObject place : matching(request.query("input"))) {
            if (country == null || country.equalsIgnoreCase(Json.string(place, "country"))) places.add(place);
        }
        if (bounds != null && bounds.contains("|")) {
            double[] southwest = point(bounds.substring(0, bounds.indexOf('|')));
            double[] northeast = point(bounds.substring(bounds.indexOf('|') + 1));
            places.sort(Comparator.comparing(place -> !(Json.number(place, "lat") >= southwest[0]
                    && Json.number(place, "lat") <= northeast[0] && Json.number(place, "lng") >= southwest[1]
                    && Json.number(place, "lng") <= northeast[1])));
        }
        List<JsonObject> predictions = new ArrayList<>();
        for (JsonObject place : places) {
            JsonObject prediction = new JsonObject();
            prediction.addProperty("place_id", Json.string(place, "place_id"));
            prediction.addProperty("primary_text", Json.string(place, "name"));
            prediction.addProperty("secondary_text", Json.string(place, "address"));
            predictions.add(prediction);
        }
        return Reply.ok(Json.array(predictions));
    }

    /** [{place, likelihood}] of the places within 5 km of location=lat,lng, nearest first. */
    private Reply nearby(Request request) {
        double[] point = point(request.query("location"));
        List<JsonObject> places = new ArrayList<>();
        for (JsonObject place : state.places) if (distanceKm(point, place) <= NEARBY_RADIUS_KM) places.add(place);
        places.sort(Comparator.comparingDouble(place -> distanceKm(point, place)));
        List<JsonObject> likelihoods = new ArrayList<>();
        for (JsonObject place : places) {
            JsonObject likelihood = new JsonObject();
            likelihood.add("place", placeJson(place));
            likelihood.addProperty("likelihood", 1 / (1 + distanceKm(point, place)));
            likelihoods.add(likelihood);
        }
        return Reply.ok(Json.array(likelihoods));
    }

    /** {place_id, name, address, lat, lng, types, address_components: [{name, types}]}. */
    private Reply placeDetails(Request request) {
        for (JsonObject place : state.places) {
            if (request.param("place_id").equals(Json.string(place, "place_id"))) return Reply.ok(placeJson(place));
        }
        throw ApiError.notFound("Tempat tidak ditemukan.");
    }

    private JsonObject placeJson(JsonObject place) {
        JsonObject json = new JsonObject();
        for (String key : new String[] {"place_id", "name", "address", "lat", "lng", "types"}) json.add(key, place.get(key));
        json.add("address_components", components(place));
        return json;
    }

    /** The place's city (locality) and postcode (postal_code) as address components. */
    private static JsonArray components(JsonObject place) {
        JsonArray components = new JsonArray();
        String[][] parts = {{"city", "locality"}, {"postcode", "postal_code"}};
        for (String[] part : parts) {
            String name = Json.string(place, part[0]);
            if (name == null) continue;
            JsonObject component = new JsonObject();
            component.addProperty("name", name);
            JsonArray types = new JsonArray();
            types.add(part[1]);
            component.add("types", types);
            components.add(component);
        }
        return components;
    }

    private List<JsonObject> matching(String text) {
        List<JsonObject> found = new ArrayList<>();
        if (text == null || text.isBlank()) return found;
        String needle = text.trim().toLowerCase(Locale.ROOT);
        for (JsonObject place : state.places) {
            String name = Json.string(place, "name");
            String address = Json.string(place, "address");
            if ((name != null && name.toLowerCase(Locale.ROOT).contains(needle))
                    || (address != null && address.toLowerCase(Locale.ROOT).contains(needle))) found.add(place);
        }
        return found;
    }

    /** "lat,lng" -> {lat, lng}; 400 when it is not one. */
    private static double[] point(String text) {
        try {
            String[] parts = text.split(",");
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw ApiError.badRequest(ApiError.NON_FIELD, "Lokasi tidak valid: " + text);
        }
    }

    /** Great-circle distance in km. */
    private static double distanceKm(double[] point, JsonObject place) {
        double lat1 = Math.toRadians(point[0]);
        double lat2 = Math.toRadians(Json.number(place, "lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Json.number(place, "lng") - point[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
