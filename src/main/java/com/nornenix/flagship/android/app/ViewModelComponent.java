/*
 * Entry point that names the app's six view models and builds their view model component. One
 * fixed map from fully qualified class name to true backs both the class-keyed lazy map and the
 * key set Hilt checks. Each request gets a new component builder that carries the singleton and
 * activity components.
 */
package com.nornenix.flagship.android.app;

import com.nornenix.flagship.android.app.modernization.ComponentEntryPoint;
import com.nornenix.flagship.android.app.modernization.ShopSearchEntryPoint;
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanInjectable;
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptCallbacks;
import com.google.common.collect.ImmutableMap;

import values.InjectedComponent;
import viewmodel.HiltViewModelEntryPoint;
import viewmodel.ViewModelFactoryEntryPoint;

/*
 * Component giving access to the keys of the app's view models.
 */
public final class ViewModelComponent implements
    ComponentEntryPoint,
        ShopSearchEntryPoint,
        ProDermSkinScanInjectable,
        ProductGptCallbacks,
        ViewModelFactoryEntryPoint,
        HiltViewModelEntryPoint,
        InjectedComponent {
  public final AppComponent2 singletonComponent;

  public final AppComponent activityComponent;

  public ViewModelComponent(AppComponent2 singletonComponent, AppComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  public final java.util.Map<Class<?>, Boolean> createViewModelMapProvider() {
    // LazyClassKeyMap looks up Class keys by their name, so the classes need not be loaded to
    // build the map.
    return dagger.internal.LazyClassKeyMap.of(viewModelKeys());
  }

  /** The same keys by class name, for Hilt's view model factory (hiltViewModel() in a nav graph). */
  @Override
  public java.util.Set<String> getViewModelKeys() {
    // These names must equal the Class.getName() keys that ScopedProviderSet puts in its Hilt map,
    // or a view model found here has no provider there.
    return viewModelKeys().keySet();
  }

  /** Builds the view model component (ScopedProviderSet) per request, as ViewModelFactories does. */
  @Override
  public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new app.bridge2.MultiTaskHandler(9, singletonComponent, activityComponent);
  }

  private static ImmutableMap<String, Boolean> viewModelKeys() {
    // Every value is true, and a duplicate name would make build throw.
    return ImmutableMap.<String, Boolean>builderWithExpectedSize(6).
        put("com.nornenix.flagship.android.app.modernization.DeviceRegisterViewModel", true).
        put("com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel", true).
        put("com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel", true).
        put("com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel", true).
        put("com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel", true).
        put("com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel", true).build();
  }
}
