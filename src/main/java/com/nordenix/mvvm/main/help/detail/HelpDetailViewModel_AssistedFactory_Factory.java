/*
 * Lets Dagger build a HelpDetailViewModel_AssistedFactory. get and newInstance pass the
 * HelpRepository provider itself, not a repository, into the factory's constructor.
 */
package com.nordenix.mvvm.main.help.detail;

import com.nordenix.data.repositories.help.HelpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpDetailViewModel_AssistedFactory_Factory implements Factory<HelpDetailViewModel_AssistedFactory> {
  private final Provider<HelpRepository> helpRepositoryProvider;

  public HelpDetailViewModel_AssistedFactory_Factory(
      Provider<HelpRepository> helpRepositoryProvider) {
    this.helpRepositoryProvider = helpRepositoryProvider;
  }

  // Unlike the other factories here, get does not call the provider. The repository is fetched
  // later, once per view model, when the assisted factory's create runs.
  @Override
  public HelpDetailViewModel_AssistedFactory get() {
    return newInstance(helpRepositoryProvider);
  }

  public static HelpDetailViewModel_AssistedFactory_Factory create(
      Provider<HelpRepository> helpRepositoryProvider) {
    return new HelpDetailViewModel_AssistedFactory_Factory(helpRepositoryProvider);
  }

  public static HelpDetailViewModel_AssistedFactory newInstance(
      Provider<HelpRepository> helpRepositoryProvider) {
    return new HelpDetailViewModel_AssistedFactory(helpRepositoryProvider);
  }
}
