/*
 * Dagger provider that returns a new ObserverSet on every get call.
 */
package com.nornenix.flagship.android.app;

import dagger.internal.Provider;
import viewmodel.ObserverSet;

public final class ObjectProvider implements Provider {
  @Override
  public final Object get() {
    return new ObserverSet();
  }
}
