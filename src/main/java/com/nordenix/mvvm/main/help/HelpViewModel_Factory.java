/*
 * Builds HelpViewModel instances for Dagger. get draws a HelpRepository from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.nordenix.mvvm.main.help;

import com.nordenix.data.repositories.help.HelpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<HelpRepository> helpRepositoryProvider;

  public HelpViewModel_Factory(Provider<HelpRepository> helpRepositoryProvider) {
    this.helpRepositoryProvider = helpRepositoryProvider;
  }

  // The provider is queried on every call, and each call constructs a new HelpViewModel.
  @Override
  public HelpViewModel get() {
    return newInstance(helpRepositoryProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<HelpRepository> helpRepositoryProvider) {
    return new HelpViewModel_Factory(helpRepositoryProvider);
  }

  public static HelpViewModel newInstance(HelpRepository helpRepository) {
    return new HelpViewModel(helpRepository);
  }
}
