/*
 * Gathers stateless helpers in a companion object: dp-to-pixel conversion by display density,
 * window size, orientation and rotation queries, button and checkout form styling, route parameter
 * extraction, and seeding of reference tables in a SQLite database from JSON assets. Route
 * handling flows from extractRouteParams through validateParam to getRegexPattern, which walks a
 * RouteParameter tree looking for a regex. Seeding flows from seedReferenceData through per-table
 * helpers, each of which reads a list with loadJsonAsset and inserts it inside its own
 * transaction. Several helpers read global state rather than arguments: the context held by
 * AppContextHolder, and AppHelper.navConfig, which must be set before getRouteNode is called. The
 * one instance method, v, converts a map keyed by type descriptions into the name-keyed form that
 * the superclass's injectRaw takes, then converts the results back.
 */
package app.checkout.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.helper.AppHelper
import appcontext.AppContextHolder
import java.util.Objects
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants.UILogColorVisibility
import com.adobe.marketing.mobile.assurance.internal.l
import com.adobe.marketing.mobile.assurance.internal.r_2
import com.adobe.marketing.mobile.assurance.internal.ScreenshotUploadCallback
import com.nornenix.flagship.android.application.nativebasket.model.initialise.BillingAddress
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import com.onetrust.otpublishers.headless.UI.UIProperty.m
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.UI.UIProperty.c_2
import com.urbanairship.android.layout.property.Orientation
import com.urbanairship.android.layout.property.WindowSize
import com.urbanairship.iam.adapter.InAppDisplayArgsLoader
import com.calberel.android.framework.font.FontEditText
import com.calberel.android.framework.font.FontTextView
import com.calberel.android.framework.ui.navigation.RouteNodeNotFound
import com.calberel.android.framework.ui.navigation.UriScheme.InvalidUriScheme
import com.calberel.android.framework.ui.navigation.config.NavConfig
import com.calberel.android.framework.ui.navigation.config.NavConfigInitException
import com.calberel.provider.reminder.external.model.DrugDetails
import com.calberel.provider.reminder.external.model.RxMimeType
import com.calberel.provider.reminder.external.model.RxMimeTypeValue
import com.calberel.provider.reminder.external.model.RxUnits
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.Collections
import java.util.TreeMap
import java.util.UUID
import logging.Logger
import net.bytebuddy.description.type.TypeDescription as q2_2
import net.bytebuddy.dynamic.loading.ClassInjector
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteStatement
import routing.ObjectRef
import routing.RouteConfig
import routing.RouteParameter
import style.ButtonStyler

