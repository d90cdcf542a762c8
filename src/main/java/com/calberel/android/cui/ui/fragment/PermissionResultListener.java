/*
 * Declares the two outcomes the permission fragment reports to its host activity.
 */
package com.calberel.android.cui.ui.fragment;

public interface PermissionResultListener {
    void onPermissionGranted();

    void onPermissionBlocked();
}
