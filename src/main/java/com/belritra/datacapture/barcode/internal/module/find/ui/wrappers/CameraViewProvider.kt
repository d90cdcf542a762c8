/*
 * Hands out the one CameraView fixed at construction; invoke ignores its Context, so every call
 * returns that same instance.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import com.belritra.datacapture.barcode.internal.module.find.ui.camera.CameraView

internal class CameraViewProvider(
    private val cameraView: CameraView
) : (Context) -> CameraView {
    override fun invoke(context: Context): CameraView {
        return cameraView
    }
}
