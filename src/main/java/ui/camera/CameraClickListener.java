/*
 * Declares a single click callback that receives a View.
 */
package ui.camera;

import android.view.View;

@SuppressWarnings("unused")

public interface CameraClickListener {
	public void onCameraIconClick(View view);
}
