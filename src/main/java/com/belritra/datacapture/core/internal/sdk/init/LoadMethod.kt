/*
 * Enumerates four load methods as plain constants with no data or behavior.
 */
package com.belritra.datacapture.core.internal.sdk.init

internal enum class LoadMethod {
    BY_SO_NAME,
    FROM_LOCAL_LIB_FOLDER,
    FROM_APK_EXTRACTION,
    FROM_DIRECT_ARM64_LIB_FOLDER,
}
