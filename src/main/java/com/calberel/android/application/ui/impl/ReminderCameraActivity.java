/*
 * Runs a full-screen camera preview and hands a captured image path back to the activity that
 * started it. The SurfaceHolder callbacks drive the camera: surfaceCreated opens it, sets auto
 * focus and display orientation, and starts the preview; surfaceChanged restarts the preview;
 * surfaceDestroyed releases it. captureImage reads cameraDevice and previewStarted, which those
 * callbacks set, and starts an autofocus. The image path comes back as an EventBus event with ID
 * 40016, which is received only between onStart and onStop. That path becomes the result intent's
 * data with RESULT_OK.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.utils.CameraFocusView;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;

import app.common2.AppHelper;
import de.greenrobot.event.EventBus;

import java.io.IOException;

public class ReminderCameraActivity extends ActivityContext implements
		SurfaceHolder.Callback {

	/**
	 * Holder of the camera SurfaceView; surfaceCreated attaches the camera preview to it, and
	 * surfaceChanged does nothing while it has no surface.
	 */
	public SurfaceHolder surfaceHolder;
	/**
	 * Null until surfaceCreated opens the camera, null again after surfaceDestroyed releases it,
	 * and null if opening throws.
	 */
	public Camera cameraDevice;
	/**
	 * Set only after startPreview returns without an exception; captureImage needs it together
	 * with an open camera.
	 */
	public boolean previewStarted = false;
	public CameraFocusView focusView;
	/**
	 * The cast applies to getDimension before the integer division, so a dimension of 81.6 px
	 * gives 81 / 2 = 40.
	 */
	public int focusSizeHalf;
	public ReminderCameraPictureCallback focusTouchHelper;
	public final ReminderCameraAutoFocusCallback captureCallback = new ReminderCameraAutoFocusCallback(this, 1);

	public ReminderCameraActivity() {
		super(1);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Returns before any layout or surface callback is set up when the activity is already
		// finishing.
		if (DeviceUtils.isActivityFinishing(this)) {
			return;
		}

		focusSizeHalf = (int) getResources().getDimension(
				R.dimen.camera_focus_size) / 2;

		// Keep the screen ON
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_custom_camera_view);
		
		toolbar.setVisibility(View.GONE);

		focusView = (CameraFocusView)findViewById(R.id.camera_focus_view);
		
		SurfaceView cameraView = (SurfaceView) findViewById(R.id.camera_view);
		surfaceHolder = cameraView.getHolder();
		// Registering here makes the surface lifecycle open, restart and release the camera
		// through the three callbacks below.
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
		
		focusView.setOnTouchListener(new TouchFocusListener(this, 3));

		focusTouchHelper = new ReminderCameraPictureCallback(this);

	}
	
	/**
	 * Called when the take picture button is clicked; auto-focuses the camera
	 * once the preview is running.
	 */
	public void captureImage(View view) throws IOException {
		// Clicks are ignored until a preview is running on an open camera.
		if(previewStarted && cameraDevice!=null)
		{
			ReminderCameraAutoFocusCallback autoFocusCallback = new ReminderCameraAutoFocusCallback(this, 0);
			cameraDevice.autoFocus(autoFocusCallback);
		}
	}

	/**
	 * EventBus subscriber method; events that are null or carry any ID other than 40016 are
	 * ignored.
	 */
	public void onEvent(IEvent event) {

		if (null != event
				&& event.getEventID() == 40016) {

			String imagePath = event.getEventObject().toString();

			// Send the image path back to the caller
			Intent intent = new Intent();
			// The event object's toString is parsed as a Uri and returned as the result data
			// before the activity finishes.
			intent.setData(Uri.parse(imagePath));
			setResult(Activity.RESULT_OK, intent);

			finish();
			// Removing the sticky event keeps it from being delivered again to a subscriber that
			// registers later.
			EventBus.getDefault().removeStickyEvent(event);

		}

	}

	@Override
	public final void onStart() {
		super.onStart();
        // Paired with unregisterEventBus in onStop, so events arrive only while the activity is
        // started.
        AppHelper.registerEventBus(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
        AppHelper.unregisterEventBus(this);
	}

	/**
	 * Reads the orientation of camera 0 and computes (sensor orientation - display degrees + 360)
	 * % 360. With a sensor at 90 and the display at ROTATION_270 this gives (90 - 270 + 360) % 360
	 * = 180; adding 360 keeps the result from going negative.
	 */
	public static void setCameraDisplayOrientation(
			ReminderCameraActivity activity, Camera camera) {
		android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
		android.hardware.Camera.getCameraInfo(0, info);
		int rotation = activity.getWindowManager().getDefaultDisplay()
				.getRotation();

		// Any rotation value outside the four cases leaves degrees at 0.
		int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		int result;
		result = (info.orientation - degrees + 360) % 360;
		camera.setDisplayOrientation(result);
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (surfaceHolder.getSurface() == null) {
			return;
		}

		try {
			// An exception here, including the one thrown when cameraDevice is null, is logged and
			// the method continues.
			cameraDevice.stopPreview();
		} catch (Exception e) {
			StoreUtils.logErrorMessage(e, getLocalClassName());
		}

		try {
			Camera.Parameters cameraParams = cameraDevice.getParameters();

			// Continuous autofocus is cancelled before the focus mode is switched to auto.
			if (cameraParams.getFocusMode().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				cameraDevice.cancelAutoFocus();
			}


			// Auto focus is set only when the device lists it as supported; otherwise the current
			// mode is kept.
			if (cameraParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			
			cameraDevice.setParameters(cameraParams);
			
			setCameraDisplayOrientation(this, this.cameraDevice);

			cameraDevice.startPreview();
			// previewStarted becomes true only when every earlier step in this try block
			// succeeded.
			previewStarted = true;
		} catch (Exception e) {
			StoreUtils.logErrorMessage(e, getLocalClassName());
		}
	}
	
	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		try {
			// If opening throws, the error is logged and cameraDevice stays null, so the surface
			// callbacks and captureImage skip it or catch the failure.
			cameraDevice = Camera.open();
		} catch (RuntimeException e) {
			StoreUtils.logErrorMessage(e, getLocalClassName());
			return;
		}

		try {
			Camera.Parameters cameraParams = cameraDevice.getParameters();

			if (cameraParams.getFocusMode().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				cameraDevice.cancelAutoFocus();
			}


			if (cameraParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}

			cameraDevice.setParameters(cameraParams);
			
			setCameraDisplayOrientation(this, cameraDevice);

			// The preview display is attached before startPreview, which the Camera API requires
			// for a visible preview.
			cameraDevice.setPreviewDisplay(surfaceHolder);
			cameraDevice.startPreview();
			previewStarted = true;
		} catch (Exception e) {
			StoreUtils.logErrorMessage(e, getLocalClassName());
		}

	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		if (cameraDevice == null) {
			return;
		}
		// Releasing frees the camera device, and nulling the field stops captureImage from using
		// the released object.
		cameraDevice.stopPreview();
		cameraDevice.release();
		cameraDevice = null;
	}
	
	/**
	 * Finishes without calling setResult, so the caller gets the default canceled result.
	 */
	public void upNavigationClick(View v)
	{
		finish();
	}

}
