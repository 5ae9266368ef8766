/*
 * Fills the injectable fields of an address detail activity once the activity exists. The
 * constructor, or create, stores four providers. injectMembers then asks each provider for one
 * value and writes it into the activity: first the Android injector, then Amplitude, the
 * view-model factory and the store data source. Each static inject helper writes a single field,
 * so other code can set one dependency without building the whole injector.
 */
package com.nordenix.mvvm.address.detail;

import com.nordenix.common.amplitude.Amplitude;
import com.nordenix.data.repositories.store.StoreLocalDataSource;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditAddressDetailActivity_MembersInjector implements MembersInjector<AddEditAddressDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Amplitude> amplitudeProvider;

  /**
   * Holds the Factory interface, not a view model; the activity uses it to build its view model
   * with its own arguments.
   */
  private final Provider<AddEditAddressDetailViewModel.Factory> addEditAddressDetailViewModelFactoryProvider;

  private final Provider<StoreLocalDataSource> storeLocalDataSourceProvider;

  public AddEditAddressDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Amplitude> amplitudeProvider,
      Provider<AddEditAddressDetailViewModel.Factory> addEditAddressDetailViewModelFactoryProvider,
      Provider<StoreLocalDataSource> storeLocalDataSourceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.amplitudeProvider = amplitudeProvider;
    this.addEditAddressDetailViewModelFactoryProvider = addEditAddressDetailViewModelFactoryProvider;
    this.storeLocalDataSourceProvider = storeLocalDataSourceProvider;
  }

  public static MembersInjector<AddEditAddressDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Amplitude> amplitudeProvider,
      Provider<AddEditAddressDetailViewModel.Factory> addEditAddressDetailViewModelFactoryProvider,
      Provider<StoreLocalDataSource> storeLocalDataSourceProvider) {
    return new AddEditAddressDetailActivity_MembersInjector(androidInjectorProvider, amplitudeProvider, addEditAddressDetailViewModelFactoryProvider, storeLocalDataSourceProvider);
  }

  /**
   * Each provider's get() runs once per call, so injecting the same activity again replaces every
   * field with what the providers return at that moment.
   */
  @Override
  public void injectMembers(AddEditAddressDetailActivity instance) {
    // The androidInjector field belongs to the DaggerAppCompatActivity base, so it is set through
    // that class's own injector helper instead of by direct assignment.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAmplitude(instance, amplitudeProvider.get());
    injectAddEditAddressDetailViewModelFactory(instance, addEditAddressDetailViewModelFactoryProvider.get());
    injectStoreLocalDataSource(instance, storeLocalDataSourceProvider.get());
  }

  public static void injectAmplitude(AddEditAddressDetailActivity instance, Amplitude amplitude) {
    // The field is assigned directly, so amplitude must stay non-private in
    // AddEditAddressDetailActivity, and this class must stay in the same package.
    instance.amplitude = amplitude;
  }

  public static void injectAddEditAddressDetailViewModelFactory(
      AddEditAddressDetailActivity instance,
      AddEditAddressDetailViewModel.Factory addEditAddressDetailViewModelFactory) {
    instance.addEditAddressDetailViewModelFactory = addEditAddressDetailViewModelFactory;
  }

  public static void injectStoreLocalDataSource(AddEditAddressDetailActivity instance,
      StoreLocalDataSource storeLocalDataSource) {
    instance.storeLocalDataSource = storeLocalDataSource;
  }
}
