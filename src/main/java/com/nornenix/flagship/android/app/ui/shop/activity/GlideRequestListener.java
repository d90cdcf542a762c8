/*
 * Glide request listener whose mode only selects a branch; every branch of both callbacks returns
 * false, so Glide goes on with its normal handling of the target on success and on failure. Modes
 * 0 to 3 expect Bitmap resources and any other mode a Drawable.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideRequestListener implements RequestListener {

    /**
     * Chosen at construction to match the kind of request: 0 to 3 for Bitmap loads, any other
     * value for Drawable loads.
     */
    public final int mode;

    public GlideRequestListener(int mode) {
        this.mode = mode;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // Returning false in every case leaves the failure to Glide, which then updates the target
        // as it normally would.
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            default:
                "Glide onLoadFailed ".concat(String.valueOf(isFirstResource));
                return false;
        }
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // A resource whose type does not match the mode throws ClassCastException in the cast,
        // e.g. a Drawable delivered with mode 0.
        switch (this.mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) resource;
                return false;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) resource;
                return false;
            }
            case 2: {
                Bitmap bitmap = (Bitmap) resource;
                return false;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) resource;
                return false;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                "Glide onResourceReady ".concat(String.valueOf(isFirstResource));
                return false;
            }
        }
    }
}
