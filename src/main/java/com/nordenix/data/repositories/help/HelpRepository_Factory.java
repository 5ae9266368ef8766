/*
 * Produces HelpRepository objects whose only dependency is a HelpRemoteDataSource provider. Each
 * get() resolves that provider and calls newInstance(), so whether data sources are shared depends
 * on the provider passed in, not on this class.
 */
package com.nordenix.data.repositories.help;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpRepository_Factory implements Factory<HelpRepository> {
  private final Provider<HelpRemoteDataSource> helpRemoteDataSourceProvider;

  public HelpRepository_Factory(Provider<HelpRemoteDataSource> helpRemoteDataSourceProvider) {
    this.helpRemoteDataSourceProvider = helpRemoteDataSourceProvider;
  }

  @Override
  public HelpRepository get() {
    return newInstance(helpRemoteDataSourceProvider.get());
  }

  public static HelpRepository_Factory create(
      Provider<HelpRemoteDataSource> helpRemoteDataSourceProvider) {
    return new HelpRepository_Factory(helpRemoteDataSourceProvider);
  }

  public static HelpRepository newInstance(HelpRemoteDataSource helpRemoteDataSource) {
    return new HelpRepository(helpRemoteDataSource);
  }
}
