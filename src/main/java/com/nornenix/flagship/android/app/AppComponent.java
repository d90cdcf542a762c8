/*
 * Holds the singleton component and a provider wrapped in DoubleCheck. The first get builds one
 * ObserverSet through ObjectProvider, and later calls return that same instance.
 */
package com.nornenix.flagship.android.app;

import components.RetainedComponent;
import components.RetainedComponentEntryPoint;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import values.InjectedComponent;

public final class AppComponent implements
    RetainedComponent,
    RetainedComponentEntryPoint,
    InjectedComponent {
  public final AppComponent self = this;

  public final AppComponent2 singletonComponent;

  public final Provider retainedLifecycleProvider;

  public AppComponent(AppComponent2 singletonComponent) {
    this.singletonComponent = singletonComponent;
    retainedLifecycleProvider = DoubleCheck.provider(new ObjectProvider());
  }
}
