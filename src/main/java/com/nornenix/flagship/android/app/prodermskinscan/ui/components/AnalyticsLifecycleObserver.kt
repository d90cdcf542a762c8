/*
 * Tracks a page view when the lifecycle resumes, at most once per intervalMs, and only when the
 * stored performance-consent preference reads as true. The login status is worked out on each
 * tracked resume and written both into the page data and onto DialogUtils. The last-tracked time
 * lives in Compose state held by the caller, so throttling survives new observer instances.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.application.nativecheckout.R
import com.calberel.android.application.model.PreferenceStore
import dialog.DialogUtils
import app.login3.LoginUtils
import rewards.model.OfferListHolder
import java.util.LinkedHashMap

class AnalyticsLifecycleObserver(
    private val intervalMs: Long,
    private val pageId: String,
    private val context: Context,
    private val customParams: LinkedHashMap<String, String>,
    private val lastTrackedTime: MutableLongState,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            val currentTime = System.currentTimeMillis()
            // With intervalMs 1000 and a last time of 5000, a resume at 5600 is skipped (600 <
            // 1000) and one at 6200 is tracked; the starting value of 0 lets the first resume
            // through.
            if (currentTime - lastTrackedTime.longValue >= intervalMs) {
                val pageDataLayer =
                    PageDataLayer().apply {
                        page_id = pageId
                    }
                // An empty array, so trackPage gets no data objects.
                val emptyDataObjects = arrayOf<OfferListHolder>()

                val isConsentGiven =
                    PreferenceStore
                        .getPreference(
                            context,
                            "APP_CONSENT_PERFORMANCE_SELECTION",
                        ).toBoolean()
                if (isConsentGiven) {
                    val loginOptions =
                        if (LoginUtils.isSessionValid()) {
                            context.getString(R.string.logged_in)
                        } else {
                            context.getString(R.string.guest)
                        }
                    // Written to DialogUtils.loginOption as well as to the page data.
                    DialogUtils.loginOption = loginOptions
                    pageDataLayer.loginOptions = loginOptions
                    AnalyticsTracker.getInstance().trackPage(
                        context,
                        pageDataLayer,
                        customParams,
                        *emptyDataObjects,
                    )
                }

                // Updated even when consent is off, so a skipped resume still starts a new
                // interval.
                lastTrackedTime.longValue = currentTime
            }
        }
    }
}
