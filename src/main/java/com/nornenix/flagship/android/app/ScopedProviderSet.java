/*
 * Builds one ViewModelFactory for each of six view models, giving each the singleton component,
 * this set and its own index from 0 to 5. It hands them out keyed by class, and again keyed by
 * class name for Hilt's view model factory, which finds a view model's provider by that name. None
 * is registered for assisted injection.
 */
package com.nornenix.flagship.android.app;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.nornenix.flagship.android.app.modernization.DeviceRegisterViewModel;
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel;
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel;

import dagger.internal.Provider;

import java.util.Map;

import values.InjectedComponent;
import viewmodel.ScopedComponent;

public final class ScopedProviderSet implements ScopedComponent, InjectedComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  public final AppComponent2 singletonComponent;

  public final ViewModelFactory deviceRegisterViewModelProvider;

  public final ViewModelFactory homeViewModelProvider;

  public final ViewModelFactory proDermSkinScanViewModelProvider;

  public final ViewModelFactory productGptViewModelProvider;

  public final ViewModelFactory productActionViewModelProvider;

  public final ViewModelFactory shopSearchViewModelProvider;

  public ScopedProviderSet(AppComponent2 singletonComponent, AppComponent activityComponentImpl) {
    this.singletonComponent = singletonComponent;
    // The six factories differ only in their index, which is all that tells them apart.
    this.deviceRegisterViewModelProvider = new ViewModelFactory(singletonComponent, this, 0);
    this.homeViewModelProvider = new ViewModelFactory(singletonComponent, this, 1);
    this.proDermSkinScanViewModelProvider = new ViewModelFactory(singletonComponent, this, 2);
    this.productGptViewModelProvider = new ViewModelFactory(singletonComponent, this, 3);
    this.productActionViewModelProvider = new ViewModelFactory(singletonComponent, this, 4);
    this.shopSearchViewModelProvider = new ViewModelFactory(singletonComponent, this, 5);
  }

  /** Each view model class with the provider that builds it (the index its factory is given). */
  public Map<Class<?>, Provider<? extends ViewModel>> getViewModelProviders() {
    // Built afresh on each call; the builder throws IllegalArgumentException at build time if a
    // class is put twice.
    return ImmutableMap.<Class<?>, Provider<? extends ViewModel>>builderWithExpectedSize(6)
        .put(DeviceRegisterViewModel.class, deviceRegisterViewModelProvider)
        .put(HomeViewModel.class, homeViewModelProvider)
        .put(ProDermSkinScanViewModel.class, proDermSkinScanViewModelProvider)
        .put(ProductGptViewModel.class, productGptViewModelProvider)
        .put(ProductActionViewModel.class, productActionViewModelProvider)
        .put(ShopSearchViewModel.class, shopSearchViewModelProvider)
        .build();
  }

  /** The same providers by class name, as Hilt's view model factory looks them up. */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // A new mutable map on each call, keyed by Class.getName(), for example
    // "com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel". The raw
    // cast lets the Dagger providers go into a map typed on javax.inject.Provider.
    Map<String, javax.inject.Provider<ViewModel>> map = new java.util.HashMap<>();
    for (Map.Entry<Class<?>, Provider<? extends ViewModel>> entry : getViewModelProviders().entrySet()) {
      map.put(entry.getKey().getName(), (javax.inject.Provider) entry.getValue());
    }
    return map;
  }

  /** None of the app's view models is built with assisted injection. */
  @Override
  public Map<String, Object> getHiltViewModelAssistedMap() {
    // Returns an empty immutable map.
    return ImmutableMap.of();
  }
}
