/*
 * Empty marker interface with no members to implement.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui;

public interface ProDermSkinScanInjectable {
}
