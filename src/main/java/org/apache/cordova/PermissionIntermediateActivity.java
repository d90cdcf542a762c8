/*
 * Walks the user through the storage and camera permissions, one system prompt at a time, and
 * reports the outcome through a static callback. onCreate asks for storage first, or camera if
 * storage is already held, or reports success at once when both are held.
 * onRequestPermissionsResult then moves from a granted storage permission on to camera, or reports
 * a denial. Each report clears the callback and finishes the activity.
 */
package org.apache.cordova;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionIntermediateActivity extends Activity {

  /**
   * Static so a caller can set it before this activity exists; clearing it after use means one run
   * reports at most one outcome.
   */
  private static PermissionCallback permissionCallback;

  public interface PermissionCallback {
    void onPermissionSuccess();

    void onPermissionDenied();

    void onCameraPermissionDenied();
  }

  /**
   * Set this before starting the activity, since onCreate may report success straight away when
   * both permissions are already held.
   */
  public static void setPermissionResultCallbacks(PermissionCallback permissionCallback) {
    PermissionIntermediateActivity.permissionCallback = permissionCallback;
  }

  private void showNeverAskAgainDialog() {
    String message = "To access photos/files please go to device settings and allow Acme app access to camera/storage.";

    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Storage is always checked before camera, so a first run with neither permission shows only
    // the storage prompt; camera follows from onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    } else {
      if (PermissionIntermediateActivity.permissionCallback != null) {
        PermissionIntermediateActivity.permissionCallback.onPermissionSuccess();
        PermissionIntermediateActivity.permissionCallback = null;
      }
      finish();
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
    // An empty result, as when the request is interrupted, reports nothing and leaves the activity
    // open.
    if (permissions.length > 0) {
      String permission = permissions[0];
      if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
        // False after a denial means the platform will not prompt again, so the settings hint is
        // shown instead.
        boolean showRational = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

        if (Manifest.permission.CAMERA.equals(permission)) {
          if (PermissionIntermediateActivity.permissionCallback != null) {
            PermissionIntermediateActivity.permissionCallback.onCameraPermissionDenied();
            PermissionIntermediateActivity.permissionCallback = null;
          }
        } else {
          if (PermissionIntermediateActivity.permissionCallback != null) {
            PermissionIntermediateActivity.permissionCallback.onPermissionDenied();
            PermissionIntermediateActivity.permissionCallback = null;
          }
        }

        if (!showRational) {
          showNeverAskAgainDialog();
        }

        finish();
      } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
          if (PermissionIntermediateActivity.permissionCallback != null) {
            PermissionIntermediateActivity.permissionCallback.onPermissionSuccess();
            PermissionIntermediateActivity.permissionCallback = null;
          }
          finish();
        }
      } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && Manifest.permission.CAMERA.equals(permission)){
        if (PermissionIntermediateActivity.permissionCallback != null) {
          PermissionIntermediateActivity.permissionCallback.onPermissionSuccess();
          PermissionIntermediateActivity.permissionCallback = null;
        }
        finish();
      }
    }


  }


}
