package com.nordenix.mvvm.launch;

import com.nordenix.common.amplitude.Amplitude;
import com.nordenix.data.repositories.session.SessionRepository;
import com.nordenix.data.repositories.store.StoreRepository;

import g.c.c;

import j.a.a;

public final class LaunchViewModel_Factory implements c<LaunchViewModel> {
    private final a<Amplitude> amplitudeProvider;

    private final a<SessionRepository> sessionRepositoryProvider;

    private final a<StoreRepository> storeRepositoryProvider;

    /**
     * Keeps providers instead of values, so the repositories are resolved only when a view model
     * is built.
     */
    public LaunchViewModel_Factory(final a<Amplitude> amplitudeProvider,
            final a<SessionRepository> sessionRepositoryProvider,
            final a<StoreRepository> storeRepositoryProvider) {
        this.amplitudeProvider = amplitudeProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static LaunchViewModel_Factory create(final a<Amplitude> amplitudeProvider,
            final a<SessionRepository> sessionRepositoryProvider,
            final a<StoreRepository> storeRepositoryProvider) {
        return new LaunchViewModel_Factory(amplitudeProvider, sessionRepositoryProvider, storeRepositoryProvider);
    }

    /**
     * Argument order must match the LaunchViewModel constructor: amplitude, session repository,
     * store repository.
     */
    public static LaunchViewModel newInstance(final Amplitude amplitude,
            final SessionRepository sessionRepository, final StoreRepository storeRepository) {
        return new LaunchViewModel(amplitude, sessionRepository, storeRepository);
    }

    @Override
    public LaunchViewModel get() {
        // Each call builds a new LaunchViewModel and reads all three providers again, left to
        // right.
        return newInstance(amplitudeProvider.get(), sessionRepositoryProvider.get(), storeRepositoryProvider.get());
    }
}
