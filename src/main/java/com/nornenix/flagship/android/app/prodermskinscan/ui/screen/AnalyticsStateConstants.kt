package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

/**
 * Entry points that the skin scan screens hand to ProDermSkinScanViewModel.setClickEventEntryPoint.
 */
object AnalyticsStateConstants {
    const val ENTRY_POINT_UNIQUE_ID_CONTINUE = "unique_id_continue"
}
