/*
 * Base activity that registers a context-available listener for injection when it is constructed,
 * and lazily builds one cq.b per instance under double-checked locking. Calls to e0 go through
 * that cq.b, and the view-model factory comes from viewmodel.ViewModelFactories. In onCreate it
 * fetches an i state object when the application implements eq.b and fills in its creation extras
 * if none are stored. onDestroy clears those extras again.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import android.appcompat.base.BottomNavBaseActivity;

import com.nornenix.flagship.android.app.modernization.ContextInjector;

import cq.i;

public abstract class ProDermSkinScanBaseActivity extends BottomNavBaseActivity implements eq.b {

    public volatile cq.b componentManager;
    public final Object lock = new Object();
    public i componentState;
    public boolean injected = false;

    public ProDermSkinScanBaseActivity() {
        super();
        // The cast requires every concrete subclass to be ProDermSkinScanActivity; any other
        // subclass throws ClassCastException during construction.
        addOnContextAvailableListener(
                new ContextInjector((ProDermSkinScanActivity) this, 2));
    }

    public final cq.b componentManager() {
        // Double-checked locking: the volatile field lets this unlocked check see only a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new cq.b(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object e0() {
        return componentManager().e0();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state is set up only when the application implements eq.b; otherwise componentState
        // stays null, which is why onDestroy checks for null.
        if (getApplication() instanceof eq.b) {
            componentState = componentManager().b();
            // Extras that are already stored are kept; they are filled only when missing.
            if (componentState.a == null) {
                componentState.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentState != null) {
            // Drops the extras reference when the activity is destroyed.
            componentState.a = null;
        }
    }
}
