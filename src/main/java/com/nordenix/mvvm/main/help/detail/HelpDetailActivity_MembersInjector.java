/*
 * Fills the injectable fields of a HelpDetailActivity from four providers kept since construction.
 * injectMembers draws one value from each provider. It sets the Android injector through
 * DaggerAppCompatActivity's members injector, then sets the view-model factory, image loader and
 * Amplitude through this class's static helpers. Unlike the help fragment, the activity receives a
 * HelpDetailViewModel.Factory rather than a general ViewModelProvider.Factory, so it can build its
 * view model from a SubCategory it supplies when calling create.
 */
package com.nordenix.mvvm.main.help.detail;

import com.nordenix.common.amplitude.Amplitude;
import com.nordenix.util.ImageLoader;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpDetailActivity_MembersInjector implements MembersInjector<HelpDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Supplies the factory that turns a SubCategory into a HelpDetailViewModel; that factory fetches
  // the repository itself.
  private final Provider<HelpDetailViewModel.Factory> helpDetailViewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Amplitude> amplitudeProvider;

  public HelpDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HelpDetailViewModel.Factory> helpDetailViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Amplitude> amplitudeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.helpDetailViewModelFactoryProvider = helpDetailViewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  public static MembersInjector<HelpDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HelpDetailViewModel.Factory> helpDetailViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Amplitude> amplitudeProvider) {
    return new HelpDetailActivity_MembersInjector(androidInjectorProvider, helpDetailViewModelFactoryProvider, imageLoaderProvider, amplitudeProvider);
  }

  // Each provider's get is called exactly once per injection, in the order below.
  @Override
  public void injectMembers(HelpDetailActivity instance) {
    // The inherited Android injector field is set first, before the three fields that this class's
    // helpers assign directly.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHelpDetailViewModelFactory(instance, helpDetailViewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAmplitude(instance, amplitudeProvider.get());
  }

  // Assigns the field directly, so helpDetailViewModelFactory must stay accessible from this
  // package.
  public static void injectHelpDetailViewModelFactory(HelpDetailActivity instance,
      HelpDetailViewModel.Factory helpDetailViewModelFactory) {
    instance.helpDetailViewModelFactory = helpDetailViewModelFactory;
  }

  public static void injectImageLoader(HelpDetailActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAmplitude(HelpDetailActivity instance, Amplitude amplitude) {
    instance.amplitude = amplitude;
  }
}
