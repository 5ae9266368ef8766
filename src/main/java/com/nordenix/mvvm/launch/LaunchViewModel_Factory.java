/*
 * Builds a LaunchViewModel from three dependencies: Amplitude, SessionRepository and
 * StoreRepository. Each one has its own provider. get() takes one value from each provider and
 * hands all three to the view model's constructor, creating a new view model on each call. The
 * static newInstance creates a view model directly from values the caller already holds.
 */
package com.nordenix.mvvm.launch;

import com.nordenix.common.amplitude.Amplitude;
import com.nordenix.data.repositories.session.SessionRepository;
import com.nordenix.data.repositories.store.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
    private final Provider<Amplitude> amplitudeProvider;

    private final Provider<SessionRepository> sessionRepositoryProvider;

    private final Provider<StoreRepository> storeRepositoryProvider;

    public LaunchViewModel_Factory(final Provider<Amplitude> amplitudeProvider,
            final Provider<SessionRepository> sessionRepositoryProvider,
            final Provider<StoreRepository> storeRepositoryProvider) {
        this.amplitudeProvider = amplitudeProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static LaunchViewModel_Factory create(final Provider<Amplitude> amplitudeProvider,
            final Provider<SessionRepository> sessionRepositoryProvider,
            final Provider<StoreRepository> storeRepositoryProvider) {
        return new LaunchViewModel_Factory(amplitudeProvider, sessionRepositoryProvider, storeRepositoryProvider);
    }

    /**
     * The arguments must stay in this order to match the constructor: amplitude, then session
     * repository, then store repository.
     */
    public static LaunchViewModel newInstance(final Amplitude amplitude,
            final SessionRepository sessionRepository, final StoreRepository storeRepository) {
        return new LaunchViewModel(amplitude, sessionRepository, storeRepository);
    }

    @Override
    public LaunchViewModel get() {
        // The providers are called left to right, so the Amplitude instance is obtained before
        // either repository. A provider that throws stops construction before the later providers
        // run.
        return newInstance(amplitudeProvider.get(), sessionRepositoryProvider.get(), storeRepositoryProvider.get());
    }
}
