package app.scanner.framesource

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.VideoResolution
import org.json.JSONObject

/**
 * The camera settings that the app builds up before handing them to the native camera: a few
 * typed settings, and the rest as named properties (keys such as "minFrameRate" or
 * "focusStrategy").
 */
class ArSettingsBuilder {
    /** Null leaves the choice of resolution to the camera. */
    var preferredResolution: VideoResolution? = null
    var zoomFactor: Float = 1f
    var zoomGestureZoomFactor: Float = 2f
    var shouldPreferSmoothAutoFocus: Boolean = false
    var focusGestureStrategy: FocusGestureStrategy = FocusGestureStrategy.NONE
    var preferredFullFrameRate: Float = 0f

    val properties: MutableMap<String, Any?> = LinkedHashMap()

    fun setProperty(name: String, value: Any?) {
        properties[name] = value
    }

    fun getValue(name: String): Any? = properties[name]

    /** Null when the property is missing or not a number. */
    fun getFloat(name: String): Float? = (properties[name] as? Number)?.toFloat()

    /** Adds each member of a JSON object; a later value replaces an earlier one of the same key. */
    fun addProperties(json: NativeJsonValue?) {
        if (json == null) return
        val parsed = JSONObject(json.toString())
        for (key in parsed.keys()) {
            properties[key] = parsed.get(key)
        }
    }
}
