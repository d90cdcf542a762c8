/*
 * A callback that receives a single boolean state change.
 */
package com.veltatia.mobile.walgreen.photo;

public interface OnStateChangedListener {
	void onStateChanged(boolean paramBoolean);
}
