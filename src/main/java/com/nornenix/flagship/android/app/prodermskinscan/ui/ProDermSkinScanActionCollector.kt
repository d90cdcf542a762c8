/*
 * Routes every value from a kotlinx flow to one fixed action chosen by the constructor's kind,
 * casting target to whatever type that kind works on. Kinds 0 to 9 each have their own branch, and
 * any other kind adds the raw value to target as a collection. A kind paired with the wrong target
 * type fails with a ClassCastException on the first emission, not at construction. Kinds 1 to 5
 * ignore the value and treat each emission as a trigger, while the rest read it as a title, list,
 * number or event.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui

import com.nornenix.flagship.android.R
import com.urbanairship.UALog
import com.urbanairship.android.layout.ui.ModalActivity
import com.urbanairship.android.layout.ui.ThomasBannerView
import com.urbanairship.android.layout.ui.l
import com.urbanairship.contacts.n
import com.urbanairship.contacts.p0_2
import com.urbanairship.iam.legacy.g_2
import com.urbanairship.json.JsonMap
import com.urbanairship.remoteconfig.h_2
import com.urbanairship.remotedata.RemoteDataPayload
import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel
import com.lorrovia.sdk.ubform.telemetry.UbTelemetryRecorder
import com.lorrovia.sdk.ubform.telemetry.e_2
import kotlinx.coroutines.flow.FlowCollector

class ProDermSkinScanActionCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    // Each kind is a separate collector; target is the object it works on.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Branches are keyed by plain integers, so a kind outside 0 to 9 silently takes the else
        // branch instead of failing.
        when (kind) {
            0 -> {
                // Null is accepted here and passed on unchanged to both the toolbar and the
                // header.
                val title = value as String?
                val activity = target as ProDermSkinScanActivity
                activity.toolbar?.title = title
                // The header always gets the fixed str_heading resource alongside the emitted
                // title.
                activity.updateHeader(title, activity.getString(R.string.str_heading))
            }
            1 -> {
                // If o is null or its get() returns null, view is null and b is not called.
                val view = (target as com.urbanairship.android.layout.ui.d_2).o?.get() as ThomasBannerView?
                view?.b(false, false)
            }
            2 -> {
                val owner = target as l
                owner.d.b(owner.b, owner.c)
            }
            3 -> {
                (target as ModalActivity).finish()
            }
            4 -> {
                (target as n).g.e(2)
            }
            5 -> {
                (target as p0_2).g(2)
            }
            6 -> {
                val legacy = target as g_2
                // A value of any other type, including null, matches neither case and is dropped
                // without effect.
                when (value) {
                    is com.urbanairship.iam.legacy.d_2 -> g_2.a(legacy, value.a)
                    is com.urbanairship.iam.legacy.e_2 -> g_2.b(legacy, value.a)
                }
            }
            7 -> {
                val builder = JsonMap.newBuilder()
                // The cast is unchecked, so element types are only checked when each payload is
                // read.
                for (payload in value as List<RemoteDataPayload>) {
                    // Payloads merge in list order, so a key repeated in a later payload replaces
                    // the earlier value.
                    builder.putAll(payload.data)
                }
                val config = builder.build()
                // The cast of target sits inside the try, so a wrong target type is logged rather
                // than thrown.
                try {
                    h_2.e(target as h_2, config)
                } catch (e: Exception) {
                    UALog.e(e, "Failed to process remote data")
                }
            }
            8 -> {
                // The value must be a Number; toInt truncates, so 3.7 becomes 3.
                val event = e_2("removedCachedForms", (value as Number).toInt())
                val recorder = target as UbTelemetryRecorder
                recorder.a(event)
                // e runs only after the event has been passed to a.
                recorder.e()
            }
            9 -> {
                // Models are appended in list order and duplicates are kept; an empty list changes
                // nothing.
                for (model in value as List<TargetingOptionsModel>) {
                    (target as MutableList<TargetingOptionsModel>).add(model)
                }
            }
            else -> {
                (target as MutableCollection<Any?>).add(value)
            }
        }
    }
}
