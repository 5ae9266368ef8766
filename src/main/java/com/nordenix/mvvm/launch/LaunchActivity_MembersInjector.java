/*
 * Fills in the fields of a LaunchActivity after the activity has been constructed. injectMembers
 * first sets the AndroidInjector declared in the DaggerAppCompatActivity superclass, then the
 * Amplitude instance, then the ViewModelProvider.Factory. Each value is taken from its provider at
 * the time of injection. The static inject methods let callers set a single field by hand, and
 * they assign the activity's fields directly, so those fields must be visible within this package.
 */
package com.nordenix.mvvm.launch;

import androidx.lifecycle.ViewModelProvider;

import com.nordenix.common.amplitude.Amplitude;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
    /**
     * Gives the dispatching injector that the activity passes on to classes injected through it.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<Amplitude> amplitudeProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LaunchActivity_MembersInjector(
            final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            final Provider<Amplitude> amplitudeProvider,
            final Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.amplitudeProvider = amplitudeProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LaunchActivity> create(
            final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            final Provider<Amplitude> amplitudeProvider,
            final Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LaunchActivity_MembersInjector(androidInjectorProvider, amplitudeProvider, viewModelFactoryProvider);
    }

    /**
     * Performs the injection once for the given activity. Each provider is queried per call, so
     * two activities can receive different objects unless those providers are scoped.
     */
    @Override
    public void injectMembers(final LaunchActivity instance) {
        // The superclass member is set first, so that the base-class injector is in place before
        // any of LaunchActivity's own fields are filled in.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectAmplitude(instance, amplitudeProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly without a null check. A null Amplitude passed here stays in the
     * field.
     */
    public static void injectAmplitude(final LaunchActivity instance, final Amplitude amplitude) {
        instance.amplitude = amplitude;
    }

    /**
     * Assigns the factory the activity uses to obtain its view models. If this is skipped, the
     * field keeps its default value.
     */
    public static void injectViewModelFactory(final LaunchActivity instance,
            final ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
