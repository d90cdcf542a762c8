/*
 * Opens the camera once a TextureView's surface becomes available. Size changes and frame updates
 * take no action. When the surface is destroyed, the listener leaves releasing it to its owner.
 */
package com.calberel.android.application.ui.impl;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.veltatia.mobile.walgreen.ActivityContext;

/**
 * Surface listener shared by two camera screens. Mode 0 targets QuasaTraCameraActivity and
 * other modes ReminderCamera2Activity, and target must be that type.
 */
public final class PillCameraTextureListener implements TextureView.SurfaceTextureListener {
    public final int mode;
    public final ActivityContext target;

    public PillCameraTextureListener(ActivityContext activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    private final void sizeChangedForPillCamera(SurfaceTexture surface, int width, int height) {}

    private final void sizeChangedForCamera2(SurfaceTexture surface, int width, int height) {}

    private final void updatedForPillCamera(SurfaceTexture surface) {}

    private final void updatedForCamera2(SurfaceTexture surface) {}

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        int mode = this.mode;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        int mode = this.mode;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // The mode picks the cast, so a target of the wrong type throws ClassCastException here.
        switch(mode) {
            case 0:
                // Either branch calls openCamera only after the surface exists, which the camera
                // preview needs.
                String str = QuasaTraCameraActivity.TAG;
                ((QuasaTraCameraActivity) this.target).openCamera();
                return;
            default:
                String str2 = ReminderCamera2Activity.TAG;
                ((ReminderCamera2Activity) this.target).openCamera();
                return;

        }

    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false in both branches tells TextureView not to release the SurfaceTexture
        // itself, so releasing it is left to its owner.
        switch(mode) {
            case 0:
                return false;
            default:
                return false;

        }
    }
}
