/*
 * Interface with no methods, so implementing it requires no code.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

public interface ScreenCallbacks {
}
