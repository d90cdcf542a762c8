/*
 * Exposes one shared instance of a ViewUtils subclass that adds no members.
 */
package app.camera.controls;

import app.checkout.util.ViewUtils;

public final class PassThroughReducer extends ViewUtils {
	public static final PassThroughReducer instance = new PassThroughReducer();
}
