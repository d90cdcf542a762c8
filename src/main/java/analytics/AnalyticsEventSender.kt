package analytics

import android.app.Application
import com.nornenix.flagship.android.app.ui.shop.model.AemOrderReturnContentDataModel
import dagger.hilt.EntryPoints
import org.json.JSONObject

/**
 * Helpers of the content screens: the text of a content element, the element list that a response
 * model keeps, and a Hilt entry point of the application.
 */
object AnalyticsEventSender {
    /** The element's "value"; throws JSONException when it has none. */
    @JvmStatic
    fun readValue(element: JSONObject): String = element.getString("value")

    /** A list of its own for the response model, holding the entries in order. */
    @JvmStatic
    fun toElementsList(entries: List<AemOrderReturnContentDataModel>): ArrayList<AemOrderReturnContentDataModel> =
        ArrayList(entries)

    /** The application component's implementation of the entry point interface. */
    @JvmStatic
    fun getEntryPointFor(entryPoint: Class<*>, application: Application): Any =
        EntryPoints.get(application, entryPoint)
}
