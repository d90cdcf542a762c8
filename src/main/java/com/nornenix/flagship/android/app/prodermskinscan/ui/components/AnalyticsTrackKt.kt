package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import android.content.Context
import androidx.compose.foundation.clickable
import rewards.model.OfferListHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * A screen view: the page is tracked as the screen shows, at most once per
 * preventDoubleClickTime, through AnalyticsTrack. Param values are sent as text; null params
 * send none.
 */
@Composable
fun AnalyticsTrackScreenView(
    eventName: String,
    params: LinkedHashMap<String, Any>? = linkedMapOf(),
    preventDoubleClickTime: Long = 1000,
) {
    // Previews return here, so no observer is added and no event is sent.
    if(LocalInspectionMode.current) return
    AnalyticsTrack(eventName, params.orEmpty().mapValuesTo(LinkedHashMap()) { it.value.toString() }, preventDoubleClickTime)
}

/**
 * Tracks the page each time the screen resumes, at most once per intervalMs; the observer stays
 * on the lifecycle while this is in composition.
 */
@Composable
fun AnalyticsTrack(pageId: String, customParams: LinkedHashMap<String, String>, intervalMs: Long) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lastTrackedTime = remember {
        mutableLongStateOf(0L)
    }
    DisposableEffect(
        lifecycleOwner,
        AnalyticsDisposableEffect(lifecycleOwner, intervalMs, pageId, context, customParams, lastTrackedTime)
    )
}

fun Modifier.trackClick(
    eventKey: String,
    eventValue: String,
    analyticsLogger: (
        context: Context,
        eventKey: String,
        eventValue: String,
        eventDataObject: MutableMap<String, Any>,
        holder: Array<OfferListHolder>
    ) -> Unit,
    onClick: () -> Unit
): Modifier {
    // The map and the empty holder array are created once per trackClick call and shared by every
    // composition of the returned modifier.
    val eventDataObject: MutableMap<String, Any> = mutableMapOf()
    val callbackHolder = emptyArray<OfferListHolder>()
    return composed {
        val debouncedModifier = debouncedAnalyticsClickable(analyticsLogger, eventKey, eventValue, eventDataObject, callbackHolder) {
            onClick()
        }
        debouncedModifier
    }
}

/**
 * A click that is logged and then handled. A click within 1000 ms of the last one handled is
 * ignored, as the screen view's default window.
 */
fun Modifier.debouncedAnalyticsClickable(
    analyticsLogger: (Context, String, String, MutableMap<String, Any>, Array<OfferListHolder>) -> Unit,
    eventKey: String,
    eventValue: String,
    eventDataObject: MutableMap<String, Any>,
    holder: Array<OfferListHolder>,
    onClick: () -> Unit
): Modifier = composed {
    val context = LocalContext.current
    val lastClickTime = remember {
        mutableLongStateOf(0L)
    }
    clickable {
        val now = System.currentTimeMillis()
        if (now - lastClickTime.longValue >= 1000L) {
            lastClickTime.longValue = now
            analyticsLogger(context, eventKey, eventValue, eventDataObject, holder)
            onClick()
        }
    }
}
