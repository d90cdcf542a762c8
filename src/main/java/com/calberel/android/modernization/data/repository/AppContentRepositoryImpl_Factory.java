/*
 * Builds AppContentRepositoryImpl instances for Dagger from two providers, one for the
 * PortableApiService and one for the I/O CoroutineDispatcher. Each get() call asks both providers
 * for a value and passes them to newInstance, so every call makes a new repository. The create
 * overloads only store or wrap the providers.
 */
package com.calberel.android.modernization.data.repository;

import com.calberel.android.modernization.data.source.api.PortableApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;



public final class AppContentRepositoryImpl_Factory implements Factory {
  private final Provider portableApiServiceProvider;

  private final Provider ioDispatcherProvider;

  public AppContentRepositoryImpl_Factory(Provider portableApiServiceProvider,
      Provider ioDispatcherProvider) {
    this.portableApiServiceProvider = portableApiServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AppContentRepositoryImpl get() {
    // The providers are raw, so these casts check the types only at run time; a provider that
    // yields another type causes a ClassCastException here.
    return newInstance((PortableApiService) portableApiServiceProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  /**
   * Overload for javax.inject.Provider. Each provider is passed through
   * Providers.asDaggerProvider first.
   */
  public static AppContentRepositoryImpl_Factory create(javax.inject.Provider portableApiServiceProvider,
      javax.inject.Provider ioDispatcherProvider) {
    return new AppContentRepositoryImpl_Factory(Providers.asDaggerProvider(portableApiServiceProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static AppContentRepositoryImpl_Factory create(Provider portableApiServiceProvider,
      Provider ioDispatcherProvider) {
    return new AppContentRepositoryImpl_Factory(portableApiServiceProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point that builds the repository directly from ready values, without going
   * through any provider.
   */
  public static AppContentRepositoryImpl newInstance(PortableApiService portableApiService,
      CoroutineDispatcher ioDispatcher) {
    return new AppContentRepositoryImpl(portableApiService, ioDispatcher);
  }
}
