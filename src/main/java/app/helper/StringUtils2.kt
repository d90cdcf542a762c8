/*
 * Gathers stand-alone helpers in the companion of an abstract class, marked @JvmStatic so Java
 * callers reach them as statics without an instance. The text-styling helpers form a chain:
 * applyLinkStyle picks a color and hands off to applyTitleText, which, like applyTitleStyle,
 * applies typeface, size, alignment and color through applyTitleTypeface, applyTextSize and
 * applyTextAlignment. Other helpers parse JSON payloads into automation triggers and banner
 * messages, check a WAV header, read a gzip-serialized cache file, map scan results and service
 * messages, and write reminder tables through SQLCipher. drainQueue emits queued items against a
 * shared request counter, and runWithView moves view work onto the main thread. The companion
 * holds no mutable fields, so all shared state arrives through parameters, the application
 * context, global flags or the database.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.helper

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.view.ViewCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.context.CookieHelper
import bannerui.LinkStyle
import app.basket.ComposeHelpers
import app.cookiebanner.callbacks.DialogActionClickListener
import com.nornenix.flagship.android.app.modernization.data.model.MessageModel
import com.nornenix.flagship.android.app.modernization.ui.components.BackNavigationListener
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.google.android.exoplayer2.source.rtsp.m
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.urbanairship.automation.EventAutomationTriggerType
import com.urbanairship.automation.engine.triggerprocessor.TriggerExecutionType
import com.urbanairship.automation.n
import com.urbanairship.automation.o_2
import com.urbanairship.automation.q_2
import com.urbanairship.automation.s_2
import com.urbanairship.automation.t_2
import com.urbanairship.automation.w
import com.urbanairship.iam.content.Banner
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import com.urbanairship.json.e_2
import com.urbanairship.push.PushMessage
import com.urbanairship.util.c0_2
import com.calberel.android.application.offers.R
import com.calberel.android.application.offers.activity.OfferDetailActivity
import com.calberel.android.framework.component.network.beans.ServiceRequest
import com.calberel.android.framework.component.zxing.BaseScannerActivity
import app.navigation2.DateUtils
import com.calberel.android.cui.model.CustomDialog
import sdk.rest.cache.store.CacheStore
import com.google.android.exoplayer2.extractor.ExtractorInput as PeekableInput
import geometry.PathTarget
import linkmodel.LinkProperty
import com.google.android.exoplayer2.util.ParsableByteArray
import net.zetetic.database.sqlcipher.SQLiteDatabase
import org.json.JSONException
import app.reactive.Subscriber
import reminder.GarteRenLookup
import lib.app.android.common.component.scanner.result.ResultHandler
import lib.barcode.decode.DecodeResult
import java.util.function.BooleanSupplier
import app.tasks.TaskRunner
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import app.banner.TextProperty
import app.checkout.util.ViewUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.Queue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream

abstract class StringUtils2 {
    companion object {
        @Composable
        @JvmStatic
        fun ShopNavigation(
            navController: NavHostController,
            shopSearchViewModel: ShopSearchViewModel,
            productViewModel: ProductActionViewModel,
            isPlp: Boolean,
            categoryID: String,
            name: String,
            category: Map<String, Any>,
            showBottomNavigation: (Boolean) -> Unit
        ) {
            // Only the start destination depends on isPlp, and both branches use the same graph
            // builder, so the listener's graph must define both "PLP" and "SSP" routes.
            val initialRoute = if (isPlp) "PLP" else "SSP"
            // Keying remember on these four inputs makes recomposition reuse one listener, and a
            // new one is built only when any of them changes.
            val actionHandler = remember(navController, shopSearchViewModel, productViewModel, showBottomNavigation) {
                BackNavigationListener(navController, shopSearchViewModel, productViewModel, showBottomNavigation)
            }
            NavHost(
                navController = navController,
                startDestination = initialRoute,
                builder = actionHandler
            )
        }

        const val DEFAULT_VALUE = 0x0

        @JvmStatic
        fun applyLinkStyle(
            linkTextView: TextView,
            property: LinkProperty,
            otLinkTextProp: LinkStyle?,
            bannerData: com.onetrust.otpublishers.headless.UI.DataModels.a_2,
            otTLDataJson: OTConfiguration?
        ) {
            val linkFontProperty = property.linkTextProperty as TextProperty
            // Color precedence, highest first: the link's own non-empty textColor, then the
            // style's non-empty textColor, then bannerData.l. If none of these is set, an empty
            // string reaches applyTitleText, which then leaves the current color alone.
            var bgColor: String = bannerData.l ?: ""
            var fontColor = linkFontProperty.textColor as String?
            if (fontColor != null && fontColor.isEmpty()) {
                fontColor = null
            }
            if (fontColor != null) {
                bgColor = fontColor
            } else {
                val propertyFontColor = otLinkTextProp?.textColor as String?
                if (propertyFontColor != null && propertyFontColor.isNotEmpty()) {
                    bgColor = propertyFontColor
                }
            }
            // Typeface, size and alignment come from the link's own font property, and the view is
            // not flagged as an accessibility heading.
            applyTitleText(linkTextView, linkFontProperty, bgColor, false, otTLDataJson)
            // Underline the link unless the style explicitly turns it off
            if (otLinkTextProp == null || otLinkTextProp.showUnderline) {
                // The underline flag is ORed into the existing flags, so paint flags already set
                // on the view are kept.
                linkTextView.setPaintFlags(linkTextView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            }
        }

        /**
         * Unlike applyTitleText, this can set the text, and its color rule prefers the property's
         * own textColor over the passed bgColor. For example, textColor "" with bgColor "#FF0000"
         * paints red, while textColor "#000000" wins over that bgColor.
         */
        @JvmStatic
        fun applyTitleStyle(
            titleTextView: TextView,
            otTitleTextProp: TextProperty,
            bgColor: String? = null,
            otTLDataJson: OTConfiguration? = null,
            setTitleText: Boolean = true
        ) {
            val color: String?
            val titleDefaultFontProp: m = otTitleTextProp.fontProperty as m
            applyTitleTypeface(
                titleTextView,
                titleDefaultFontProp,
                otTLDataJson
            )
            applyTextSize(
                titleTextView,
                titleDefaultFontProp.c
            )
            // With setTitleText false the current text stays, so only the styling changes.
            if (setTitleText) {
                titleTextView.setText(otTitleTextProp.text as String?)
            }
            val fontColor: String? = otTitleTextProp.textColor as String?
            color = if (fontColor == null || fontColor.isEmpty()) {
                bgColor
            } else {
                fontColor
            }
            // Color.parseColor throws IllegalArgumentException for a string it can't read, such as
            // "#12", and nothing catches it here.
            if (color != null && color.isNotEmpty()) {
                titleTextView.setTextColor(Color.parseColor(color))
            }
            applyTextAlignment(
                titleTextView,
                otTitleTextProp.textAlignment
            )
        }

        /**
         * This styles a view in a color chosen by the caller and never reads the property's own
         * textColor or touches the text. It always sets the accessibility-heading flag, whether to
         * true or to false.
         */
        @JvmStatic
        fun applyTitleText(
            titleTextView: TextView,
            otTextProperty: TextProperty,
            bgColor: String?,
            isHeading: Boolean,
            otTLDataJson: OTConfiguration?
        ) {
            val titleDefaultFontProp: m = otTextProperty.fontProperty as m
            applyTitleTypeface(
                titleTextView,
                titleDefaultFontProp,
                otTLDataJson
            )
            applyTextSize(
                titleTextView,
                titleDefaultFontProp.c
            )
            applyTextAlignment(
                titleTextView,
                otTextProperty.textAlignment
            )
            if (bgColor != null && bgColor.isNotEmpty()) {
                titleTextView.setTextColor(Color.parseColor(bgColor))
            }
            // Passing false clears a heading flag left from earlier styling of the same view.
            ViewCompat.setAccessibilityHeading(
                titleTextView,
                isHeading
            )
        }

        /**
         * A typeface from the configuration, looked up by font family, wins outright and skips the
         * style and name handling. It applies only when the family is non-empty, a configuration
         * exists and the lookup returns non-null.
         */
        @JvmStatic
        fun applyTitleTypeface(titleTextView: TextView, titleDefaultFontProp: m, otTLDataJson: OTConfiguration?) {
            var typeFaceMap: Typeface?
            val fontFamily = titleDefaultFontProp.e
            if (fontFamily != null && fontFamily.isNotEmpty()) {
                if (otTLDataJson != null) {
                    typeFaceMap = otTLDataJson.getOtTypeFaceMap(fontFamily)
                    if (typeFaceMap != null) {
                        titleTextView.setTypeface(typeFaceMap)
                        return
                    }
                }
            }
            // Otherwise the value of m.a is used as the style. A null or empty font name keeps the
            // view's current family and changes only its style.
            val typefaceStyle = m.a(titleTextView, titleDefaultFontProp.d)
            val fontName = titleDefaultFontProp.b_2
            if (fontName == null || fontName.isEmpty()) {
                typeFaceMap = Typeface.create(titleTextView.getTypeface(), typefaceStyle)
            } else {
                typeFaceMap = Typeface.create(titleDefaultFontProp.b_2, typefaceStyle)
            }
            titleTextView.setTypeface(typeFaceMap)
        }

        @JvmStatic
        fun renderHtmlText(textView: TextView, otPCContent: String?) {
            val tag = "UIUtils"
            // Null or empty content logs at level 3 and returns, leaving the view's old text in
            // place.
            if (otPCContent == null || otPCContent.isEmpty()) {
                OTLogger.c(tag, 3, "renderHtmlText called with 'null' text content.")
                return
            }
            // DOTALL lets '.' cross line breaks, so a tag anywhere in multi-line text counts. For
            // example, "Hi\n<b>you</b>" takes the HTML path, while "a < b" has no closing '>' and
            // is set as plain text.
            if (Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL).matcher(otPCContent).matches()) {
                OTLogger.c(tag, 3, "Rendering html content")
                val context = textView.getContext()
                val htmlAsSpanned = Html.fromHtml(otPCContent, Html.FROM_HTML_MODE_LEGACY)
                val strBuilder = SpannableStringBuilder(htmlAsSpanned)
                // All URL spans are collected into an array before the loop, so replacing them
                // inside it does not disturb the iteration.
                val urls = strBuilder.getSpans(0, htmlAsSpanned.length, URLSpan::class.java) as Array<URLSpan>
                for (span in urls) {
                    val start = strBuilder.getSpanStart(span)
                    val end = strBuilder.getSpanEnd(span)
                    val flags = strBuilder.getSpanFlags(span)
                    // Each URLSpan is swapped for the span returned by the extension call at the
                    // same start, end and flags, so link positions and span behaviour carry over.
                    strBuilder.setSpan(
                        com.onetrust.otpublishers.headless.UI.extensions.b(context, span),
                        start,
                        end,
                        flags
                    )
                    // Removing the original leaves only the replacement on that range.
                    strBuilder.removeSpan(span)
                }
                textView.setText(strBuilder)
                // Without LinkMovementMethod, clickable spans render but do not respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance())
                return
            }
            textView.setText(otPCContent)
        }

        @JvmStatic
        fun logJsonError(exception: JSONException, stringBuilder: StringBuilder, tag: String?, level: Int) {
            // The message is appended to the caller's builder, so the builder keeps it afterwards,
            // and a reused builder gathers the message from each call.
            stringBuilder.append(exception.message)
            OTLogger.c(tag, level, stringBuilder.toString())
        }

        @JvmStatic
        fun applyTextAlignment(textView: TextView, otTextAlignment: String?) {
            // A right-to-left layout overrides any configured alignment with view start.
            if (app.helpers.AppHelpers.isUseRtl(textView.getContext())) {
                // This branch sets textAlignment rather than gravity and never reads
                // otTextAlignment.
                textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            } else if (otTextAlignment != null && otTextAlignment.isNotEmpty()) {
                // For codes 5 and 6, the layout direction of the resources' configuration decides,
                // not the view's own direction.
                val direction = textView.getContext().getResources().getConfiguration().getLayoutDirection()
                // Integer.parseInt throws NumberFormatException on a non-numeric value such as
                // "left", and codes outside 2 to 6 leave gravity as it was. For example, "5" in an
                // RTL configuration gives Gravity.END.
                when (Integer.parseInt(otTextAlignment)) {
                    2 -> textView.setGravity(Gravity.LEFT)
                    3 -> textView.setGravity(Gravity.RIGHT)
                    4 -> textView.setGravity(Gravity.CENTER_HORIZONTAL)
                    5 -> textView.setGravity(if (direction == View.LAYOUT_DIRECTION_RTL) Gravity.END else Gravity.START)
                    6 -> textView.setGravity(if (direction == View.LAYOUT_DIRECTION_RTL) Gravity.START else Gravity.END)
                }
            }
        }

        @JvmStatic
        fun applyTextSize(textView: TextView, otTextSize: String?) {
            if (otTextSize != null && otTextSize.isNotEmpty()) {
                // setTextSize(float) takes scaled pixels, so "14" gives 14sp. A non-numeric string
                // throws NumberFormatException.
                textView.setTextSize(otTextSize.toFloat())
            }
        }

        @JvmStatic
        fun isWavFile(input: PeekableInput): Boolean {
            // The same 8-byte buffer holds the header and is then reused for the 4-byte form type.
            // Only peeks are used, so the input's read position is not moved.
            val scratch = ParsableByteArray(8)
            // The chunk header: a big-endian id, then a little-endian size.
            input.peekFully(scratch.data, 0, 8)
            scratch.setPosition(0)
            // "RIFF"
            if (scratch.readInt() != 1380533830) {
                return false
            }
            // peekFully continues from the current peek position, so these four bytes are offsets
            // 8 to 11 of the input, even though they land at index 0 of the buffer.
            input.peekFully(scratch.data, 0, 4, false)
            scratch.setPosition(0)
            val formType = scratch.readInt()
            // "WAVE"
            if (formType != 1463899717) {
                Log.e("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        /**
         * When t_2.a returns null for "type", the map is parsed as a single event trigger wrapped
         * in o_2; otherwise it is parsed as a trigger with children wrapped in n. Children recurse
         * through this method with the same execution type, so nesting has no fixed depth.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseCompoundTrigger(
            jsonValue: JsonValue,
            executionType: TriggerExecutionType
        ): com.urbanairship.automation.p_2 {
            val typeValue = jsonValue.requireMap().require("type")
            val compoundType = t_2.a(typeValue)
            if (compoundType == null) {
                val jsonMap = jsonValue.requireMap()
                val eventTypeName = (jsonMap.b("type")
                    ?: throw JsonException("Missing required field: 'type'")).k()
                // The event type must equal an EventAutomationTriggerType value exactly; an
                // unknown name throws JsonException quoting the whole map.
                val eventType = EventAutomationTriggerType.entries.firstOrNull { it.value == eventTypeName }
                    ?: throw JsonException("invalid compound trigger type $jsonMap")
                val goal = (jsonMap.b("goal")
                    ?: throw JsonException("Missing required field: 'goal'")).c(0.0)
                val predicate = jsonMap.b("predicate")?.let {
                    e_2.c(it)
                }
                // Without an explicit id, the id is a hash of the trigger's definition
                val id = jsonMap.b("id")?.k() ?: run {
                    // The parts are joined with ':' into "<type>:5.0:<execution>" for a goal of 5,
                    // and the predicate's JSON is added as a fourth part when present. A null from
                    // c0_2.g becomes a RuntimeException, not a JsonException.
                    val parts = mutableListOf(
                        eventType.value,
                        goal.toString(),
                        executionType.value
                    )
                    if (predicate != null) {
                        parts.add(predicate.toJsonValue().toString(true))
                    }
                    c0_2.g(parts.joinToString(":")) ?: throw RuntimeException("failed to generate sha256 hash")
                }
                val eventTrigger = w(id, eventType, goal, predicate)
                return o_2(eventTrigger)
            } else {
                val jsonMap = jsonValue.requireMap()
                val compoundType = t_2.a(jsonMap.require("type"))
                    ?: throw JsonException("invalid compound trigger type $jsonMap")
                val goal = (jsonMap.b("goal")
                    ?: throw JsonException("Missing required field: 'goal'")).c(0.0)
                // In this branch the generated id covers type, goal and execution type only; the
                // children are not part of it.
                val id = jsonMap.b("id")?.k() ?: c0_2.g(
                    listOf(
                        compoundType.value,
                        goal.toString(),
                        executionType.value
                    ).joinToString(":")
                ) ?: throw RuntimeException("failed to generate sha256 hash")
                // Each child needs a "trigger" value. Its is_sticky and reset_on_increment flags
                // are optional, and null is passed when they are absent.
                val children = jsonMap.require("children")
                    .requireList()
                    .map { childJson ->
                        val childMap = childJson.requireMap()
                        val trigger = parseCompoundTrigger(
                            jsonValue = childMap.require("trigger"),
                            executionType = executionType
                        )
                        q_2(
                            trigger,
                            childMap.b("is_sticky")?.b(false),
                            childMap.b("reset_on_increment")?.b(false)
                        )
                    }
                val compoundTrigger = s_2(id, compoundType, goal, children)
                return n(compoundTrigger)
            }
        }

        /**
         * Returns null, not an error, when the message has no send id or no in-app payload map.
         * Once a payload exists, a missing "display", a non-banner type or an unreadable color
         * throws JsonException.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseInAppMessage(message: PushMessage): com.urbanairship.iam.legacy.a_2? {
            val sendId = message.f()
            val jsonMap = JsonValue.u(message.b.get("com.urbanairship.in_app") as String?).i()
            if (jsonMap == null || sendId == null) {
                return null
            }
            val displayPayload = (jsonMap.b("display")
                ?: throw JsonException("Missing required field: 'display'")).p() as JsonMap
            val messageType = displayPayload.b("type")?.k()
            if ("banner" != messageType) {
                throw JsonException("Only banner types are supported.")
            }
            val actionsJson = jsonMap.b("actions")?.let { it.p() as JsonMap }
            val onClickJson = actionsJson?.b("on_click")?.let { it.p() as JsonMap }
            // The on_click actions are copied into a mutable map, or an empty ordered map is used,
            // so an extra entry can be added without changing the payload.
            val actions: MutableMap<String, JsonValue> = onClickJson?.g()?.toMutableMap() ?: LinkedHashMap()
            // When message.e() is non-null, its value is added under "^mc" next to any on_click
            // actions.
            if (message.e() != null) {
                actions["^mc"] = JsonValue.L(message.e())
            }
            val buttonActions = actionsJson?.b("button_actions")?.let { it.p() as JsonMap }
                ?.g()
                ?.mapValues { it.value.p() }
            val positionValue = displayPayload.b("position")
            val placement = if (positionValue != null) {
                com.urbanairship.iam.content.b.a(positionValue)
            } else {
                Banner.Placement.TOP
            }
            val alert = displayPayload.b("alert")?.s()
            // Duration arrives in seconds, so 15 becomes 15000 ms; an absent duration gives null.
            val durationMilliseconds = displayPayload.b("duration")?.h(0L)?.let { TimeUnit.SECONDS.toMillis(it) }
            val expirationMilliseconds = jsonMap.b("expiry")?.s()?.let { com.urbanairship.util.l.b(it) }
            // An empty action map becomes null rather than an empty JsonMap.
            val clickActions = if (actions.isNotEmpty()) JsonMap(actions) else null
            val buttonGroup = actionsJson?.b("button_group")?.s()
            val primaryColorString = displayPayload.b("primary_color")?.s()
            // A failed color parse is rethrown as JsonException carrying the original cause, so
            // callers see a single exception type.
            val primaryColor: Int? = if (primaryColorString != null) {
                try {
                    Color.parseColor(primaryColorString)
                } catch (e: Exception) {
                    throw JsonException("Invalid primary color " + primaryColorString, e)
                }
            } else {
                null
            }
            val secondaryColorString = displayPayload.b("secondary_color")?.s()
            val secondaryColor: Int? = if (secondaryColorString != null) {
                try {
                    Color.parseColor(secondaryColorString)
                } catch (e: Exception) {
                    throw JsonException("Invalid secondary color " + secondaryColorString, e)
                }
            } else {
                null
            }
            val bannerMessageType = jsonMap.b("message_type")?.s()
            val campaigns = jsonMap.b("campaigns")
            val extra = jsonMap.b("extra")?.p()
            return com.urbanairship.iam.legacy.a_2(
                sendId,
                placement,
                alert,
                durationMilliseconds,
                expirationMilliseconds,
                clickActions,
                buttonGroup,
                buttonActions,
                primaryColor,
                secondaryColor,
                bannerMessageType,
                campaigns,
                extra
            )
        }

        @JvmStatic
        fun getResponseStatus(list: ArrayList<MessageModel>?): Pair<Int, String> {
            val successCode = 200
            val status: Pair<Int, String>
            if (list != null && !list.isEmpty()) {
                // A second entry with any code other than "998" is ignored, and the first entry
                // decides.
                if (list.size > 1 && !TextUtils.isEmpty(NullSafeUtils.orEmpty(list[1].messageCode))
                    && NullSafeUtils.orEmpty(list[1].messageCode).equals("998", ignoreCase = true)
                ) {
                    val code = Integer.parseInt(NullSafeUtils.orEmpty(list[1].messageCode))
                    val text = NullSafeUtils.orEmpty(list[1].messageText)
                    status = Pair(code, text)
                } else {
                    val model = list[0]
                    if (model.messageCode != null) {
                        val code = NullSafeUtils.orEmpty(model.messageCode)
                        // The regex requires the whole code to be digits. parseInt still throws
                        // NumberFormatException when the digits exceed Int range, as with
                        // "9999999999".
                        if (Regex("\\d+").matches(code)) {
                            val numericCode = Integer.parseInt(NullSafeUtils.orEmpty(model.messageCode))
                            val text = NullSafeUtils.orEmpty(model.messageText)
                            return Pair(numericCode, text)
                        }
                    }
                    status = Pair(successCode, "Success")
                }
            } else {
                status = Pair(successCode, "Success")
            }
            return status
        }

        @JvmStatic
        fun truncateText(str : String) : String {
            val MAX_LENGTH = 27
            if (str.length <= MAX_LENGTH) {
                return str
            } else {
                return str.substring(0, MAX_LENGTH) + "..."
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun loadCachedList(request: ServiceRequest?): MutableList<Any?>? {
            val context: Context = CookieHelper.application
            // deepHashCode of a one-element array is 31 plus the element's hashCode, so a null
            // request maps to 31 and the file "31.obj.cache". The hash can be negative, which
            // gives names such as "-5.obj.cache".
            val hash = Arrays.deepHashCode(arrayOf(request))

            var obj: Any? = null

            val file = File(String.format("%s/%d%s", context.cacheDir, hash, ".obj.cache"))

            if (file.exists()) {
                try {
                    // The file must hold a gzip-compressed Java serialization stream; use closes
                    // the file stream even when reading fails.
                    FileInputStream(file).use { inputStream ->
                        val gzip = GZIPInputStream(inputStream)
                        val objectInputStream = ObjectInputStream(gzip)
                        obj = objectInputStream.readObject()
                        objectInputStream.close()
                    }
                } catch (e: FileNotFoundException) {
                    Log.d(CacheStore::class.java.name, "Error, file not found for load serializable object from disk")
                    throw RuntimeException(e)
                } catch (e: IOException) {
                    throw RuntimeException(e)
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                }

            }

            // The cast throws ClassCastException if the cached object is not a List.
            return obj as MutableList<Any?>?
        }

        @JvmStatic
        val isEnabled: Boolean
            get() = app.shared.util.AppUtils.enabled

        @JvmStatic
        fun parseBarcodeResult(scannerActivity: BaseScannerActivity, rawResult: DecodeResult): ResultHandler {
            // ZXing's parsers are tried in turn, and a code that none of them reads is plain text.
            val parsedResult: ParsedResult =
                ResultParser.parseResult(Result(rawResult.text, null, null, rawResult.format))

            return if (parsedResult.type == ParsedResultType.PRODUCT) {
                val scanResultDetails = ResultHandler(scannerActivity, parsedResult)
                scanResultDetails
            } else {
                val scanResultDetails = ResultHandler(scannerActivity, parsedResult)
                scanResultDetails
            }
        }

        // The top bit of the requested count marks completion; the remaining bits count requests.
        @JvmStatic
        fun drainQueue(
            requested: Long,
            subscriber: Subscriber,
            queue: Queue<Any?>,
            state: AtomicLong,
            isCancelled: BooleanSupplier
        ): Boolean {
            // Returns true once the subscriber is completed or cancellation is seen, and false
            // when demand runs out while the stream is still open. requested is a local copy that
            // tracks the last value read from state.
            var requested = requested
            // emitted keeps only the completion bit, so it equals requested exactly when the
            // counted demand is met. For example, requested = MIN_VALUE or 2 starts emitted at
            // MIN_VALUE, and the two match after two onNext calls.
            var emitted: Long = requested and Long.MIN_VALUE
            while (true) {
                // While demand is outstanding, cancellation is checked before each poll, and an
                // empty poll ends the stream with onComplete.
                if (emitted != requested) {
                    val cancelled = try {
                        isCancelled.getAsBoolean()
                    } catch (e: Throwable) {
                        // If rethrowFatal returns, the error is treated as cancellation.
                        ViewUtils.rethrowFatal(e)
                        true
                    }
                    if (cancelled) {
                        return true
                    }

                    val v = queue.poll()
                    if (v == null) {
                        subscriber.onComplete()
                        return true
                    }
                    subscriber.onNext(v)
                    emitted = emitted + 1L
                    continue
                }
                // Once demand is met, the stream still completes here if the queue has drained,
                // without waiting for more requests.
                val cancelled = try {
                    isCancelled.getAsBoolean()
                } catch (e: Throwable) {
                    ViewUtils.rethrowFatal(e)
                    true
                }
                if (cancelled) {
                    return true
                }
                if (queue.isEmpty()) {
                    subscriber.onComplete()
                    return true
                }
                // state holds the live request value shared with whoever adds requests; if it has
                // moved since the last read, the loop keeps emitting against the new value.
                requested = state.get()
                if (requested == emitted) {
                    // Subtracting only the count part of emitted keeps the completion bit. For
                    // example, with state at MIN_VALUE or 2 and two items sent, state becomes
                    // MIN_VALUE and the method returns false, leaving any remaining items for a
                    // later call.
                    requested = state.addAndGet(-(emitted and Long.MAX_VALUE))
                    if ((requested and Long.MAX_VALUE) == 0L) {
                        return false
                    }
                    // A request added meanwhile leaves a non-zero count, so counting restarts from
                    // zero against it.
                    emitted = requested and Long.MIN_VALUE
                }
            }
        }

        @JvmStatic
        fun <V : View> runWithView(view: V, runnable: (V) -> Unit) {
            // On the main thread the runnable runs at once, before this method returns. From any
            // other thread it is posted to the view and runs later on the main thread.
            val mainThreadLooper: Looper? = Looper.getMainLooper()
            if (Looper.myLooper() == mainThreadLooper) {
                runnable.invoke(view)
            } else {
                view.post(TaskRunner(runnable, view))
            }
        }

        @JvmStatic
        fun showAlertDialog(message: String?, activity: OfferDetailActivity) {

            // The title is empty, a null message falls back to the string resource, and the OK
            // button's click goes to a DialogActionClickListener built with the activity and 15.
            CustomDialog.showAlert(
                activity,
                "",
                message ?: activity.getString(R.string.offer_failure_alert_dialog_message_53),
                activity.getString(R.string.alert_ok),
                DialogActionClickListener(
                    activity,
                    15
                ),
                null,
                null
            )
        }

        @JvmStatic
        fun updateDailyInstance(database: SQLiteDatabase, reminderID: String, prescriptionID: Long, updateTime: Boolean): Int {
            // Returns the number of rows updated.
            val contentValues = ContentValues()
            // The written values come from today's reminder for the prescription; reminderID only
            // selects which rows are written.
            val reminder = GarteRenLookup.getTodaysReminder(prescriptionID)
            // Time and date are written only when updateTime is true, and DR_DATE is skipped when
            // the reminder has no date. DR_TAKEN is written whenever a taken time exists, whatever
            // updateTime is.
            if (updateTime) {
                contentValues.put("DR_TIME", Integer.valueOf(reminder.offsetTime))
                if (reminder.date != null) {
                    contentValues.put("DR_DATE", DateUtils.toSeconds(reminder.date))
                }
            }
            if (reminder.taken != null) {
                contentValues.put("DR_TAKEN", DateUtils.toSeconds(reminder.taken))
            }
            // reminderID is placed inside IN ( ) as given, so it may hold a comma-separated list.
            // For example, "3,7" gives "DR_ID IN (3,7) " and updates both rows.
            return database.updateWithOnConflict("RX_DAILY_REMINDER", contentValues, ComposeHelpers.concatThreeStrings("DR_ID IN (", reminderID, ") "), null, SQLiteDatabase.CONFLICT_NONE).toInt()
        }

        @JvmStatic
        fun updateKeepTrackThreshold(database: SQLiteDatabase, reminderID: String, pillCountFromDb: Double) {
            // This updates every prescription linked through RX_REMINDER_PRESCRIPTION to any
            // listed reminder, so one call can change several prescriptions.
            val s = "UPDATE RX_PRESCRIPTION SET P_KEEP_TRACK_THRESHHOLD = %f WHERE P_ID IN ( SELECT P_ID FROM RX_REMINDER_PRESCRIPTION WHERE R_ID IN (%s))"
            // Locale.US keeps '.' as the decimal mark, and %f prints six decimals, so 2.5 becomes
            // 2.500000. reminderID is spliced into the inner IN list just as in
            // updateDailyInstance.
            var threshold = String.format(Locale.US, s, pillCountFromDb, reminderID)
            database.execSQL(threshold)
        }
    }

    /**
     * This is the only abstract member, so any instance comes from a subclass that implements it,
     * while the companion's helpers are called without one.
     */
    abstract fun render(target: PathTarget, dx: Float, dy: Float)
}
