package com.calberel.gallery;

/**
 * Settings of the gallery component; DEBUG logs the loaders' failures.
 */
public final class GalleryConfig {
    public static boolean DEBUG = false;

    private GalleryConfig() {
    }
}