abstract class ViewUtils : ClassInjector.AbstractBase() {
    companion object {
        const val ZERO = 0

        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int {
            // Adding 0.5 before truncating rounds a positive product to the nearest pixel: 3 dp at
            // density 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8. Unlike dpToPxRaw and
            // dpFloatToPx, the result is a whole Int.
            return (dp * context.density + 0.5f).toInt()
        }

        @JvmStatic
        fun dpFloatToPxApp(dp: Float): Float {
            // Takes the density from the context held by AppContextHolder, so the caller needs no
            // Context of its own, and the result is left unrounded.
            return dpFloatToPx(dp, AppContextHolder.getContext())
        }

        @JvmStatic
        fun dpToPxApp(dp: Int): Int {
            // Same rounding as dpToPx, using the AppContextHolder context: 10 dp at density 1.5
            // gives 15 + 0.5 = 15.5, which becomes 15.
            return dpToPx(dp, AppContextHolder.getContext())
        }

        @JvmStatic
        fun rethrowFatal(e: Throwable) {
            // Only these three Error families are rethrown; any other Throwable, checked or not,
            // falls through and the method returns normally, leaving the caller to decide what to
            // do with it.
            if (e is VirtualMachineError) {
                throw e
            } else if (e is ThreadDeath) {
                throw e
            } else if (e is LinkageError) {
                throw e
            }
        }

        /**
         * Logs the blob at error level and then passes the same string, unchanged, to the
         * callback's K, so the log entry exists even if that call throws.
         */
        @JvmStatic
        fun sendAssuranceBlob(
            uploadCallback: ScreenshotUploadCallback,
            assuranceBlob: String
        ) {
            Logger.error("Assurance", "AssuranceBlob", assuranceBlob)
            uploadCallback.K(assuranceBlob)
        }

        /**
         * A null paramObj accepts any value, null included. When a pattern is found, Regex.matches
         * requires the whole value to match, and a null value is tested as the empty string.
         * Without a pattern, the only failure is a required parameter whose value is null or
         * empty. Example: pattern [0-9]+ rejects "12a" and a null value, while a required
         * parameter with no pattern accepts "12a" and rejects "". An invalid pattern makes toRegex
         * throw.
         */
        @JvmStatic
        fun validateParam(param: String?, paramObj: RouteParameter?): Boolean {
            val pattern = getRegexPattern(paramObj)
            val paramA = param ?: ""
            if (paramObj == null) {
                return true
            }
            return if (!TextUtils.isEmpty(pattern)) {
                val regex = pattern!!.toRegex()
                regex.matches(paramA)
            } else {
                !(paramObj.isRequired && paramA == "")
            }
        }

        /**
         * Copies into a LinkedHashMap, so the result keeps the iteration order of src, and returns
         * a read-only view over that private copy, so later changes to src do not show through.
         * The first null key or value raises NullPointerException, and the first reserved name
         * raises IllegalArgumentException; in either case nothing is returned. An empty src gives
         * an empty map.
         */
        @JvmStatic
        fun unmodifiableAdditionalParams(
            src: HashMap<String, String>,
            reservedNames: Set<String>
        ): Map<String, String> {
            val out: HashMap<String, String> = LinkedHashMap<String, String>()
            for ((key, value) in src) {
                Objects.requireNonNull(key, "additional parameter keys cannot be null")
                Objects.requireNonNull(value, "additional parameter values cannot be null")
                if (reservedNames.contains(key)) {
                    throw IllegalArgumentException(
                        java.lang.String.format(
                            "Parameter %s is directly supported via the authorization request builder, use the builder method instead",
                            key
                        )
                    )
                }
                out[key] = value
            }
            return Collections.unmodifiableMap(out)
        }

        /**
         * Font selection has two tiers. If e is non-empty and a configuration is present, the
         * string is looked up in the configuration's typeface map, and a hit is applied as it
         * stands, skipping all style handling. Otherwise a style is worked out from d, and a
         * non-empty b_2 is passed as the family name to Typeface.create. When b_2 is empty, the
         * button's current typeface is re-created in that style instead.
         */
        fun Button.applyButtonFont(
            titleFontProperty: m,
            oTConfiguration: OTConfiguration?
        ) {
            var fontFamily: String? = titleFontProperty.e
            if (fontFamily != null && fontFamily.isNotEmpty() && oTConfiguration != null) {
                val customTypeFace =
                    oTConfiguration.getOtTypeFaceMap(fontFamily)
                if (customTypeFace != null) {
                    typeface = customTypeFace
                    return
                }
            }
            var fontStyle: Int = titleFontProperty.d
            // A d of -1 means keep the style of the button's current typeface, and it stays -1 if
            // the button has none. Example: d = -1, a bold current typeface and an empty b_2 give
            // the current typeface, still bold.
            if (fontStyle == -1) {
                typeface?.run {
                    fontStyle = style
                }
            }
            fontFamily = titleFontProperty.b_2
            typeface =
                if (fontFamily != null && fontFamily.isNotEmpty()) {
                    Typeface.create(titleFontProperty.b_2, fontStyle)
                } else {
                    Typeface.create(typeface, fontStyle)
                }
        }

        /**
         * Applies the font, then the size, then the text colour, then the background. The size
         * string in c is parsed with toFloat: "14" sets 14 in the scaled-pixel unit that
         * setTextSize(Float) uses, a non-numeric string throws NumberFormatException, and a null
         * or empty size leaves the current size unchanged.
         */
        fun Button.styleButton(
            buttonProperty: c_2,
            backgroundColor: String?,
            textColor: String?,
            borderColor: String?,
            oTConfiguration: OTConfiguration?
        ) {
            val fontProperty: m = buttonProperty.a
            applyButtonFont(fontProperty, oTConfiguration)
            val textSize: String? = fontProperty.c
            if (textSize != null && textSize.isNotEmpty()) {
                setTextSize(fontProperty.c!!.toFloat())
            }
            setButtonTextColor(textColor)
            ButtonStyler.applyBackground(context, this, buttonProperty, backgroundColor, borderColor)
        }

        /**
         * A null or empty colour leaves the text colour as it is. Anything else goes to
         * Color.parseColor, which accepts forms such as #RRGGBB or #AARRGGBB and throws
         * IllegalArgumentException for a string it cannot parse.
         */
        fun Button.setButtonTextColor(textColor: String?) {
            if (textColor != null && textColor.isNotEmpty()) {
                setTextColor(Color.parseColor(textColor))
            }
        }

        /**
         * The answer is whatever the delegated call returns for the OT_ENABLE_MULTI_PROFILE key in
         * these preferences, with false passed as its first argument.
         */
        @JvmStatic
        fun isMultiProfileEnabled(sharedPreferences: SharedPreferences): Boolean {
            return com.google.android.exoplayer2.audio.a_2.s(
                false,
                sharedPreferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
        }

        /**
         * Wraps the blob id and a fixed image/png MIME type in an event built by l, then reaches
         * the session through the callback's b_2 and its a. With a session present, c is called
         * with LOW visibility and a message, and only then does d receive the event. With no
         * session, the event is dropped after a warning; nothing here queues or retries it.
         */
        @JvmStatic
        fun onBlobUploaded(uploadCallback: ScreenshotUploadCallback, blobId: String) {
            Logger.debug(
                "Assurance", "AssuranceBlob",
                "Blob upload successfull for id:$blobId"
            )
            val blobPayload: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            blobPayload.put("blobId", blobId)
            blobPayload.put("mimeType", "image/png")
            val blobEvent = l("blob", blobPayload)

            val assurancePlugin = uploadCallback.b_2
            val assuranceSession = assurancePlugin.a

            if (assuranceSession != null) {
                assuranceSession.c(
                    UILogColorVisibility.LOW,
                    "Screenshot taken"
                )
                assuranceSession!!.d(blobEvent)
            } else {
                Logger.warning(
                    "Assurance",
                    "AssurancePluginScreenshot",
                    "Assurance Session instance is null for AssurancePluginScreenshot, Cannot send the screenshot event."
                )
            }
        }

        /**
         * Turns a nullable value into a non-null T, or fails at once with NullPointerException, so
         * a null surfaces at the call that produced it rather than later, where it is used.
         */
        @JvmStatic
        fun <T> requireNonNullProvided(spec: T?): T {
            if (spec == null) {
                throw NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
            return spec
        }

        /**
         * Returns four inputs to an empty, error-free state. Each field is emptied, its background
         * is set back to the plain input drawable, and its error label is set to GONE so that it
         * takes no layout space. Every field and every label gets the same treatment, so the order
         * of arguments within each group has no effect.
         */
        @JvmStatic
        fun clearFormFields(
            dobDGET: FontEditText,
            expDateMMGET: EditText,
            expDateYYGET: EditText,
            postalCodeGET: EditText,
            dobDERROR: TextView,
            expDateMMERROR: TextView,
            expDateYYERROR: TextView,
            postalCodeERROR: TextView
        ) {
            dobDGET.setText("")
            expDateMMGET.setText("")
            expDateYYGET.setText("")
            postalCodeGET.setText("")

            dobDGET.setBackgroundResource(R.drawable.checkout_login_input_background)
            dobDERROR.visibility = View.GONE


            expDateMMGET.setBackgroundResource(R.drawable.checkout_login_input_background)
            expDateMMERROR.visibility = View.GONE


            expDateYYGET.setBackgroundResource(R.drawable.checkout_login_input_background)
            expDateYYERROR.visibility = View.GONE


            postalCodeGET.setBackgroundResource(R.drawable.checkout_login_input_background)
            postalCodeERROR.visibility = View.GONE

        }

        /**
         * Returns the exact, unrounded product from TypedValue.applyDimension: 3 dp at density
         * 2.625 gives 7.875, where dpToPx returns 8.
         */
        @JvmStatic
        fun dpToPxRaw(dp: Int, context: Context): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.getResources().getDisplayMetrics())
        }

        /**
         * Read from the context's display metrics on every access; nothing is cached.
         */
        val Context.density: Float
            get() = resources.displayMetrics.density

        /** The corner radius of a scanner card: that of its background's shape layer. */
        val cardCornerRadius: Float
            get() {
                // The drawable is loaded again on every read rather than cached. The casts require
                // a RippleDrawable whose layer with id android.R.id.background is a
                // GradientDrawable; a background of any other shape makes the getter throw.
                val background = AppContextHolder.getContext().getDrawable(
                    com.belritra.datacapture.core.R.drawable.sc_item_card_background
                ) as RippleDrawable
                return (background.findDrawableByLayerId(android.R.id.background) as GradientDrawable).cornerRadius
            }

        /**
         * Generic function to load and parse JSON asset into a list
         */
        @JvmStatic
        @Throws(IOException::class)
        fun <T> loadJsonAsset(fileName: String, context: Context, type: Type): MutableList<T>? {
            // Returns null when the context has no AssetManager or when open raises IOException,
            // for instance for a missing file, so callers must treat null like an empty list. The
            // type argument decides what Gson builds: for example,
            // TypeToken.getParameterized(ArrayList::class.java, RxUnits::class.java).type builds a
            // list of RxUnits, and T itself is erased and never checked. Read and parse errors,
            // such as malformed JSON, surface as Gson's unchecked exceptions and propagate to the
            // caller.
            val assetsNotNull = context.assets ?: return null
            var inputStream: InputStream? = null
            var inputStreamReader: InputStreamReader? = null
            var reader: BufferedReader? = null

            return try {
                inputStream = assetsNotNull.open(fileName)
                inputStreamReader = InputStreamReader(inputStream)
                reader = BufferedReader(inputStreamReader)
                Gson().fromJson<MutableList<T>>(reader, type)
            } catch (ex: IOException) {
                ex.message
                null
            } finally {
                // Closes whichever of the three streams were created, so the asset stream is
                // released even when a later step fails.
                inputStream?.close()
                inputStreamReader?.close()
                reader?.close()
            }
        }

        /**
         * Only the landscape and portrait values map to an Orientation; ORIENTATION_UNDEFINED, or
         * any other value, yields null.
         */
        @JvmStatic
        fun getOrientation(context: Context): Orientation? {
            val o = context.resources.configuration.orientation
            when (o) {
                Configuration.ORIENTATION_LANDSCAPE -> return Orientation.LANDSCAPE
                Configuration.ORIENTATION_PORTRAIT -> return Orientation.PORTRAIT
            }
            return null
        }

        @JvmStatic
        @Throws(InvalidUriScheme::class)
        fun extractRouteParams(
            inputExtras: TreeMap<String, String>,
            currentNode: ObjectRef
        ): TreeMap<String, String> {
            // Moves validated values from inputExtras into the result and removes each moved key
            // from inputExtras, so on return the caller's map holds only the extras the route did
            // not claim. Only a RouteConfig node carries definitions. Any other ObjectRef, an
            // empty definition map or empty inputExtras returns an empty map without checking
            // required parameters. Example: id (required, pattern [0-9]+) and tab (optional) with
            // extras {id=42, x=1} give {id=42} and leave {x=1}; id=abc throws InvalidUriScheme.
            val params = TreeMap<String, String>()
            val routeDefnParams: Map<String, RouteParameter>? =
                if (currentNode is RouteConfig) currentNode.routeParameters else null
            if (routeDefnParams != null && routeDefnParams.isNotEmpty() && inputExtras.isNotEmpty()) {
                for ((key, routeParameter) in routeDefnParams) {
                    if ((inputExtras.containsKey(key)) && validateParam(
                            inputExtras[key],
                            routeParameter
                        )
                    ) {
                        params[key] = inputExtras.getValue(key)
                        // Removing keys inside the loop is allowed because the loop iterates
                        // routeDefnParams, not inputExtras. A missing or invalid optional value is
                        // skipped and stays in inputExtras.
                        inputExtras.remove(key)
                    } else if (routeParameter != null && routeParameter.isRequired) {
                        throw InvalidUriScheme("Invalid Uri scheme request, mandatory parameters are missing!")
                    }
                }
            }
            return params
        }

        // Only the first nested parameter is searched for a regex
        @JvmStatic
        fun getRegexPattern(paramObj: RouteParameter?): String? {
            // A simple-value node keyed "regex" ends the search with its value. A simple-value
            // node with any other key still descends into its children. The search follows first
            // children until it reaches a node with none, which yields null. Example: a first
            // child holding regex "[a-z]+" returns "[a-z]+". The casts assume a String value and
            // RouteParameter children, and throw on anything else.
            if (paramObj != null && paramObj.isSimpleValue() && paramObj.key == "regex") {
                return paramObj.value as String?
            }
            if (paramObj != null) {
                val iterator = paramObj.params.entries.iterator()
                if (iterator.hasNext()) {
                    return getRegexPattern(iterator.next().value as RouteParameter?)
                }
            }
            return null
        }

        @JvmStatic
        fun getWindowSizeClass(context: Context): WindowSize? {
            // Masking with SCREENLAYOUT_SIZE_MASK strips the other screenLayout bits, such as
            // long-screen and layout direction, before comparing. Normal and large screens both
            // become MEDIUM; SCREENLAYOUT_SIZE_UNDEFINED, or any value outside the four sizes,
            // returns null.
            val screenLayout = context.resources.configuration.screenLayout
            when (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
                Configuration.SCREENLAYOUT_SIZE_SMALL -> {
                    return WindowSize.SMALL
                }

                Configuration.SCREENLAYOUT_SIZE_NORMAL, Configuration.SCREENLAYOUT_SIZE_LARGE -> {
                    return WindowSize.MEDIUM
                }

                Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                    return WindowSize.LARGE
                }
            }
            return null
        }

