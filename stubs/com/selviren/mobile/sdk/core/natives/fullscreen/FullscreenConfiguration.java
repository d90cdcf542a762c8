// Stand-in for the Selviren mobile SDK (no registry serves it): the settings of a window that the
// SDK shows over the whole screen.
package com.selviren.mobile.sdk.core.natives.fullscreen;

public class FullscreenConfiguration {
}
