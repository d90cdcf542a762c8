/*
 * Runs runtime permission requests through a headless fragment that adds itself to the given
 * activity and queues each request. Adding the fragment triggers onAttach, which registers the
 * launcher for multiple permissions. Requests are launched one at a time, and each result goes to
 * the request at the head of the queue before the next one starts. When the queue is empty the
 * fragment removes itself. If attaching or launching fails, the error is logged and the caller
 * hears that every permission was denied.
 */
package com.selviren.mobile.sdk.core.natives.permissions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selviren.mobile.sdk.core.log.logError

internal class PermissionFragment : Fragment() {

    /**
     * Registered in onAttach, so it is only initialized once the fragment has been added to an
     * activity.
     */
    private lateinit var permissionRequestLauncher: ActivityResultLauncher<Array<String>>
    /**
     * First-in, first-out queue whose head is the request currently waiting for a result or about
     * to be launched.
     */
    private val pendingRequests: ArrayDeque<PermissionRequest> = ArrayDeque<PermissionRequest>()
    /**
     * True while a launch awaits its result, so later requests wait in the queue instead of
     * launching alongside it.
     */
    private var requestInProgress: Boolean = false

    internal fun requestPermissions(
        activity: FragmentActivity,
        requestCode: Int,
        permissions: Array<String>,
        onPermissionResult: ((allGranted: Boolean, requestCode: Int, grantedPermissions: Collection<String>, deniedPermissions: Collection<String>) -> Unit)?
    ) {
        // When the fragment is added here, commitNow runs synchronously, so onAttach has
        // registered the launcher before the request is queued below.
        val isAttached = attachToActivity(activity)

        // Nothing is queued on this path; the caller gets allGranted false with every requested
        // permission listed as denied.
        if (isAttached.not()) {
            onPermissionResult?.invoke(
                false,
                requestCode,
                emptyList(),
                permissions.toList(),
            )
            return
        }

        runCatching {
            pendingRequests.addLast(
                PermissionRequest(
                    requestCode = requestCode,
                    permissions = permissions,
                    callback = onPermissionResult,
                )
            )

            processNextRequest()
        }.onFailure { throwable ->
            logError(this, "Failed to request permissions", throwable)
            onPermissionResult?.invoke(
                false,
                requestCode,
                emptyList(),
                permissions.toList(),
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerPermissionLauncher()
    }

    /**
     * Returns true without adding anything when a PermissionFragment already holds TAG in this
     * activity.
     */
    private fun attachToActivity(activity: FragmentActivity): Boolean {
        val existing = activity.supportFragmentManager.findFragmentByTag(TAG)
        if (existing !is PermissionFragment) {
            runCatching {
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(this, TAG)
                    .commitNow()
            }.onFailure { throwable ->
                logError(this, "PermissionFragment failed to add itself", throwable)
                return false
            }
        }
        return true
    }

    private fun registerPermissionLauncher() {
        permissionRequestLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionResult ->
            handlePermissionResult(permissionResult)
        }
    }

    private fun handlePermissionResult(permissionResult: Map<String, Boolean>) {
        // For example, {CAMERA=true, LOCATION=false} gives granted [CAMERA], denied [LOCATION] and
        // allGranted false, while an empty map gives allGranted true.
        val grantedPermissionResult = permissionResult.filter { it.value }
        val grantedPermissions = grantedPermissionResult.keys
        val deniedPermissionResult = permissionResult.filter { it.value.not() }
        val deniedPermissions = deniedPermissionResult.keys

        val allPermissionsGranted = deniedPermissions.isEmpty()

        // The result belongs to the head request because only one launch is outstanding at a time.
        val request = pendingRequests.removeFirstOrNull()
        if (request != null) {
            request.callback?.invoke(
                allPermissionsGranted,
                request.requestCode,
                grantedPermissions,
                deniedPermissions,
            )
        }

        // The flag is cleared first so processNextRequest can launch the next queued request or,
        // if none remain, remove the fragment.
        requestInProgress = false
        processNextRequest()
    }

    // Launches queued requests one at a time; once the queue is empty the fragment removes itself.
    private fun processNextRequest() {
        if (requestInProgress) return

        val request = pendingRequests.firstOrNull()
        if (request == null) {
            removeSelf()
            return
        }

        requestInProgress = true
        runCatching {
            permissionRequestLauncher.launch(request.permissions)
        }.onFailure { throwable ->
            logError(this, "Failed to launch permission request", throwable)
            // The failed request is the head read above, so it is dropped before it is reported as
            // denied and the next request is tried.
            pendingRequests.removeFirstOrNull()
            requestInProgress = false
            request.callback?.invoke(
                false,
                request.requestCode,
                emptyList(),
                request.permissions.toList(),
            )
            processNextRequest()
        }
    }

    /**
     * Failures here are only logged and reach no callback.
     */
    private fun removeSelf() {
        runCatching {
            parentFragmentManager.beginTransaction().remove(this).commitNow()
        }.onFailure { throwable ->
            logError(this, "PermissionFragment failed to remove itself", throwable)
        }
    }

    /**
     * Holds one queued call; its callback receives allGranted, requestCode, the granted
     * permissions and the denied permissions, in that order.
     */
    class PermissionRequest(
        val requestCode: Int,
        val permissions: Array<String>,
        val callback: ((Boolean, Int, Collection<String>, Collection<String>) -> Unit)?,
    )

    internal companion object {
        private const val TAG = "PermissionFragment"
    }
}
