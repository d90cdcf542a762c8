/*
 * Base activity that lazily builds a component manager and hooks view model creation into it. The
 * constructor registers a context listener, and onCreate hands the default creation extras to a
 * holder taken from the manager. getDefaultViewModelProviderFactory wraps the platform factory,
 * and onDestroy releases the extras again.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.nornenix.flagship.android.app.modernization.ContextInjector;

public abstract class ProductGptBaseActivity extends ComponentActivity implements eq.b {
    public cq.i creationExtrasHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public volatile cq.b componentManager;

    @Override
    public final Object e0() {
        return getComponentManager().e0();
    }

    public ProductGptBaseActivity() {
        // Casts this to ProductGptHome, so any other subclass fails with ClassCastException at
        // construction.
        addOnContextAvailableListener(new ContextInjector((ProductGptHome) this, 3));
    }

    public final cq.b getComponentManager() {
        // Double-checked under componentLock; the volatile field lets the unlocked read return a
        // fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new cq.b(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped unless the application implements the same interface, which leaves
        // creationExtrasHolder null.
        if (getApplication() instanceof eq.b) {
            cq.i stateHolder = getComponentManager().b();
            this.creationExtrasHolder = stateHolder;
            // Only the first extras are kept; a value that is already set is not overwritten.
            if (stateHolder.a == null) {
                stateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        cq.i stateHolder = this.creationExtrasHolder;
        // Null when onCreate skipped its branch, so nothing is cleared in that case.
        if (stateHolder != null) {
            stateHolder.a = null;
        }
    }
}
