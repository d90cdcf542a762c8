/*
 * Abstract base for the main compose activity that sets up its component holder. The constructor
 * registers ContextInjector with type 0, and the component manager is created lazily and shared
 * across threads; e0() and the default ViewModel factory are routed through it. onCreate takes a
 * saved-state holder from the manager and fills its a field with the default creation extras, and
 * onDestroy clears that field again.
 */
package com.nornenix.flagship.android.app.modernization;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nornenix.flagship.android.app.ui.AbandonedBasketHandlerActivity;

public abstract class InjectableComposeActivity extends AbandonedBasketHandlerActivity implements eq.b {

    public cq.i savedStateHolder;
    public volatile cq.b componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectableComposeActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;

        // Because of this cast, only subclasses of the main compose activity can be constructed;
        // any other subclass throws ClassCastException here.
        addOnContextAvailableListener(new ContextInjector((BootsComposeMainActivity) this, 0));
    }

    public final cq.b getComponentManager() {
        // Double-checked locking: volatile makes the built instance visible to other threads, and
        // the second check inside the lock stops two threads from each creating one.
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
            if (this.savedStateHolder.a == null) {
                this.savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHolder != null) {
            this.savedStateHolder.a = null;
        }
    }
}
