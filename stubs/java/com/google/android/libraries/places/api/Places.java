package com.google.android.libraries.places.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Places SDK entry point (the SDK is served only in versions that need a newer
 * Android toolchain than this build links, and it talks to Google's servers): the client it creates
 * searches the places that the replacement backend keeps, at the server that the app's base-URL
 * setting names (preference "key_debug_base_url" of the app's "com.nordenix" preferences). The
 * current place is looked up around the device's last known location (LocationManager).
 */
public final class Places {
  private static final String PREFERENCES = "com.nordenix";
  private static final String KEY_BASE_URL = "key_debug_base_url";

  private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "places");
    thread.setDaemon(true);
    return thread;
  });

  private static volatile boolean initialized;

  private Places() {
  }

  /**
   * The context and apiKey are ignored; only the flag is set, so isInitialized turns true with any
   * key, even null.
   */
  public static void initialize(Context context, String apiKey) {
    initialized = true;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  /**
   * Nothing checks that initialize ran first, unlike the SDK, which throws IllegalStateException
   * then.
   */
  public static PlacesClient createClient(Context context) {
    return new BackendPlacesClient(context.getApplicationContext());
  }

  /** The client: each call is one GET on the backend's places/ routes, off the main thread. */
  private static final class BackendPlacesClient implements PlacesClient {
    private final Context context;

    BackendPlacesClient(Context context) {
      this.context = context;
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
      return call(() -> new FetchPlaceResponse(
          place(get("places/" + encode(request.getPlaceId()) + "/").getAsJsonObject(),
              request.getPlaceFields())));
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
        FindAutocompletePredictionsRequest request) {
      StringBuilder path = new StringBuilder("places/autocomplete/?input=")
          .append(encode(request.getQuery()));
      if (request.getCountry() != null) {
        path.append("&country=").append(encode(request.getCountry()));
      }
      if (request.getLocationBias() instanceof RectangularBounds) {
        RectangularBounds bounds = (RectangularBounds) request.getLocationBias();
        // Each corner becomes lat,lng with six decimals, so bounds from (1.5, 2) to (3, 4) give
        // 1.500000,2.000000|3.000000,4.000000 before URL encoding.
        path.append("&bounds=").append(encode(latLng(bounds.getSouthwest()) + "|"
            + latLng(bounds.getNortheast())));
      }
      return call(() -> {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (JsonElement element : get(path.toString()).getAsJsonArray()) {
          JsonObject prediction = element.getAsJsonObject();
          predictions.add(new AutocompletePrediction(string(prediction, "place_id"),
              string(prediction, "primary_text"), string(prediction, "secondary_text")));
        }
        return new FindAutocompletePredictionsResponse(predictions);
      });
    }

    @SuppressLint("MissingPermission")
    @Override
    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
      LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      Location location = null;
      for (String provider : manager.getProviders(true)) {
        Location last = manager.getLastKnownLocation(provider);
        if (last != null && (location == null || last.getTime() > location.getTime())) {
          location = last;
        }
      }
      if (location == null) {
        TaskCompletionSource<FindCurrentPlaceResponse> source = new TaskCompletionSource<>();
        // Fails at once, before any request, with an IllegalStateException; the SDK reports its
        // task failures as ApiException.
        source.setException(new IllegalStateException("The device location is unknown."));
        return source.getTask();
      }
      String path = "places/nearby/?location="
          + encode(latLng(new LatLng(location.getLatitude(), location.getLongitude())));
      return call(() -> {
        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        for (JsonElement element : get(path).getAsJsonArray()) {
          JsonObject likelihood = element.getAsJsonObject();
          likelihoods.add(new PlaceLikelihood(
              place(likelihood.getAsJsonObject("place"), request.getPlaceFields()),
              likelihood.get("likelihood").getAsDouble()));
        }
        return new FindCurrentPlaceResponse(likelihoods);
      });
    }

    private static <T> Task<T> call(Callable<T> work) {
      TaskCompletionSource<T> source = new TaskCompletionSource<>();
      EXECUTOR.execute(() -> {
        try {
          source.setResult(work.call());
        } catch (Exception e) {
          // Any failure, such as the IOException from get or a JSON cast error, goes to the task
          // as it is, not wrapped in an ApiException.
          source.setException(e);
        }
      });
      return source.getTask();
    }

    private JsonElement get(String path) throws IOException {
      // Read from preferences on every call, so a changed server applies to the next request; base
      // and path are joined as they are, so the base needs its trailing slash.
      String base = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
          .getString(KEY_BASE_URL, null);
      if (base == null) {
        throw new IOException("No places server is set.");
      }
      HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
      try {
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
          throw new IOException("Places server answered " + connection.getResponseCode());
        }
        try (InputStreamReader reader =
                 new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
          return JsonParser.parseReader(reader);
        }
      } finally {
        connection.disconnect();
      }
    }

    /**
     * {place_id, name, address, lat, lng, types: [..], address_components: [{name, types}]}; as
     * with the SDK, only the requested fields are filled, the others are null.
     */
    private static Place place(JsonObject json, List<Place.Field> fields) {
      List<Place.Type> types = new ArrayList<>();
      for (JsonElement type : array(json, "types")) {
        try {
          types.add(Place.Type.valueOf(type.getAsString().toUpperCase(Locale.ROOT)));
        } catch (IllegalArgumentException e) {
          types.add(Place.Type.OTHER);
        }
      }
      List<AddressComponent> components = new ArrayList<>();
      for (JsonElement element : array(json, "address_components")) {
        JsonObject component = element.getAsJsonObject();
        List<String> componentTypes = new ArrayList<>();
        for (JsonElement type : array(component, "types")) {
          componentTypes.add(type.getAsString());
        }
        components.add(new AddressComponent(string(component, "name"), componentTypes));
      }
      return new Place(
          fields.contains(Place.Field.ID) ? string(json, "place_id") : null,
          fields.contains(Place.Field.NAME) ? string(json, "name") : null,
          fields.contains(Place.Field.ADDRESS) ? string(json, "address") : null,
          fields.contains(Place.Field.LAT_LNG)
              ? new LatLng(json.get("lat").getAsDouble(), json.get("lng").getAsDouble()) : null,
          fields.contains(Place.Field.TYPES) ? types : null,
          fields.contains(Place.Field.ADDRESS_COMPONENTS) ? new AddressComponents(components) : null);
    }

    private static JsonArray array(JsonObject json, String key) {
      return json.has(key) && json.get(key).isJsonArray() ? json.getAsJsonArray(key) : new JsonArray();
    }

    private static String string(JsonObject json, String key) {
      return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static String latLng(LatLng latLng) {
      return String.format(Locale.ROOT, "%f,%f", latLng.latitude, latLng.longitude);
    }

    private static String encode(String value) {
      try {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
