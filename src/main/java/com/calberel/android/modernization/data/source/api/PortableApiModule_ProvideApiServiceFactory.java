/*
 * Supplies the PortableApiService to Dagger: get() takes a Retrofit from the stored provider and
 * routes it through the static provideApiService, which asks the PortableApiModule singleton for
 * the service.
 */
package com.calberel.android.modernization.data.source.api;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;


import app.checkout.util.ViewUtils;

public final class PortableApiModule_ProvideApiServiceFactory implements Factory {
  private final Provider retrofitProvider;

  public PortableApiModule_ProvideApiServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PortableApiService get() {
    // Casting the raw provider value to Retrofit fails with ClassCastException if the provider
    // yields another type.
    return provideApiService((Retrofit) retrofitProvider.get());
  }

  public static PortableApiModule_ProvideApiServiceFactory create(
      javax.inject.Provider retrofitProvider) {
    return new PortableApiModule_ProvideApiServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static PortableApiModule_ProvideApiServiceFactory create(Provider retrofitProvider) {
    return new PortableApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static PortableApiService provideApiService(Retrofit retrofit) {
    PortableApiService service = PortableApiModule.INSTANCE.provideApiService(retrofit);
    // The module's result is passed to ViewUtils.requireNonNullProvided and then returned as the
    // same reference.
    ViewUtils.requireNonNullProvided(service);
    return service;
  }
}
