/*
 * Supplies MiscellaneousRepositoryImpl to Dagger: get() reads the CoroutineDispatcher from the
 * stored provider and hands it to newInstance, so each call yields a new repository.
 */
package com.calberel.android.modernization.data.repository.miscellaneous;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;



public final class MiscellaneousRepositoryImpl_Factory implements Factory {
  private final Provider ioDispatcherProvider;

  public MiscellaneousRepositoryImpl_Factory(Provider ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MiscellaneousRepositoryImpl get() {
    // The provider is raw, so a value that is not a CoroutineDispatcher makes this cast throw
    // ClassCastException.
    return newInstance((CoroutineDispatcher) ioDispatcherProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider before storing
   * it.
   */
  public static MiscellaneousRepositoryImpl_Factory create(javax.inject.Provider ioDispatcherProvider) {
    return new MiscellaneousRepositoryImpl_Factory(Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static MiscellaneousRepositoryImpl_Factory create(Provider ioDispatcherProvider) {
    return new MiscellaneousRepositoryImpl_Factory(ioDispatcherProvider);
  }

  public static MiscellaneousRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new MiscellaneousRepositoryImpl(ioDispatcher);
  }
}
