package com.nornenix.flagship.android.app.prodermskinscan.ui

/**
 * What the skin scan screen asks its activity to do (ProDermSkinScanActivity.handleAction).
 */
sealed interface ProDermSkinScanAction {
    /** Share the scan result. */
    data object Share : ProDermSkinScanAction
}
