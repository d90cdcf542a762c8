package com.nornenix.flagship.android.app.modernization.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * A camera permission request of a Compose screen. launch runs the action at once when the
 * permission is held; otherwise it asks for it, and a grant runs the screen's granted callback,
 * or the launched action when the screen gave none.
 */
class PermissionRequest internal constructor(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val pendingAction: MutableState<(() -> Unit)?>
) {
    fun launch(action: () -> Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            action()
        } else {
            pendingAction.value = action
            launcher.launch(Manifest.permission.CAMERA)
        }
    }

    operator fun invoke(action: () -> Unit) = launch(action)
}

@Composable
private fun rememberPermissionRequest(
    context: Context,
    onPermissionGranted: (() -> Unit)?,
    onPermissionDenied: () -> Unit,
    onPermissionPermanentlyDenied: () -> Unit
): PermissionRequest {
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val action = pendingAction.value
        pendingAction.value = null
        when {
            granted -> (onPermissionGranted ?: action)?.invoke()
            // Android shows its dialog again only while a rationale may be shown; after a
            // "don't ask again" the user has to go to the settings.
            context is Activity && ActivityCompat.shouldShowRequestPermissionRationale(
                context, Manifest.permission.CAMERA
            ) -> onPermissionDenied()
            else -> onPermissionPermanentlyDenied()
        }
    }
    return remember(context, launcher) { PermissionRequest(context, launcher, pendingAction) }
}

/** Camera request of the search screen: a denial and a permanent denial are told apart. */
@Composable
fun PermissionHelper(
    onPermissionDenied: () -> Unit,
    onPermissionPermanentlyDenied: () -> Unit
): PermissionRequest = rememberPermissionRequest(
    androidx.compose.ui.platform.LocalContext.current,
    null,
    onPermissionDenied,
    onPermissionPermanentlyDenied
)

/** Camera request of the home screen: any refusal runs onPermissionDenied. */
@Composable
fun rememberPermissionHelper(
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit
): PermissionRequest = rememberPermissionRequest(
    androidx.compose.ui.platform.LocalContext.current,
    onPermissionGranted,
    onPermissionDenied,
    onPermissionDenied
)
