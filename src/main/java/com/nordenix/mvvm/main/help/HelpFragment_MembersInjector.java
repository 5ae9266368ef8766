/*
 * Fills the injectable fields of a HelpFragment from four providers, which the constructor or
 * create stores. injectMembers draws one value from each provider and writes them in a fixed
 * order. The Android injector and the view-model factory go through the members injectors of
 * DaggerFragment and NordenixFragment. The image loader and Amplitude go through the static
 * helpers here, which assign the fragment's fields directly.
 */
package com.nordenix.mvvm.main.help;

import androidx.lifecycle.ViewModelProvider;

import com.nordenix.NordenixFragment_MembersInjector;
import com.nordenix.common.amplitude.Amplitude;
import com.nordenix.util.ImageLoader;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Amplitude> amplitudeProvider;

  public HelpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Amplitude> amplitudeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Amplitude> amplitudeProvider) {
    return new HelpFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, imageLoaderProvider, amplitudeProvider);
  }

  // Each provider is asked once per call, so injecting a fragment a second time draws fresh values
  // from all four providers.
  @Override
  public void injectMembers(HelpFragment instance) {
    // The fields handled by the DaggerFragment and NordenixFragment injectors are written before
    // the two fields this class sets itself.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NordenixFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAmplitude(instance, amplitudeProvider.get());
  }

  // Public and static, so a caller can set this one field without building an injector; the
  // assignment needs imageLoader to be visible from this package.
  public static void injectImageLoader(HelpFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAmplitude(HelpFragment instance, Amplitude amplitude) {
    instance.amplitude = amplitude;
  }
}
