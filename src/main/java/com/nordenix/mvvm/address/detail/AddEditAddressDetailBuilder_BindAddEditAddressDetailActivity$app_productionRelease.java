/*
 * Binds the address detail activity's subcomponent factory as the AndroidInjector factory for that
 * activity. The private constructor means the holder is never instantiated; only the abstract
 * binding and the nested interfaces matter.
 */
package com.nordenix.mvvm.address.detail;

import dagger.android.AndroidInjector;

public abstract class AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease {
  private AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddEditAddressDetailActivitySubcomponent.Factory builder);

  public interface AddEditAddressDetailActivitySubcomponent extends AndroidInjector<AddEditAddressDetailActivity> {
    interface Factory extends AndroidInjector.Factory<AddEditAddressDetailActivity> {}
  }
}
