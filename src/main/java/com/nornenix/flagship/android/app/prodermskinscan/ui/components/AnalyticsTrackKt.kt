package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import android.content.Context
import app.analytics.throttle.EventTracker
import rewards.model.OfferListHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun AnalyticsTrackScreenView(
    eventName: String,
    params: LinkedHashMap<String, Any> = linkedMapOf(),
    preventDoubleClickTime: Long = 1000,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Previews return here, so no observer is added and no event is sent.
    if(LocalInspectionMode.current) return
    val lastClickTime = remember {
        mutableLongStateOf(0L)
    }

    // Keyed on lifecycleOwner, so a new owner gets a fresh observer and the old one is removed. An
    // observer added to an owner that is already created is still sent ON_CREATE as it catches up,
    // so the event fires on first composition.
    DisposableEffect(lifecycleOwner) {
        val callback: (Lifecycle.Event) -> Unit = {
            if(it == Lifecycle.Event.ON_CREATE) {
                // Only ON_CREATE sends an event. lastClickTime starts at 0, so the first send
                // always passes. A repeat within preventDoubleClickTime (default 1000 ms) is
                // dropped.
                if (System.currentTimeMillis() - lastClickTime.longValue >= preventDoubleClickTime) {
                    lastClickTime.longValue = System.currentTimeMillis()
                    EventTracker.trackEvent(context, "screen_view", eventName,
                        params.entries.associateTo(HashMap<String?, String?>()) { it.key to it.value.toString() })
                }
            }
        }
        val lifecycleObservable = LifecycleEventObserver { _, event ->
            callback(event)
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObservable)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObservable)
        }
    }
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
