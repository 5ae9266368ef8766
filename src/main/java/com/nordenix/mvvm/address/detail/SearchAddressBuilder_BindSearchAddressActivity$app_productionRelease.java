package com.nordenix.mvvm.address.detail;

import com.nordenix.mvvm.address.search.SearchAddressActivity;

import dagger.android.b;

/**
 * This file sits in the address.detail package but binds SearchAddressActivity from
 * address.search.
 */
public abstract class SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease {
  private SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease() {}

  /**
   * Binds the subcomponent factory as the injector factory for SearchAddressActivity.
   */
  abstract b.a<?> bindAndroidInjectorFactory(SearchAddressActivitySubcomponent.Factory builder);

  public interface SearchAddressActivitySubcomponent extends b<SearchAddressActivity> {
    interface Factory extends b.a<SearchAddressActivity> {}
  }
}
