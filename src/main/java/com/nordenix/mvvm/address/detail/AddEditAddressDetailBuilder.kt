/*
 * Dagger module that has Dagger generate an injector for AddEditAddressDetailActivity, so that
 * activity can receive its dependencies.
 */
package com.nordenix.mvvm.address.detail

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddEditAddressDetailBuilder {
    @ContributesAndroidInjector
    internal abstract fun bindAddEditAddressDetailActivity(): AddEditAddressDetailActivity
}
