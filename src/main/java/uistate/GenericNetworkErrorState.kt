package uistate

import com.nornenix.flagship.android.app.prodermskinscan.ui.ViewResultMagicUrlState

/**
 * A network failure shown as a dialog with [message]; [onDismiss] runs when the dialog is
 * dismissed.
 */
data class GenericNetworkErrorState(
    val message: String,
    val onDismiss: () -> Unit
) : ViewResultMagicUrlState
