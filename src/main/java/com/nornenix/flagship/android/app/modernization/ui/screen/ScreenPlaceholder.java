/*
 * Abstract class without members. It cannot be instantiated and defines no behaviour.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

public abstract class ScreenPlaceholder {
}
