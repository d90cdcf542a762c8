/*
 * Creates a new Surface over the holder's current SurfaceTexture every time it is invoked.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import android.view.Surface
import camera.source.TextureHolder

internal class SurfaceFactory(private val holder: TextureHolder) : () -> Surface {

    override fun invoke() = Surface(holder.surfaceTexture)

}
