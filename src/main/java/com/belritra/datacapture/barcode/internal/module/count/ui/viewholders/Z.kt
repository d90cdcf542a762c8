/*
 * Function object from a Context to a View holding a ScanStateHolder in field a; Lambda receives
 * arity 1 for its single parameter.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.content.Context
import android.view.View
import countui.ScanStateHolder
import kotlin.jvm.internal.Lambda

class Z(scanStateHolder: ScanStateHolder) : Lambda<View>(1), Function1<Context, View> {
    @JvmField
    var a: ScanStateHolder? = null

    override fun invoke(context: Context): View {
        throw NullPointerException()
    }
}
