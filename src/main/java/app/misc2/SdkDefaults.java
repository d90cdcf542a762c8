/*
 * Holds two shared constant instances, created once when the class loads.
 */
package app.misc2;

import lib.android.paypal.com.magnessdk.l_2;

@SuppressWarnings("WeakerAccess")

public final class SdkDefaults {
	public static final ToolkitHelper SETTINGS = new ToolkitHelper(0);
	public static final l_2 LOGGER = new l_2(10);
}
