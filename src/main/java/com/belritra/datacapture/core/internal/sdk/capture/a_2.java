package com.belritra.datacapture.core.internal.sdk.capture;

import android.content.res.AssetManager;

/**
 * The loader through which the data capture context reads the app's bundled resources.
 */
public final class a_2 {
    private final AssetManager assets;

    public a_2(AssetManager assets) {
        this.assets = assets;
    }
}
