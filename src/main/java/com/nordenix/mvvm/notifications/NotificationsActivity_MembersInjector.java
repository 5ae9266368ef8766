/*
 * Fills the injectable fields of a NotificationsActivity from four providers kept since
 * construction. injectMembers draws one value from each provider. The Android injector is set
 * through DaggerAppCompatActivity's members injector. The image loader, Amplitude and view-model
 * factory are set through the static helpers in this class, which assign the activity's fields
 * directly. The helpers are public and static, so a caller can set a single field without building
 * an injector.
 */
package com.nordenix.mvvm.notifications;

import androidx.lifecycle.ViewModelProvider;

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
public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Amplitude> amplitudeProvider;

  // Supplies a general ViewModelProvider.Factory rather than a factory tied to one view-model
  // type.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Amplitude> amplitudeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.amplitudeProvider = amplitudeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Amplitude> amplitudeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationsActivity_MembersInjector(androidInjectorProvider, imageLoaderProvider, amplitudeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Each provider is asked once per injectMembers call, in the order shown. The view-model
    // factory is written last, after the image loader and Amplitude.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAmplitude(instance, amplitudeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(NotificationsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAmplitude(NotificationsActivity instance, Amplitude amplitude) {
    instance.amplitude = amplitude;
  }

  // Writes the field directly, so viewModelFactory must stay accessible from this package.
  public static void injectViewModelFactory(NotificationsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
