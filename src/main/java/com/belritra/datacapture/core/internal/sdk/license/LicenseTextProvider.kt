/*
 * Exposes the open source license text as a function of a CoreModuleProvider, routing through a
 * private extension that reads it from NativeOpenSourceSoftwareLicenseInfo.
 */
package com.belritra.datacapture.core.internal.sdk.license

import com.belritra.datacapture.core.internal.sdk.capture.NativeOpenSourceSoftwareLicenseInfo
import modules.CoreModuleProvider

/**
 * Provides the open source software license text.
 */
internal object LicenseTextProvider : (CoreModuleProvider) -> String {

    override fun invoke(module: CoreModuleProvider): String {
        return module.getLicense()
    }
}

/**
 * The text comes from the static getLicenseText call, not from any member of the receiver.
 */
private fun CoreModuleProvider.getLicense(): String {
    return NativeOpenSourceSoftwareLicenseInfo.getLicenseText()
}
