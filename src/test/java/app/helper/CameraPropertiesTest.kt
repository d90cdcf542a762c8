/*
 * Checks that AppHelper.toCameraProperties turns a NativeCameraSettings into an ArSettingsBuilder
 * that carries the settings' zoom factor and an "api" value.
 */
package app.helper

import app.scanner.framesource.ArSettingsBuilder
import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.belritra.datacapture.core.internal.module.source.NativeEdgeEnhancement
import com.belritra.datacapture.core.internal.module.source.NativeFocusSettings
import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy
import com.belritra.datacapture.core.internal.module.source.NativeNoiseReduction
import com.belritra.datacapture.core.internal.module.source.NativeRegionStrategy
import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve
import com.belritra.datacapture.core.internal.module.source.NativeVideoAspectRatio
import com.belritra.datacapture.core.source.FocusGestureStrategy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The camera's settings turned back into the builder's settings and named properties. */
class CameraPropertiesTest {

    @Test
    fun theConversionHandsBackTheSettingsItBuilt() {
        val focus = NativeFocusSettings(0.5f, NativeFocusStrategy.AUTO, false, null, null, FocusGestureStrategy.NONE)
        // The constructor is positional. 2.5f and the Int 2 each occur once in the argument list,
        // so they are the values the assertions expect back as zoomFactor and "api".
        val camera = NativeCameraSettings(
            null, 15f, 30f, 2.5f, 2f, focus, 2, true, false, 0f, false, NativeTonemapCurve.LINEAR,
            NativeNoiseReduction.FAST, NativeEdgeEnhancement.FAST, NativeRegionStrategy.DEFAULT, 1f,
            NativeVideoAspectRatio.AUTO, null, false, false, false, 0, 0, 0, false, false, null, null, 0, false
        )
        // Typed as Any so that the cast below really checks the returned type. After the cast,
        // Kotlin smart-casts converted, which lets getValue be called without a second cast.
        val converted: Any = AppHelper.toCameraProperties(camera)
        assertEquals(2.5f, (converted as ArSettingsBuilder).zoomFactor)
        assertEquals(2, converted.getValue("api"))
    }
}
