/*
 * Binds the search activity's subcomponent factory as the AndroidInjector factory for
 * SearchAddressActivity. The class sits in the detail package but serves the search screen, and
 * its private constructor prevents any instance.
 */
package com.nordenix.mvvm.address.detail;

import com.nordenix.mvvm.address.search.SearchAddressActivity;

import dagger.android.AndroidInjector;

public abstract class SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease {
  private SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchAddressActivitySubcomponent.Factory builder);

  public interface SearchAddressActivitySubcomponent extends AndroidInjector<SearchAddressActivity> {
    interface Factory extends AndroidInjector.Factory<SearchAddressActivity> {}
  }
}
