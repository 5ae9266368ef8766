/*
 * Creates NordenixViewModelFactory from a map that links each ViewModel class to a provider of
 * that view model. get() takes the current map from its provider and passes it to the constructor.
 */
package com.nordenix.mvvm.inject;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class NordenixViewModelFactory_Factory implements Factory<NordenixViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public NordenixViewModelFactory_Factory(final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    public static NordenixViewModelFactory_Factory create(final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        return new NordenixViewModelFactory_Factory(creatorsProvider);
    }

    /**
     * Passes the map straight to the constructor. Whatever the map holds, empty or not, decides
     * which view model classes the resulting factory can build.
     */
    public static NordenixViewModelFactory newInstance(
            final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new NordenixViewModelFactory(creators);
    }

    @Override
    public NordenixViewModelFactory get() {
        // Builds a new NordenixViewModelFactory on every call, even if the map provider returns
        // the same map each time.
        return newInstance(creatorsProvider.get());
    }
}
