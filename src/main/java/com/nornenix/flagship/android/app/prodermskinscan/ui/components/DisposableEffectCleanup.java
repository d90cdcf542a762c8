/*
 * Compose disposable-effect result that undoes one of two registrations when disposed, chosen by
 * classId. With 0, it removes an AnalyticsLifecycleObserver from a LifecycleOwner's lifecycle;
 * with any other value, it removes a global layout listener from a View's tree observer.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class DisposableEffectCleanup implements DisposableEffectResult {
    public final int classId;
    public final Object host;
    public final Object observer;

    public DisposableEffectCleanup(int i, Object obj, Object obj2) {
        this.classId = i;
        this.host = obj;
        this.observer = obj2;
    }

    @Override
    public final void dispose() {
        // The host and observer must have the types that the chosen branch casts to, or dispose
        // throws ClassCastException.
        switch (this.classId) {
            case 0:
                ((LifecycleOwner) this.host).getLifecycle().removeObserver((AnalyticsLifecycleObserver) this.observer);
                return;
            default:
                ((View) this.host).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this.observer);
                return;
        }
    }
}
