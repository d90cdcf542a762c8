/*
 * Hands out the one FindViewContainer fixed at construction; invoke ignores its Context, so every
 * call returns that same container.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import com.belritra.datacapture.barcode.internal.module.ui.FindViewContainer

internal class ViewContainerProvider(private val container: FindViewContainer) : (Context) -> FindViewContainer {

    override fun invoke(context: Context): FindViewContainer {
        return container
    }
}
