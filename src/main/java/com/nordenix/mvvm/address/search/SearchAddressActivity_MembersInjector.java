/*
 * Fills a search-address activity's injectable fields. Four providers are stored at construction.
 * injectMembers pulls one value from each and writes the Android injector first, then the
 * view-model factory, Amplitude and the PlacesClient. The static helpers each write one field
 * directly, so those fields must stay visible in this package.
 */
package com.nordenix.mvvm.address.search;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.nordenix.common.amplitude.Amplitude;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAddressActivity_MembersInjector implements MembersInjector<SearchAddressActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Yields the Factory the activity uses to build its view model with a LatLng of its choosing.
   */
  private final Provider<SearchAddressViewModel.Factory> searchAddressViewModelFactoryProvider;

  private final Provider<Amplitude> amplitudeProvider;

  /**
   * The PlacesClient comes from the graph, so the activity does not create its own client.
   */
  private final Provider<PlacesClient> placesClientProvider;

  public SearchAddressActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchAddressViewModel.Factory> searchAddressViewModelFactoryProvider,
      Provider<Amplitude> amplitudeProvider, Provider<PlacesClient> placesClientProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.searchAddressViewModelFactoryProvider = searchAddressViewModelFactoryProvider;
    this.amplitudeProvider = amplitudeProvider;
    this.placesClientProvider = placesClientProvider;
  }

  public static MembersInjector<SearchAddressActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchAddressViewModel.Factory> searchAddressViewModelFactoryProvider,
      Provider<Amplitude> amplitudeProvider, Provider<PlacesClient> placesClientProvider) {
    return new SearchAddressActivity_MembersInjector(androidInjectorProvider, searchAddressViewModelFactoryProvider, amplitudeProvider, placesClientProvider);
  }

  @Override
  public void injectMembers(SearchAddressActivity instance) {
    // The androidInjector field lives in the DaggerAppCompatActivity base, so it goes through that
    // class's helper. The other three fields are assigned in this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSearchAddressViewModelFactory(instance, searchAddressViewModelFactoryProvider.get());
    injectAmplitude(instance, amplitudeProvider.get());
    injectPlacesClient(instance, placesClientProvider.get());
  }

  public static void injectSearchAddressViewModelFactory(SearchAddressActivity instance,
      SearchAddressViewModel.Factory searchAddressViewModelFactory) {
    instance.searchAddressViewModelFactory = searchAddressViewModelFactory;
  }

  public static void injectAmplitude(SearchAddressActivity instance, Amplitude amplitude) {
    instance.amplitude = amplitude;
  }

  public static void injectPlacesClient(SearchAddressActivity instance,
      PlacesClient placesClient) {
    // A later injectMembers call overwrites this with whatever placesClientProvider returns then.
    instance.placesClient = placesClient;
  }
}
