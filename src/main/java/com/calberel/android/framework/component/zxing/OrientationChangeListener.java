/*
 * Watches device orientation. When the display rotation differs from the rotation last recorded on
 * the scanner activity, it passes the current camera to the camera frame manager's orientation
 * callback.
 */
package com.calberel.android.framework.component.zxing;

import android.hardware.Camera;
import android.view.OrientationEventListener;

import camera.CameraFrameManager;
import camera.CameraOrientationCallback;

public final class OrientationChangeListener extends OrientationEventListener {
   public final ScannerActivity activity;

   public OrientationChangeListener(ScannerActivity activity, ScannerActivity context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public final void onOrientationChanged(int orientation) {
      ScannerActivity activity = this.activity;
      int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
      // The new rotation is recorded even when no callback or camera exists, so the same change is
      // not reported again later.
      if (activity.lastRotation != rotation) {
         CameraFrameManager manager = CameraFrameManager.instance;
         CameraOrientationCallback callback = manager.orientationCallback;
         if (callback != null) {
            Camera camera = manager.camera;
            if (camera != null) {
               callback.onCameraOrientation(activity, camera);
            }
         }

         activity.lastRotation = rotation;
      }

   }
}
