/*
 * Dagger module that has Dagger generate an injector for SearchAddressActivity from the search
 * package, so that activity can be injected.
 */
package com.nordenix.mvvm.address.detail

import com.nordenix.mvvm.address.search.SearchAddressActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchAddressBuilder {
    @ContributesAndroidInjector
    internal abstract fun bindSearchAddressActivity(): SearchAddressActivity
}
