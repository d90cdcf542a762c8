/*
 * Sets out what a camera control view must do: attach itself to a capture view, expose its toggle
 * button, and take a controller, a frame source and an overlay.
 */
package app.camera.controls;

import com.belritra.datacapture.core.internal.module.ui.control.ToggleImageButton;
import com.belritra.datacapture.core.ui.DataCaptureView;

import app.camera.overlay.ControlOverlay;
import app.scanner.framesource.FrameSource;
import app.tasks.DataCaptureController;

public interface ControlView {

	void attachView(DataCaptureView dataCaptureView);

	ToggleImageButton getToggleButton();

	void setListener(DataCaptureController dataCaptureController);

	void setModeChangeListener(FrameSource frameSource);

	void setOverlay(ControlOverlay overlay);
}
