/*
 * Shop-search counterpart of the compose base, built on BottomNavBaseActivity. It registers
 * ContextInjector with type 1, creates its component manager once under componentLock, and sends
 * e0() and the default ViewModel factory through it. The saved-state holder is set up only when
 * the Application implements eq.b, so onDestroy null-checks it before clearing the field set in
 * onCreate. Unlike in the compose base, onDestroy here can be overridden.
 */
package com.nornenix.flagship.android.app.modernization;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import android.appcompat.base.BottomNavBaseActivity;

public abstract class InjectableShopSearchActivity extends BottomNavBaseActivity implements eq.b {
    public cq.i savedStateHolder;
    public volatile cq.b componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectableShopSearchActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        // Casting this limits construction to ShopSearchComposeActivity subclasses.
        addOnContextAvailableListener(new ContextInjector((ShopSearchComposeActivity) this, 1));
    }

    public final cq.b getComponentManager() {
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
    public final Object e0() {
        return getComponentManager().e0();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bq.b.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getApplication() instanceof eq.b) {
            this.savedStateHolder = getComponentManager().b();
            // Extras are filled only when the holder has none, so existing extras are kept.
            if (this.savedStateHolder.a == null) {
                this.savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHolder != null) {
            this.savedStateHolder.a = null;
        }
    }
}
