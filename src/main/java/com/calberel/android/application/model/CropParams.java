package com.calberel.android.application.model;

/**
 * The crop that the photo image loader is asked to draw. The loader only hands it on; nothing reads
 * its parts yet.
 */
public final class CropParams {
}
