package app.helpers

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.compose.ui.text.font.FontFamily
import com.calberel.android.application.offers.transaction.response.AndroidPayResponse
import com.calberel.android.framework.component.network.beans.ServiceResponse
import com.google.gson.Gson
import com.nornenix.flagship.android.app.productgpt.utils.FontType
import com.veltatia.mobile.walgreen.event.IEvent
import de.greenrobot.event.EventBus
import fonts.FontLoader
import modules.framework.base.core.state.AppState

/**
 * App-wide helpers that the compose screens, the store-locator logo and the save-to-pay flow
 * share.
 */
object AppHelpers {

    /** Event id that SaveToAndroidPayFragment waits for on the event bus. */
    private const val PAY_RESPONSE_EVENT = 7

    /**
     * The compose font family for [fontType], loaded from the app's font assets. A font that
     * can't be loaded falls back to the default typeface.
     */
    @JvmStatic
    fun loadFontFamily(context: Context, fontType: FontType): FontFamily {
        val path = when (fontType) {
            FontType.BootsSharpBold -> "fonts/BootsSharp-Bold.otf"
            FontType.BootsSharpRegular -> "fonts/BootsSharp-Regular.otf"
            FontType.RobotoRegular -> "fonts/Roboto_Regular.ttf"
            FontType.RobotoBold -> "fonts/Roboto_Bold.ttf"
            FontType.SFProRegular -> "fonts/SFProTextRegular.otf"
        }
        val typeface = try {
            FontLoader.load(context, path)
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
        return FontFamily(typeface)
    }

    /**
     * Whether the capture SDK has been set up. It is set up with the application, so it has been
     * once the application has been created.
     */
    @JvmStatic
    val belritraInitialized: Boolean
        get() = AppState.application != null

    /** True when the context's configuration lays views out right to left. */
    @JvmStatic
    fun isUseRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Hands the result of the save-to-pay request to the screen that sent it, as event 7 on the
     * event bus. The reply is the one the network layer parsed, else the raw body parsed here; an
     * empty or unreadable body is posted as null, which the screen shows as a failure.
     */
    @JvmStatic
    fun reportPayResponse(body: String?, response: ServiceResponse<*>?) {
        var payResponse = response?.targetType as? AndroidPayResponse
        if (payResponse == null && !body.isNullOrEmpty()) {
            payResponse = try {
                Gson().fromJson(body, AndroidPayResponse::class.java)
            } catch (e: RuntimeException) {
                null
            }
        }
        val builder = IEvent.Builder()
        builder.eventID = PAY_RESPONSE_EVENT
        builder.`object` = payResponse
        EventBus.getDefault().post(builder.build())
    }

    /** The store search's service codes: the chosen filters, comma-separated, in their order. */
    @JvmStatic
    fun formatStoreServices(services: ArrayList<String>, context: Context): String =
        services.map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")
}
