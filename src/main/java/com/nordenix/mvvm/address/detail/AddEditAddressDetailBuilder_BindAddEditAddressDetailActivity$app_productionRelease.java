package com.nordenix.mvvm.address.detail;

import dagger.android.b;

public abstract class AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease {
  /**
   * Private constructor, so this type is used only as a binding declaration.
   */
  private AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease() {}

  /**
   * Binds the activity's subcomponent factory as the injector factory for
   * AddEditAddressDetailActivity.
   */
  abstract b.a<?> bindAndroidInjectorFactory(AddEditAddressDetailActivitySubcomponent.Factory builder);

  public interface AddEditAddressDetailActivitySubcomponent extends b<AddEditAddressDetailActivity> {
    interface Factory extends b.a<AddEditAddressDetailActivity> {}
  }
}
