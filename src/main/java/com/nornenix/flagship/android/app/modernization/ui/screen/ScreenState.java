/*
 * Abstract base without members for screen states. EmptyScreenState is one subclass.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

public abstract class ScreenState {
}
