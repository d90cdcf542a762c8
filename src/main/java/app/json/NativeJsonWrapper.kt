package app.json

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

/**
 * Holds a capture engine JSON value, as MiscHelpers.newJsonWrapper hands it out to the lazy
 * "source" lookups.
 */
class NativeJsonWrapper(val value: NativeJsonValue)