        /**
         * Gives the default display's rotation, one of the Surface.ROTATION_0 to ROTATION_270
         * constants, which is read again on each access.
         */
        val Context.rotation: Int
            get() {
                val display =
                    (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                return display.rotation
            }

        @JvmStatic
        fun getWindowHeight(activity: Context, ignoreSystemBar: Boolean): Int {

            // The context must be an Activity or the cast throws ClassCastException, and
            // currentWindowMetrics needs API level 30 or later. A true ignoreSystemBar returns the
            // full bounds, bars included, while false subtracts the top and bottom system-bar
            // insets. getInsetsIgnoringVisibility counts the bars even while they are hidden.
            // Example: bounds 2400 px high, with a 96 px status bar and a 48 px navigation bar,
            // give 2256.
            val windowMetrics =
                (activity as Activity).windowManager.currentWindowMetrics

            if (ignoreSystemBar) {
                return windowMetrics.bounds.height()
            }
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )

            // Calculate the available height excluding system bars
            val availableHeight =
                windowMetrics.bounds.height() - insets.top - insets.bottom

            return availableHeight

        }

        @JvmStatic
        fun getWindowWidth(activity: Context, ignoreSystemBar: Boolean): Int {

            // Mirrors getWindowHeight on the horizontal axis. With the navigation bar on the side
            // in landscape, bounds 2400 px wide and a 126 px right inset give 2274 when
            // ignoreSystemBar is false; top and bottom insets do not affect the width.
            val windowMetrics =
                (activity as Activity).windowManager.currentWindowMetrics

            if (ignoreSystemBar) {
                return windowMetrics.bounds.width()
            }

            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )

