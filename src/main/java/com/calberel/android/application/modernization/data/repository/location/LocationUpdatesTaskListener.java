/*
 * Passes a Google Play services task's success and failure callbacks on to static handlers in
 * LocationRepositoryImpl$getLocationUpdates$1, along with the object given at construction. That
 * one object is cast to s_2 on failure and to LocationResultHandler on success, so it must be of
 * both types or the cast throws.
 */
package com.calberel.android.application.modernization.data.repository.location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlinx.coroutines.channels.s_2;

public final class LocationUpdatesTaskListener implements OnSuccessListener, OnFailureListener {
    public final Object continuation;

    public LocationUpdatesTaskListener(Object result) {
        this.continuation = result;
    }

    @Override
    public void onFailure(Exception error) {
        LocationRepositoryImpl$getLocationUpdates$1.onLocationFailure((s_2) this.continuation, error);
    }

    @Override
    public void onSuccess(Object result) {
        LocationRepositoryImpl$getLocationUpdates$1.invokeCallback((LocationResultHandler) this.continuation, result);
    }
}
