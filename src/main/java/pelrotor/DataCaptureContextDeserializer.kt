/*
 * Bridges native data-capture context callbacks to app-side objects. Each override uses the shared
 * proxy cache to look up the app wrapper for a native object, then forwards the call to that
 * wrapper. createContext returns the native context held by the settings wrapper. The other three
 * methods resolve a DataCaptureController for the context and call setFrameSource, updateFromJson
 * or removeMode on it. Lookups through cache.I pass a third argument built from the native object,
 * while the frame source and mode lookups use cache.O without one.
 */
package pelrotor

import app.json.JsonValueHolder
import app.scanner.framesource.FrameSource
import app.tasks.CaptureModeWrapper
import app.tasks.ContextSettingsHolder
import app.tasks.DataCaptureController
import app.testing.InstantiatorHolder
import com.belritra.datacapture.core.capture.serialization.c_2
import com.belritra.datacapture.core.capture.serialization.d_2
import com.belritra.datacapture.core.capture.serialization.e_2
import com.belritra.datacapture.core.capture.serialization.f
import com.belritra.datacapture.core.capture.serialization.g_2
import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureContextDeserializerHelper
import com.belritra.datacapture.core.internal.module.source.NativeFrameSource
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContextSettings
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

@Suppress("UNCHECKED_CAST")
internal class DataCaptureContextDeserializer : NativeDataCaptureContextDeserializerHelper() {

    /**
     * Read once at construction from InstantiatorHolder.proxyCache, and every method below
     * resolves its wrappers through it.
     */
    private val cache = InstantiatorHolder.proxyCache

    override fun createContext(
        licenseKey: String,
        deviceName: String,
        externalId: String,
        frameworkName: String,
        frameSourceState: String?,
        settings: NativeDataCaptureContextSettings,
        modeStates: String?,
        passiveState: String?,
        fullState: String?,
    ): NativeDataCaptureContext? {
        // Only settings affect the result; the license, device, framework and state string
        // parameters are never read here.
        val holder = cache.I(NativeDataCaptureContextSettings::class, settings, c_2(settings)) as ContextSettingsHolder
        return holder.nativeContext
    }

    override fun setFrameSourceOnContext(
        c: NativeDataCaptureContext,
        source: NativeFrameSource?,
    ) {
        val statefulController = cache.I(NativeDataCaptureContext::class, c, e_2(c)) as DataCaptureController
        statefulController.setFrameSource(
            source?.let {
                cache.O(
                    NativeFrameSource::class,
                    source
                ) as FrameSource?
            }
        )
    }

    override fun updateContextFromJson(context: NativeDataCaptureContext, json: NativeJsonValue) {
        val statefulController = cache.I(NativeDataCaptureContext::class, context, f(context)) as DataCaptureController
        val jsonValueHolder = cache.I(NativeJsonValue::class, json, g_2(json)) as app.json.JsonValueHolder
        // The JSON wrapper is unpacked to its nativeValue before the controller receives it.
        statefulController.updateFromJson(jsonValueHolder.nativeValue)
    }

    /**
     * The mode cast is to a non-null CaptureModeWrapper, so unlike the frame source, a null lookup
     * result throws here.
     */
    override fun removeModeFromContext(
        c: NativeDataCaptureContext,
        m: NativeDataCaptureMode,
    ) {
        (cache.I(NativeDataCaptureContext::class, c, d_2(c)) as DataCaptureController).removeMode(
            cache.O(NativeDataCaptureMode::class, m) as CaptureModeWrapper
        )
    }
}
