/*
 * Creates HelpRemoteDataSource instances from a HelpApi provider; get() resolves the provider and
 * builds a new object on each call, while newInstance() builds one from a HelpApi the caller
 * already holds.
 */
package com.nordenix.data.repositories.help;

import com.nordenix.data.api.HelpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpRemoteDataSource_Factory implements Factory<HelpRemoteDataSource> {
  private final Provider<HelpApi> helpApiProvider;

  public HelpRemoteDataSource_Factory(Provider<HelpApi> helpApiProvider) {
    this.helpApiProvider = helpApiProvider;
  }

  @Override
  public HelpRemoteDataSource get() {
    return newInstance(helpApiProvider.get());
  }

  public static HelpRemoteDataSource_Factory create(Provider<HelpApi> helpApiProvider) {
    return new HelpRemoteDataSource_Factory(helpApiProvider);
  }

  public static HelpRemoteDataSource newInstance(HelpApi helpApi) {
    return new HelpRemoteDataSource(helpApi);
  }
}
