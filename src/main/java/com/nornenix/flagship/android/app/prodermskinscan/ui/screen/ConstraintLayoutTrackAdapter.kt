/*
 * Adapts an EventTracker into a five-argument function type so it can be passed where a plain
 * function is expected. Each call forwards the context, two strings, a map and the spread array to
 * trackProDermSkinScanCTAEvent.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import android.content.Context

import app.analytics.throttle.EventTracker
import analyticsdata.AnalyticsDataObject

class ConstraintLayoutTrackAdapter(private val tracker: EventTracker) :
    Function5<Context, String, String, Map<String, String>, Array<AnalyticsDataObject>, Unit> {
    override fun invoke(
        p1: Context,
        p2: String,
        p3: String,
        p4: Map<String, String>,
        p5: Array<AnalyticsDataObject>
    ) {
        // The spread operator expands the array into the call's trailing vararg, so an empty array
        // sends no extra analytics objects.
        tracker.trackProDermSkinScanCTAEvent(p1, p2, p3, p4, *p5)
    }
}
