/*
 * Wraps a camera permission gate as a no-argument function. Calling it checks the CAMERA runtime
 * permission against the holder's context. If the permission is granted it runs the callback at
 * once; if not, it only asks the holder's result launcher to request it, and onGranted is not
 * called here afterwards.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

import com.nornenix.flagship.android.app.modernization.utils.ResultLauncherHolder

class CameraPermissionAction(
    val permissionHelper: ResultLauncherHolder,
    val onGranted: () -> Unit,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                if (ContextCompat.checkSelfPermission(
                        permissionHelper.context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    onGranted.invoke()
                } else {
                    // When the permission is missing, the CAMERA permission string is the launch
                    // input, so the launcher must accept a permission string.
                    permissionHelper.resultLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            else -> {
                if (ContextCompat.checkSelfPermission(
                        permissionHelper.context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    onGranted.invoke()
                } else {
                    permissionHelper.resultLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }
}