            val availableWidth =
                windowMetrics.bounds.width() - insets.left - insets.right

            return availableWidth

        }

        @JvmStatic
        fun dpFloatToPx(dp: Float, context: Context): Float {
            // No rounding is applied: 1.5 dp at density 2.75 gives 4.125.
            return dp * context.density
        }

        @JvmStatic
        fun updateBillingAddressView(
            root: LinearLayout,
            chckboxbillingaddress: AppCompatCheckBox,
            billingAddress: BillingAddress?,
            isInStoreOption: Boolean,
            isChanged: Boolean
        ) {
            // The three views are looked up by id, so root must contain all three; a missing one
            // fails when it is assigned to its non-null type.
            val constraintLayoutDeliveryLayout: RelativeLayout = root.findViewById(R.id.constraint_delivery_layout)
            val textdeliveryaddress: FontTextView = constraintLayoutDeliveryLayout.findViewById(R.id.text_full_delivery_address)
            val textAddanewaddress: FontTextView = root.findViewById(R.id.text_choose_different_address)

            // The checkbox appears only for the in-store option, whatever the address and
            // isChanged.
            chckboxbillingaddress.visibility = if (isInStoreOption) View.VISIBLE else View.GONE

            var addADiffNewAddress: String = textAddanewaddress.resources.getString(R.string.str_choose_add_new_billing_address_under_line)
            // The address block shows when a billing address exists and the option is either not
            // in-store, or in-store but unchanged. In that case the link text also switches from
            // the add-new string to the choose-different string, so the wording tracks whether an
            // address is on screen. With no billing address, the block is hidden and the add-new
            // text is kept.
            if ((!isInStoreOption && (billingAddress != null)) || (isInStoreOption && !isChanged && (billingAddress != null))) {
                constraintLayoutDeliveryLayout.visibility = View.VISIBLE
                textdeliveryaddress.text = with(NullSafeUtils) { billingAddress!!.getAddress().joinAddress() }
                addADiffNewAddress = textAddanewaddress.resources.getString(R.string.str_choose_different_billing_address_under_line)
            } else {
                constraintLayoutDeliveryLayout.visibility = View.GONE
            }

            // The link is hidden only for an in-store option that has changed. Example: in-store
            // and changed, with an address, shows the checkbox and hides both the address block
            // and the link; not in-store with no address shows the underlined add-new link and no
            // address. OR-ing UNDERLINE_TEXT_FLAG keeps the paint's existing flags.
            if ((isInStoreOption && !isChanged) || !isInStoreOption) {
                textAddanewaddress.visibility = View.VISIBLE
                textAddanewaddress.text = addADiffNewAddress
                textAddanewaddress.paintFlags = textAddanewaddress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                textAddanewaddress.visibility = View.GONE
            }
        }

        /**
         * Seeds all reference tables with data from JSON files.
         */
        @JvmStatic
        fun seedReferenceData(database: SQLiteDatabase, context: Context?) {
            // A null context ends the call before any table is touched. The JSON-backed steps each
            // run in their own transaction and catch their own exceptions, so a failed table
            // leaves the others seeded. The special entries are written with no transaction or
            // catch, so an SQL error there propagates and the two later steps do not run. The
            // drug-code rows written last use VT_ID 15, the id the special step gives Form Usage.
            if (context == null) {
                context.toString()
                return
            }

            // Seed RX_UNITS table
            seedRxUnits(database, context)

            // Seed RX_VALUE_TYPE table
            seedRxValueType(database, context)

            // Seed special RX_VALUE_TYPE entries
            seedSpecialRxValueTypes(database)

            // Seed RX_VALUE_TYPE_VALUE table
            seedRxValueTypeValue(database, context)

            // Seed RX_VALUE_TYPE_VALUE with the drug codes from rx_wag_value_type_value.json
            seedRxWagValueTypeValue(database, context)
        }

        private fun seedRxUnits(database: SQLiteDatabase, context: Context) {
            var statement: SQLiteStatement? = null
            // Each seed helper follows this pattern: one transaction, one compiled statement that
            // is re-bound and executed for each row, and setTransactionSuccessful only after the
            // last row. An exception from loading, binding or executing skips that call, so
            // endTransaction in finally rolls back every row of this table. A null or empty list
            // commits an empty transaction.
            try {
                database.beginTransaction()
                statement = database.compileStatement("INSERT INTO RX_UNITS (U_ID , U_NAME , U_ORDER_ID ) VALUES (?,?,?)")
                val list = loadJsonAsset<RxUnits>(
                    "rx_units.json",
                    context,
                    TypeToken.getParameterized(ArrayList::class.java, RxUnits::class.java).type
                )
                if (!list.isNullOrEmpty()) {
                    for (rxUnit in list) {
                        statement.bindString(1, rxUnit.unitId)
                        statement.bindString(2, rxUnit.unitName)
                        statement.bindString(3, rxUnit.unitOrderId)
                        statement.execute()
                    }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.message
            } finally {
                statement?.close()
                database.endTransaction()
            }
        }

        private fun seedRxValueType(database: SQLiteDatabase, context: Context) {
            var statement: SQLiteStatement? = null
            try {
                database.beginTransaction()
                statement = database.compileStatement("INSERT INTO RX_VALUE_TYPE (VT_IS_EDITABLE , VT_ID , VT_NAME) VALUES (?,?,?)")
                val list = loadJsonAsset<RxMimeType>(
                    "rx_value_type.json",
                    context,
                    TypeToken.getParameterized(ArrayList::class.java, RxMimeType::class.java).type
                )
                if (!list.isNullOrEmpty()) {
                    for (rxValueType in list) {
                        // Bind indices follow the column list written in the insert, not the
                        // table's own column order, so getIsEditable goes to VT_IS_EDITABLE at
                        // index 1.
                        statement.bindString(1, rxValueType.getIsEditable())
                        statement.bindString(2, rxValueType.valueTypeId)
                        statement.bindString(3, rxValueType.valueTypeName)
                        statement.execute()
                    }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.message
            } finally {
                statement?.close()
                database.endTransaction()
            }
        }

        /**
         * Adds two non-editable value types, ids 15 and 16, that come from code rather than JSON.
         * The tuple from toInsertTableString is spliced straight into the SQL text, so it must
         * line up with the column list VT_IS_EDITABLE, VT_ID, VT_NAME.
         */
        private fun seedSpecialRxValueTypes(database: SQLiteDatabase) {
            // Insert "Form Usage" entry
            val formUsage = RxMimeType()
            formUsage.setIsEditable("N")
            formUsage.valueTypeName = "Form Usage"
            formUsage.valueTypeId = "15"
            database.execSQL("INSERT INTO RX_VALUE_TYPE (VT_IS_EDITABLE , VT_ID , VT_NAME) VALUES " + formUsage.toInsertTableString() + ";")

            // Insert "Form Usage Value" entry
            val specialForm = RxMimeType()
            specialForm.setIsEditable("N")
            specialForm.valueTypeName = "Form Usage Value"
            specialForm.valueTypeId = "16"
            database.execSQL("INSERT INTO RX_VALUE_TYPE (VT_IS_EDITABLE , VT_ID , VT_NAME) VALUES " + specialForm.toInsertTableString() + ";")
        }

        private fun seedRxValueTypeValue(database: SQLiteDatabase, context: Context) {
            var statement: SQLiteStatement? = null
            try {
                database.beginTransaction()
                statement = database.compileStatement("INSERT INTO RX_VALUE_TYPE_VALUE (VTV_VALUE , VTV_ID , VTV_NAME , VTV_ORDER_ID , VT_ID) VALUES (?,?,?,?,?)")
                val list = loadJsonAsset<RxMimeTypeValue>(
                    "rx_value_type_value.json",
                    context,
                    TypeToken.getParameterized(ArrayList::class.java, RxMimeTypeValue::class.java).type
                )
                if (!list.isNullOrEmpty()) {
                    for (rxValueTypeValue in list) {
                        // Null value and VT_ID fields are bound as empty strings rather than
                        // passed to bindString, so those rows still insert with text in both
                        // columns.
                        if (rxValueTypeValue.valueTypeValueValue != null) {
                            statement.bindString(1, rxValueTypeValue.valueTypeValueValue)
                        } else {
                            statement.bindString(1, "")
                        }
                        // The id, name and order fields are bound exactly as read from JSON, with
                        // no null substitution.
                        statement.bindString(2, rxValueTypeValue.valueTypeValueId)
                        statement.bindString(3, rxValueTypeValue.valueTypeValueName)
                        statement.bindString(4, rxValueTypeValue.valueTypeValueOrderId)
                        if (rxValueTypeValue.valueId != null) {
                            statement.bindString(5, rxValueTypeValue.valueId)
                        } else {
                            statement.bindString(5, "")
                        }
                        statement.execute()
                    }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.message
            } finally {
                statement?.close()
                database.endTransaction()
            }
        }

        private fun seedRxWagValueTypeValue(database: SQLiteDatabase, context: Context) {
            var statement: SQLiteStatement? = null
            try {
                database.beginTransaction()
                statement = database.compileStatement("INSERT INTO RX_VALUE_TYPE_VALUE  ( VTV_NAME , VT_ID , VTV_VALUE) VALUES  (?,?,?)")
                val list = loadJsonAsset<DrugDetails>(
                    "rx_wag_value_type_value.json",
                    context,
                    TypeToken.getParameterized(ArrayList::class.java, DrugDetails::class.java).type
                )
                if (!list.isNullOrEmpty()) {
                    // Each drug code becomes a row under value type 15, with a running counter
                    // stored as text in VTV_VALUE: the first code gets "1000", the second "1001",
                    // and so on. The counter restarts at 1000 on every call. VTV_ID and
                    // VTV_ORDER_ID are not in the column list, so they take their column defaults.
                    var i = 1000
                    for (drugDetails in list) {
                        statement.bindString(1, drugDetails.code)
                        statement.bindString(2, "15")
                        statement.bindString(3, "" + i)
                        i++
                        statement.execute()
                    }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.message
            } finally {
                statement?.close()
                database.endTransaction()
            }
        }

        @JvmStatic
        @Throws(RouteNodeNotFound::class, NavConfigInitException::class)
        fun getRouteNode(nodeName: String): ObjectRef {
            // AppHelper.navConfig must be set first; until then every call throws
            // NavConfigInitException. A name absent from getRouteNodes throws RouteNodeNotFound
            // rather than returning null.
            val ctrl: NavConfig = AppHelper.navConfig ?:
            throw NavConfigInitException("RouterController not initialized.")

            val node = ctrl.getRouteNodes()[nodeName] as ObjectRef?
            if (node == null) {
                throw RouteNodeNotFound("Route Node '$nodeName' not found.")
            }
            return node
        }

        @JvmStatic
        fun createInAppLoader(delegate: com.urbanairship.iam.adapter.h_2): InAppDisplayArgsLoader {
            // A random UUID keys the delegate in the static map b, and the loader is constructed
            // with only that id string, not the delegate. Each call adds a new entry, even for the
            // same delegate, and this method never removes one.
            val loaderId = UUID.randomUUID().toString()
            InAppDisplayArgsLoader.b.put(loaderId, delegate)
            return InAppDisplayArgsLoader(loaderId)
        }
    }

    // Passes the values on keyed by name, then maps the results back to the original keys
    fun v(
        types: Map<q2_2, Any?>
    ): LinkedHashMap<q2_2, Any?> {
        // Descriptions with the same name collapse into one entry holding the later value, and all
        // of them get that one result back. The values reach injectRaw through an unchecked cast,
        // so nothing here checks that they are ByteArray. A type whose name has no entry in the
        // results maps to null, and the returned map follows the key order of types.
        val namedValues = LinkedHashMap<String, Any?>()
        for ((key, value) in types) {
            namedValues[key.name] = value
        }

        @Suppress("UNCHECKED_CAST") val results = injectRaw(namedValues as Map<String, ByteArray>)

        val mapped = LinkedHashMap<q2_2, Any?>()
        for (type in types.keys) {
            mapped[type] = results[type.name]
        }
        return mapped
    }
}
