@file:JvmName("AnalyticsTrackKt")

package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import android.content.Context
import rewards.model.OfferListHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
    analyticsLogger: (Context, String, String, MutableMap<String?, String?>, Array<OfferListHolder>) -> Unit,
    onClick: () -> Unit
): Modifier {
    // The event goes through the debounced click wrapper with an empty parameter map and holder
    // array, both created once per trackClick call.
    return analyticsDebounceClickable(
        { context, key, value, params, holders -> analyticsLogger(context, key, value, HashMap<String?, String?>(params), holders) },
        eventKey, eventValue, linkedMapOf(), emptyArray(), onClick
    )
}
