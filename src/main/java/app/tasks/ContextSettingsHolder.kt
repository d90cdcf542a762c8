package app.tasks

import com.braintreepayments.api.n
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContextSettings

/**
 * Simple holder for [n] built from the native context settings.
 */
class ContextSettingsHolder(
    impl: NativeDataCaptureContextSettings,
) {
    /**
     * Built once, at construction, from the given native settings.
     */
    @JvmField
    val settings =
        n(
            impl,
        )
}
