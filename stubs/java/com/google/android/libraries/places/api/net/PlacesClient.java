package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Places SDK client (see Places): the calls the address screens make. Listeners
 * added to the returned tasks run on the main thread, as with the SDK.
 */
public interface PlacesClient {
  Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

  Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
      FindAutocompletePredictionsRequest request);

  Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
