/*
 * Builds TestAppContentRepository instances for Dagger from a single provider of the I/O
 * CoroutineDispatcher, making a new repository on every get() call.
 */
package com.calberel.android.modernization.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;



public final class TestAppContentRepository_Factory implements Factory {
  private final Provider ioDispatcherProvider;

  public TestAppContentRepository_Factory(Provider ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TestAppContentRepository get() {
    // The raw provider value is cast at run time, so a provider of any other type fails here with
    // a ClassCastException.
    return newInstance((CoroutineDispatcher) ioDispatcherProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider before storing
   * it.
   */
  public static TestAppContentRepository_Factory create(javax.inject.Provider ioDispatcherProvider) {
    return new TestAppContentRepository_Factory(Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static TestAppContentRepository_Factory create(Provider ioDispatcherProvider) {
    return new TestAppContentRepository_Factory(ioDispatcherProvider);
  }

  public static TestAppContentRepository newInstance(CoroutineDispatcher ioDispatcher) {
    return new TestAppContentRepository(ioDispatcher);
  }
}
