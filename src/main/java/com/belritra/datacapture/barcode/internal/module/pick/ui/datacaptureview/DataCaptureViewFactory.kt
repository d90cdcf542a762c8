/*
 * Function that returns a new SessionManager built with 6 on every call, so no instance is shared.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview

import android.content.Context
import sessions.SessionManager

internal class DataCaptureViewFactory(private val context: Context) : () -> SessionManager {

    override fun invoke() = SessionManager(6)
}
