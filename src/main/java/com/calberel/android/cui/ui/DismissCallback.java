package com.calberel.android.cui.ui;

/**
 * An empty marker type; the drag callback casts it to DialogDismissCallback.
 */
public interface DismissCallback {
}
