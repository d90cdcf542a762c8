/*
 * Supplies AdCardRepositoryImpl to Dagger by reading an OffersApiService from the stored provider
 * on each get() call and building a new repository around it through newInstance.
 */
package com.calberel.android.modernization.data.repository.offers.adcard;

import com.calberel.android.modernization.data.source.api.OffersApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;



public final class AdCardRepositoryImpl_Factory implements Factory {
  private final Provider offersApiServiceProvider;

  public AdCardRepositoryImpl_Factory(Provider offersApiServiceProvider) {
    this.offersApiServiceProvider = offersApiServiceProvider;
  }

  @Override
  public AdCardRepositoryImpl get() {
    // A provider that yields something other than an OffersApiService makes this cast throw
    // ClassCastException.
    return newInstance((OffersApiService) offersApiServiceProvider.get());
  }

  /**
   * The javax.inject variant wraps its argument with Providers.asDaggerProvider, while the other
   * overload stores the provider as given.
   */
  public static AdCardRepositoryImpl_Factory create(javax.inject.Provider offersApiServiceProvider) {
    return new AdCardRepositoryImpl_Factory(Providers.asDaggerProvider(offersApiServiceProvider));
  }

  public static AdCardRepositoryImpl_Factory create(Provider offersApiServiceProvider) {
    return new AdCardRepositoryImpl_Factory(offersApiServiceProvider);
  }

  public static AdCardRepositoryImpl newInstance(OffersApiService offersApiService) {
    return new AdCardRepositoryImpl(offersApiService);
  }
}
