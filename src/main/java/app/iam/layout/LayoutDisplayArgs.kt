/*
 * Immutable holder that bundles a layout payload with its listener, activity monitor and action
 * runner, plus two optional display and dismiss callbacks.
 */
package app.iam.layout

import app.callbacks6.InAppActivityMonitor
import com.urbanairship.android.layout.environment.t_2
import com.urbanairship.android.layout.info.h0_2
import com.urbanairship.iam.adapter.layout.a_2
import com.urbanairship.iam.adapter.layout.c_2

class LayoutDisplayArgs(
    val payload: h0_2,
    val listener: c_2,
    val inAppActivityMonitor: InAppActivityMonitor,
    val actionRunner: t_2,
    val dismissCallback: a_2?,
    val displayCallback: a_2?
)
