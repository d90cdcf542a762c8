package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import android.content.Context
import app.analytics.throttle.EventTracker
import analytics.AnalyticsDataObject

/**
 * Five-argument form of EventTracker.trackProDermSkinScanCTAEvent.
 */
internal typealias ProDermCtaTracker =
            (Context, String, String, Map<String, String>, Array<AnalyticsDataObject>) -> Unit

/** Reference to trackProDermSkinScanCTAEvent that leaves its last parameter at its default. */
internal val proDermCtaTracker: ProDermCtaTracker = EventTracker::trackProDermSkinScanCTAEvent
