/*
 * Builds one-dimensional barcodes, rebuilds ByteBuddy generic types through a visitor, and holds
 * static app helpers in a companion object. Those helpers set up the request executor from
 * framework config strings, carry deep-link data between intents, and send analytics through a
 * key/value string split by "A1B@C~". They also guard the database passphrase across the Android
 * keystore and preferences, style TV buttons from theme colours, and read and write streams. In
 * the migration path, migrateDatabaseEncryption calls setupKeyStore and may fall back to
 * resetDatabase. The tracking methods all go through getTrackingState and trackContextData. The
 * companion fields are shared mutable state: requestQueue, requestTimeout and cachePolicy stay
 * null until initRequestQueue runs.
 */
package app.util2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adobe.marketing.mobile.analytics.internal.k
import com.nornenix.flagship.android.app.BootsApp
import com.nornenix.flagship.android.app.ui.home.activity.GamificationLandingActivity
import com.nornenix.flagship.android.app.ui.login.model.response.GigyaErrorResponseModel
import com.nornenix.flagship.android.app.ui.login.utils.FeaturePageEnum
import com.nornenix.flagship.android.app.ui.shop.activity.AlertDialogClickListener
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver
import com.nornenix.flagship.android.login.R
import com.solretix.util.wc_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.onetrust.otpublishers.headless.Internal.a_2
import com.onetrust.otpublishers.headless.UI.UIProperty.c_2
import com.onetrust.otpublishers.headless.qrcode.OTQRCodeUtils
import com.urbanairship.android.layout.info.TextInputInfo
import com.urbanairship.android.layout.info.x0_2
import com.urbanairship.android.layout.property.t_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap
import com.calberel.android.application.ui.impl.ReminderDeleteCallback
import com.calberel.android.application.utils.EncryptionUtils
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.util.ConsentPrefsChecker
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.veltatia.mobile.walgreen.StoreUtils
import app.login3.LoginUtils
import app.config2.ShopUtils
import app.common2.AppHelper
import database2.DatabaseDelegate
import app.database3.OrmDatabaseHelper
import app.cookiebanner.callbacks.DialogActionClickListener
import com.google.zxing.common.BitMatrix
import appconfig.AppConfigManager
import com.calberel.android.cui.model.CustomDialog
import session.SessionManager
import app.network.RequestExecutor
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.math.BigInteger
import java.security.KeyStore
import java.security.MessageDigest
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream
import net.bytebuddy.description.type.TypeDescription

/**
 * Subclasses supply only the single-row encode(contents); the ZXing Writer overload here scales
 * that row into a BitMatrix. The visitor overrides rebuild parameterized and wildcard types by
 * visiting their parts with this same object.
 */
abstract class AppUtils : Writer, io.reactivex.rxjava3.core.b, TypeDescription.Generic.Visitor<TypeDescription.Generic> {

    /**
     * Default Code Matrix Margin
     */
    open val defaultMargin: Int
        get() {
            // Used as the total quiet-zone width, in output cells, whenever the hints carry no
            // EncodeHintType.MARGIN; subclasses may override it.
            return 10
        }

    /**
     * The format argument is not read here; the subclass's encode(contents) alone decides the bar
     * pattern.
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?,
    ): BitMatrix {
        // Rejecting empty input here means subclasses never see an empty string.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        // A size of zero is allowed and is widened below; only negative sizes are rejected.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Negative size is not allowed. Input: " + width + "x" + height)
        }
        // The margin hint is read through toString(), so an Integer or a numeric String both work;
        // any other text makes parseInt throw NumberFormatException.
        var sidesMargin = defaultMargin
        if (hints != null) {
            val marginKey = EncodeHintType.MARGIN
            if (hints.containsKey(marginKey)) {
                sidesMargin = Integer.parseInt(hints[marginKey].toString())
            }
        }
        // Each true entry becomes one dark bar column before scaling.
        val code: BooleanArray = encode(contents)
        val inputWidth = code.size
        // The margin is added once to the whole width, not to each side; centring below splits the
        // leftover space evenly.
        val fullWidth = sidesMargin + inputWidth
        // The output is never narrower than bars plus margin, and the height is at least one row,
        // so a 0x0 request still yields a usable matrix.
        val outputWidth = Math.max(width, fullWidth)
        val outputHeight = Math.max(1, height)
        // Integer scale for each bar. Example: 95 bars, margin 10 and width 300 give fullWidth
        // 105, multiple 300/105 = 2 and leftPadding (300 - 190)/2 = 55, so bars fill columns 55 to
        // 244.
        val multiple = outputWidth / fullWidth
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        val output = BitMatrix(outputWidth, outputHeight)
        var inputX = 0
        // Each dark bar fills `multiple` columns over the full height; light bars only advance
        // leftPadding, leaving those cells unset.
        while (inputX < inputWidth) {
            if (code[inputX]) {
                output.setRegion(leftPadding, 0, multiple, outputHeight)
            }
            inputX++
            leftPadding += multiple
        }
        return output
    }

    /**
     * Visits each type argument, the raw type and the owner type in turn, and gives back a latent
     * parameterized type built from the visited parts.
     */
    override fun onParameterizedType(parameterizedType: TypeDescription.Generic): TypeDescription.Generic {
        val ownerType: TypeDescription.Generic? = parameterizedType.getOwnerType()
        val typeArguments = ArrayList<TypeDescription.Generic>(parameterizedType.getTypeArguments().size)
        for (typeArgument in parameterizedType.getTypeArguments()) {
            typeArguments.add(typeArgument.accept(this))
        }
        val erasure: TypeDescription = parameterizedType.asRawType().accept(this).asErasure()
        // A top-level type has no owner, so null is passed through instead of being visited.
        val visitedOwner: TypeDescription.Generic? = if (ownerType == null) {
            null
        } else {
            ownerType.accept(this)
        }
        // Passing the original type as the last argument keeps its annotations on the rebuilt
        // type.
        return TypeDescription.Generic.OfParameterizedType.Latent(erasure, visitedOwner, typeArguments, parameterizedType)
    }

    override fun onWildcard(wildcard: TypeDescription.Generic): TypeDescription.Generic {
        // Both bound lists are visited with this visitor before the result is built. A wildcard
        // has one bound; a lower bound makes it "? super", else it is "? extends" its upper one.
        val upperBounds = wildcard.getUpperBounds().accept(this)
        val lowerBounds = wildcard.getLowerBounds().accept(this)
        return if (lowerBounds.isEmpty()) {
            TypeDescription.Generic.OfWildcardType.Latent.boundedAbove(upperBounds[0], wildcard)
        } else {
            TypeDescription.Generic.OfWildcardType.Latent.boundedBelow(lowerBounds[0], wildcard)
        }
    }

    /**
     * Encodes the contents into a row of bars, true meaning a dark bar
     */
    abstract fun encode(contents: String): BooleanArray

    companion object {
        /**
         * Written by openGamificationCard before its network check, so it records link versus
         * sign-up even when the offline dialog is shown.
         */
        @JvmField
        var gamificationFlag: Boolean = false

        /**
         * Starts as "shop"; nothing in this class changes it.
         */
        @JvmField
        var section: String = "shop"

        /**
         * Null until initRequestQueue publishes a fully configured executor.
         */
        @JvmField
        var requestQueue: RequestExecutor? = null

        /**
         * Milliseconds, parsed from "Request_TimeoutInMillis" with a default of 50000; null before
         * initRequestQueue.
         */
        @JvmField
        var requestTimeout: Int? = null

        /**
         * Set from the "Cache_Policy" config string, defaulting to ENABLED; null before
         * initRequestQueue.
         */
        @JvmField
        var cachePolicy: CachePolicy? = null

        /**
         * Init Request Queue
         */
        @JvmStatic
        fun initRequestQueue(context: BootsApp, sessionManager: SessionManager) {
            // Registers a connectivity receiver that holds the session manager, then builds the
            // shared executor from framework config. Each size is parsed with Integer.parseInt, so
            // a non-numeric config value throws NumberFormatException and leaves the fields unset.
            val connectivityReceiver: MultiActionReceiver = MultiActionReceiver()
            connectivityReceiver.mActivityRef = sessionManager
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver.
            context.registerReceiver(
                connectivityReceiver,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                Context.RECEIVER_NOT_EXPORTED
            )
            // Defaults are a core size of 10 and a maximum of 25 threads.
            val defaultPoolSize: Int =
                Integer.parseInt(ShopUtils.getFrameworkString("RequestQueue_Size", "10"))
            val defaultMaxPoolSize: Int =
                Integer.parseInt(ShopUtils.getFrameworkString("RequestQueue_MaxSize", "25"))
            // The keep-alive time is read as an Int and widened to Long; TimeUnit.MILLISECONDS
            // below gives it its unit, so the default is 100 ms.
            val defaultKeepAliveTime: Long =
                Integer.parseInt(
                    ShopUtils.getFrameworkString(
                        "Framework.WebService.RequestQueue.KeepAliveTime",
                        "100"
                    )
                )
                    .toLong()
            // The work queue is a LinkedBlockingQueue created without a capacity, so it is
            // unbounded.
            val executor = RequestExecutor(
                defaultPoolSize,
                defaultMaxPoolSize,
                defaultKeepAliveTime,
                TimeUnit.MILLISECONDS,
                LinkedBlockingQueue<Runnable?>()
            )
            // The executor is given its own ReentrantLock before being published.
            val lock = ReentrantLock()
            executor.lock = lock
            lock.newCondition()
            // Assigned only after the executor is fully built, so readers see either null or a
            // configured queue.
            requestQueue = executor
            requestTimeout = Integer.parseInt(
                ShopUtils.getFrameworkString(
                    "Request_TimeoutInMillis",
                    "50000"
                )
            )
            // valueOf needs the exact constant name, so an unknown value throws
            // IllegalArgumentException; a null string fails at `!!`.
            cachePolicy = CachePolicy.valueOf(ShopUtils.getFrameworkString("Cache_Policy", "ENABLED")!!)
            Integer.parseInt(ShopUtils.getFrameworkString("Cache_Timeout", "100"))
        }

        const val DEFAULT_FLAG: Int = 0

        /**
         * Gives back the launching intent's data only when its extras contain "isFromDeepLink".
         * Only the key is tested, not its value; a null activity, intent or extras gives null.
         */
        @JvmStatic
        fun getDeepLinkUri(activity: Activity?): Uri? {
            if (activity == null) return null
            val intent = activity.intent
            // After clearDeepLinkFlag the key is still present (set to false), but the data has
            // been cleared, so this branch then gives back null.
            return if (intent?.extras == null || !intent.extras!!
                    .containsKey("isFromDeepLink")
            ) {
                null
            } else {
                intent.data
            }
        }

        /*
     * Gets Tracking States
     */
        @JvmStatic
        fun getTrackingState(context: Context, currentTab: String): String {
            // The healthcare tab always reports "all variants". Otherwise a valid session with a
            // stored barcode bitmap is "loyalty logged in", a valid session without one is
            // "non-loyalty logged in", and no session is "guest".
            val state: String = if (currentTab.equals("healthcare", ignoreCase = true)) {
                "all variants"
            } else {
                if (LoginUtils.isSessionValid()) {
                    if (TelreZaUtils.loadBarcodeBitmap(context) != null) {
                        "loyalty logged in"
                    } else {
                        "non-loyalty logged in"
                    }
                } else {
                    "guest"
                }
            }
            return state
        }

        /**
         * Joins the present parts of an error response, each prefixed with " - ". A zero errorCode
         * or statusCode and a null message or field are skipped, and a null response gives "".
         */
        @JvmStatic
        fun buildErrorMessage(
            errorResponse: GigyaErrorResponseModel?,
            fieldName: String?,
        ): String {
            // Example: errorCode 403000, message "Blocked", no field and statusCode 403 give " -
            // 403000 - Blocked - 403", keeping the leading separator.
            val errorMessageBuilder: StringBuilder = StringBuilder()

            if (errorResponse != null) {

                // Error Code
                if (0 != errorResponse.errorCode) {
                    errorMessageBuilder.append(" - ").append(errorResponse.errorCode)
                }

                // Error Message
                if (null != errorResponse.errorMessage) {
                    errorMessageBuilder.append(" - ").append(errorResponse.errorMessage)
                }

                // Field Name
                if (null != fieldName) {
                    errorMessageBuilder.append(" - ").append(fieldName)
                }

                // Status Code
                if (0 != errorResponse.statusCode) {
                    errorMessageBuilder.append(" - ").append(errorResponse.statusCode)
                }
            }

            return errorMessageBuilder.toString()
        }

        /**
         * Picks a localized MFA error string from the error code and the screen that failed.
         */
        @JvmStatic
        fun getFeatureErrorMessage(
            fragmentActivity: FragmentActivity,
            res: GigyaErrorResponseModel,
            pageEnum: FeaturePageEnum,
        ): String {
            var errorText: String? = null

            // isBlock is false only for the four listed codes; those codes select the "reached
            // maximum attempts" text on the three MFA screens.
            val isBlock =
                !(res.errorCode == 403000 || res.errorCode == 400124 || res.errorCode == 429000 || res.errorCode == 403120)

            when (pageEnum) {
                FeaturePageEnum.MFA_VERIFY_OTP_SCREEN -> {
                    errorText =
                        if (isBlock) {
                            // Only 400006 gets its own "incorrect code" text here; 400125 and
                            // every other blocking code share the general message.
                            if (res.errorCode == 400125) {
                                fragmentActivity.getString(R.string.mfa_error_general)
                            } else if (res.errorCode == 400006) {
                                fragmentActivity.getString(R.string.mfa_error_incorrect_code)
                            } else {
                                fragmentActivity.getString(R.string.mfa_error_general)
                            }
                        } else {
                            fragmentActivity.getString(R.string.mfa_error_reached_maximum_attempts)
                        }
                }

                FeaturePageEnum.MFA_ENROLMENT_SCREEN -> {
                    // On enrolment, 400006 is checked before isBlock, so it shows the phone-number
                    // text even though it is not one of the four codes.
                    errorText =
                        if (res.errorCode == 400006) {
                            fragmentActivity.getString(R.string.mfa_error_phone_number_incorrect)
                        } else if (isBlock) {
                            fragmentActivity.getString(R.string.mfa_error_general)
                        } else {
                            fragmentActivity.getString(R.string.mfa_error_reached_maximum_attempts)
                        }
                }

                FeaturePageEnum.MFA_RESENT_OTP_SCREEN -> {
                    errorText =
                        if (isBlock) {
                            fragmentActivity.getString(R.string.mfa_error_general)
                        } else {
                            fragmentActivity.getString(R.string.mfa_error_reached_maximum_attempts)
                        }
                }

                // The toaster screen yields an empty string, not the general message.
                FeaturePageEnum.LOGIN_TOASTER_SCREEN -> {
                    errorText = ""
                }

                else -> {
                    errorText = fragmentActivity.getString(R.string.mfa_error_general)
                }
            }

            return errorText
        }

        /**
         * Always gives a number in 0..5, although the type is Int?. A single digit 0..5 is kept
         * and 6..9 become 1. Known words map to their counts, and any other text gives 1. A single
         * non-digit character such as "X" makes toInt throw NumberFormatException.
         */
        @JvmStatic
        fun parseRetryCount(value: String): Int? =
            when {
                value.length == 1 -> {
                    val intValue = value.toInt()
                    if (intValue <= 5) intValue else 1
                }
                value == "ONCE" || value == "ONE" -> 1
                value == "TWICE" || value == "TWO" -> 2
                value == "THREE" -> 3
                value == "FOUR" -> 4
                value == "FIVE" -> 5
                else -> 1
            }

        /**
         * Adds a secure attribute to a cookie string. Example: "a=b" becomes "a=b; secure" and
         * "a=b;" becomes "a=b; secure"; an existing "secure" is not detected.
         */
        @JvmStatic
        fun appendSecureFlag(token: String): String =
            StringBuilder(token).apply {
                if (token.endsWith(";") || token.endsWith("; ")) append(" secure") else append("; secure")
            }.toString()

        @JvmStatic
        fun setupKeyStore(context: Context) {
            try {
                // Locking on ConsentPrefsChecker's class object serializes this check with any
                // other code that synchronizes on that class.
                synchronized(ConsentPrefsChecker::class.java) {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    // AndroidKeyStore must be loaded, with a null parameter, before containsAlias
                    // can be queried.
                    keyStore.load(null)

                    // Check if we have any saved data using PreferenceStore's lock
                    val hasAnyPreferences = synchronized(PreferenceStore.LOCK) {
                        context.getSharedPreferences(PreferenceStore.prefName, Context.MODE_PRIVATE)
                            .all
                            .isNotEmpty()
                    }

                    val hasSavedCredentials = PreferenceStore.hasSavedCredentials(context)
                    val hasKeyAlias = keyStore.containsAlias("key_creds_encryption")

                    // Clears legacy data, when shouldReset allows it, in three cases: credentials
                    // saved but the key alias missing or its private key unreadable; preferences
                    // present without saved credentials; or the alias missing with no preferences
                    // at all.
                    if (hasAnyPreferences && hasSavedCredentials
                        && (!hasKeyAlias || EncryptionUtils.getPrivateKeyEntry() == null)
                    ) {
                        // Preferences exist but the key is missing or unreadable
                        if (ConsentPrefsChecker.shouldReset(context)) {
                            ConsentPrefsChecker.clearLegacyData(context)
                        }
                    } else if (hasAnyPreferences && !hasSavedCredentials) {
                        if (ConsentPrefsChecker.shouldReset(context)) {
                            ConsentPrefsChecker.clearLegacyData(context)
                        }
                    } else if (!keyStore.containsAlias("key_creds_encryption")
                        && ConsentPrefsChecker.shouldReset(context)
                    ) {
                        // Reached only when neither earlier case matched, so an install with
                        // credentials and a readable key is left alone.
                        ConsentPrefsChecker.clearLegacyData(context)
                    }

                    // If we have no saved credentials but have a keystore entry, clear it
                    if (!PreferenceStore.hasSavedCredentials(context)
                        && keyStore.containsAlias("key_creds_encryption")
                    ) {
                        // This check runs after the branches above and is not gated by
                        // shouldReset, so a key alias without saved credentials always leads to
                        // clearing.
                        ConsentPrefsChecker.clearLegacyData(context)
                    }
                }
            } catch (e: Exception) {
                // Any keystore or preference exception is only logged, so the passphrase seeding
                // below still runs.
                StoreUtils.logErrorMessage(e, ConsentPrefsChecker.TAG)
            }

            // The passphrase is seeded only when none is stored, so an existing value is never
            // replaced here. Exceptions from this part are not caught inside this method.
            if (TextUtils.isEmpty(
                    PreferenceStore.getPreference(
                        context,
                        "master_db_crypt_pass_phrase"
                    )
                )
            ) {
                // If the config lookup yields null, null is what gets saved.
                val db_KEY: String? =
                    ShopUtils.lookupString(
                        "Common",
                        "s_c_k_randomizer"
                    )

                // Save to preferences
                PreferenceStore.savePreference(
                    context,
                    "master_db_crypt_pass_phrase",
                    db_KEY
                )
            }
        }


        /**
         * Checks whether the encrypted config database still opens, tries to recover or reset it
         * if not, migrates the ORM database, and broadcasts whether encryption setup succeeded.
         */
        @JvmStatic
        fun migrateDatabaseEncryption(context: Context) {

            // Read before setupKeyStore runs, so the later calls cannot change these values.
            val hasError = ConsentPrefsChecker.hasLegacyData(context)

            val encryptedPassPhrase =
                PreferenceStore.getEncryptedPreference(context, "master_db_crypt_pass_phrase")
            val passPhrase = PreferenceStore.getPreference(context, "master_db_crypt_pass_phrase")
            // Means an encrypted passphrase exists while the plain one is still empty.
            val hasDatabase = !TextUtils.isEmpty(encryptedPassPhrase) && TextUtils.isEmpty(passPhrase)

            // Example: no legacy data, an encrypted passphrase set and no plain one give
            // needsMigration true; any legacy data makes it false.
            val needsMigration = !hasError && hasDatabase
            // Calls the same check as hasError, so isFreshInstall is the inverse of hasError.
            val isFreshInstall = !ConsentPrefsChecker.hasLegacyData(context)

            // With legacy data present the status is simply reported as compatible; otherwise
            // setupKeyStore runs and only an exception escaping it reports 0.
            val isEncryptionCompatible = if (!isFreshInstall) {
                true
            } else {
                try {
                    setupKeyStore(context)
                    true
                } catch (e: Exception) {
                    StoreUtils.logErrorMessage(e, AppUtils::class.java.simpleName)
                    false
                }
            }

            // Only the database path is gated by needsMigration; the ORM migrate and the broadcast
            // below run on every call.
            if (needsMigration) {
                val database = ReminderDeleteCallback.getInstance(context)
                    .openDatabase("appconfig.db") as DatabaseDelegate

                // Reading writableDatabase forces the database to open with the current key; a
                // SQLiteException there starts recovery.
                try {

                    // Test encrypted access
                    database.helper.writableDatabase


                } catch (sqle: SQLiteException) {
                    try {
                        // Recovery needs the network: offline goes straight to resetDatabase.
                        if (AppHelper.isNetworkConnected(context)) {
                            val guidText: String? =
                                AppConfigManager.fetchCommonRandomizer(context)

                            // An empty or null fetched value also falls back to resetDatabase.
                            if (!TextUtils.isEmpty(guidText)) {

                                // The database is reopened before the fetched value is stored, so
                                // a failing open jumps to the catch and the new passphrase is
                                // never saved.
                                database.helper.writableDatabase

                                PreferenceStore.savePreference(
                                    context,
                                    "master_db_crypt_pass_phrase",
                                    guidText
                                )
                            } else {
                                resetDatabase(context, database)
                            }
                        } else {
                            resetDatabase(context, database)
                        }
                    } catch (ignore: SQLiteException) {

                        // Any SQLiteException during recovery ends in resetDatabase; other
                        // exception types leave this method.
                        resetDatabase(context, database)
                    }
                }
            }

            // The offers database is opened (created or upgraded) on every call, whether or not
            // recovery or reset happened above.
            OrmDatabaseHelper.getInstance(context).migrate()

            // The extra is 1 for compatible and 0 otherwise; setPackage limits delivery to this
            // app's own package.
            val intent = Intent("com.nornenix.flagship.android.action.ENCRYPTION").putExtra(
                "ENCRYPTION_STATUS",
                if (isEncryptionCompatible) 1 else 0
            )
            intent.setPackage(context.packageName)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        /**
         * If a passphrase is stored and the database opens, that same passphrase is saved again.
         * An empty passphrase or an open that throws SQLiteException deletes "appconfig.db"
         * instead.
         */
        @JvmStatic
        fun resetDatabase(context: Context, database: DatabaseDelegate) {
            val guidText =
                PreferenceStore.getPreference(context, "master_db_crypt_pass_phrase")
            try {
                if (!TextUtils.isEmpty(guidText)) {
                    database.helper.writableDatabase

                    PreferenceStore.savePreference(
                        context,
                        "master_db_crypt_pass_phrase",
                        guidText
                    )
                } else {
                    // Delete db...
                    context.deleteDatabase("appconfig.db")
                }
            } catch (ignore: SQLiteException) {
                // Delete db...
                context.deleteDatabase("appconfig.db")
            }
        }

        @JvmStatic
        fun isHttpUrl(url: String): Boolean {
            val httpUrl: String =
                url.uppercase()

            if (httpUrl.startsWith("HTTP") || httpUrl.startsWith("HTTPS")) {
                return true
            }
            return false
        }

        /**
         * Example: "hELLO" becomes "Hello". Case mapping uses the default locale, and an empty
         * string throws StringIndexOutOfBoundsException from substring(0, 1).
         */
        @JvmStatic
        fun capitalizeWord(str: String): String =
            str.substring(0, 1).uppercase(Locale.getDefault()) +
                    str.substring(1).lowercase(Locale.getDefault())

        /*
 * Opens the Gamification Card Page
 */
        @JvmStatic
        fun openGamificationCard(
            activity: GamificationLandingActivity,
            isLinkcard: Boolean,
        ) {
            // Offline, shows the retry dialog. Online, opens the in-app web screen on the link or
            // sign-up card URL from config, with the cart and favourite icons hidden and the home
            // icon shown.
            gamificationFlag = isLinkcard

            if (!AppHelper.isNetworkConnected(activity)) {
                showInternetErrorDialog(activity)
            } else {
                val intent: Intent = Intent()
                // The config lookup may give null; the null is passed on as the URL extra.
                val adcardUrl: String? =
                    if (isLinkcard) ShopUtils.lookupString(
                        "Gamification",
                        "LinkAdCard"
                    )
                    else ShopUtils.lookupString("Gamification", "SignupAdCard")

                intent.putExtra(
                    "HEADER_TEXT",
                    "Get an Advantage Card"
                )
                intent.putExtra("COOKIE_DOMAIN", adcardUrl)

                intent.putExtra("IS_CART_ICON_VISIBLE", false)
                intent.putExtra("IS_FAVOURITE_VISIBLE", false)
                intent.putExtra("IS_HOME_ICON_VISIBLE", true)
                intent.putExtra("IS_FROM_REGISTRATION", true)
                intent.putExtra("IS_HAMBURGER_MENU_OPEN", false)
                activity.startActivity(
                    LaunchIntentManager.commonNativeWebIntent(
                        activity,
                        intent
                    )
                )
            }
        }

        /*
    * Opens the Advantage Card Page
    */
        @JvmStatic
        fun openTelreZa(context: Context, isMailto: Boolean) {
            // The flag chooses the "Web_URL_More" or "Web_URL" config entry and also sets
            // IS_HAMBURGER_MENU_OPEN.
            if (AppHelper.isNetworkConnected(context)) {
                val intent: Intent = Intent()
                val adcardUrl: String? = if (isMailto) {
                    ShopUtils.lookupString(
                        "TelreZa",
                        "Web_URL_More"
                    )
                } else {
                    ShopUtils.lookupString(
                        "TelreZa",
                        "Web_URL"
                    )
                }

                intent.putExtra("HEADER_TEXT", "Get an Advantage Card")
                intent.putExtra("COOKIE_DOMAIN", adcardUrl)
                intent.putExtra("IS_CART_ICON_VISIBLE", false)
                intent.putExtra("IS_FAVOURITE_VISIBLE", false)
                intent.putExtra("IS_HOME_ICON_VISIBLE", true)
                intent.putExtra("IS_FROM_REGISTRATION", true)
                intent.putExtra("IS_HAMBURGER_MENU_OPEN", isMailto)
                context.startActivity(
                    LaunchIntentManager.commonNativeWebIntent(
                        context,
                        intent
                    )
                )
            } else {
                // The same flag is passed into the retry listener, so the retry path receives the
                // caller's choice.
                showInternetErrorDialogWithRetry(
                    context,
                    isMailto
                )
            }
        }

        /*
   * Show Internet Error Dialog
   */
        @JvmStatic
        fun showInternetErrorDialog(activity: GamificationLandingActivity) {
            // Shows an alert with an empty title, a try-again button backed by
            // DialogActionClickListener and a close button backed by DialogDismissClickListener.
            CustomDialog.showAlert(
                activity,
                "",
                activity.getString(com.calberel.mobile.android.cui.R.string.myaccount_internet_err_msg),
                activity.getString(com.calberel.mobile.android.cui.R.string.alert_button_try_again),
                DialogActionClickListener(activity, 8),
                activity.getString(com.calberel.mobile.android.cui.R.string.alert_button_close),
                DialogDismissClickListener(18)
            )
        }


        @JvmStatic
        fun showInternetErrorDialogWithRetry(context: Context, isMailto: Boolean) {
            // The cast needs an Activity; an application or service context throws
            // ClassCastException here.
            CustomDialog.showAlert(
                context as Activity,
                "",
                context.getString(com.calberel.mobile.android.cui.R.string.myaccount_internet_err_msg),
                context.getString(com.calberel.mobile.android.cui.R.string.alert_button_try_again),
                AlertDialogClickListener(
                    context,
                    2,
                    isMailto
                ),
                context.getString(com.calberel.mobile.android.cui.R.string.alert_button_close),
                DialogDismissClickListener(19)
            )
        }

        /**
         * Writes false instead of removing the key and clears the data. getDeepLinkUri then gives
         * null, while key-presence checks still see the extra.
         */
        @JvmStatic
        fun clearDeepLinkFlag(activity: Activity?) {
            if (activity != null) {
                val intent = activity.intent
                if (intent != null) {
                    intent.putExtra("isFromDeepLink", false)
                    intent.data = null
                }
            }
        }

        /**
         * Rounds half away from zero by offsetting by 0.5 and then truncating toward zero.
         */
        @JvmStatic
        fun roundHalfAway(value: Float): Int {
            val rounded: Float = value + if (value < 0) -0.5f else 0.5f
            // Example: 2.5 gives 3.0 and then 3; -2.5 gives -3; -2.4 gives -2.9, which truncates
            // to -2.
            return rounded.toInt()
        }

        @JvmStatic
        fun copyDeepLinkExtras(from: Activity, to: Intent) {
            val source = from.intent
            // Only the key's presence is checked; when it is there the target gets isFromDeepLink
            // true and the source's data, even if that data is null.
            if (source?.extras != null && source.extras!!.containsKey("isFromDeepLink")) {
                to.putExtra("isFromDeepLink", true)
                to.data = source.data
            }
        }

        /**
         * Creates a map holding the given value under the key 1024
         */
        @JvmStatic
        fun createHintMap(value: Int): HashMap<Int, Int> {
            val map = HashMap<Int, Int>()
            map[1024] = value
            return map
        }

        /**
         * An empty array sums to 0; Int addition wraps silently on overflow.
         */
        @JvmStatic
        fun sumArray(array: IntArray): Int {
            var sum: Int = 0
            for (a: Int in array) {
                sum += a
            }
            return sum
        }

        /**
         * Puts a space before each digit and spells '0' as "zero". Example: "PIN 305" becomes "PIN
         * 3 zero 5". Character.isDigit also accepts non-ASCII digits, which are copied as they
         * are.
         */
        @JvmStatic
        fun spellOutDigits(text: String): String {
            val result: StringBuilder = StringBuilder()
            for (ch: Char in text.toCharArray()) {
                if (Character.isDigit(ch)) {
                    if (ch == '0') {
                        result.append(" zero")
                    } else {
                        result.append(" ").append(ch)
                    }
                } else {
                    result.append(ch)
                }
            }
            return result.toString()
        }

        /*
     * Track Page View
     */
        @JvmStatic
        fun trackPageView(activity: Activity, pageId: String, currentTab: String) {
            // The key list and the value string must list their parts in the same order, because
            // trackContextData pairs them by position.
            val state: String = if (currentTab.equals("healthcare", ignoreCase = true)) {
                "all variants"
            } else {
                getTrackingState(activity.applicationContext, currentTab)
            }

            val contextDataNP: StringBuilder = StringBuilder("appHOME")
                .append("A1B@C~").append(state)
                .append("A1B@C~").append(pageId)
                .append("A1B@C~").append(currentTab)

            trackContextData(
                activity,
                "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~tab",
                contextDataNP.toString()
            )

            // The second analytics path receives pageId with dots replaced, e.g. "home.view"
            // becomes "home_view".
            val extraParams = StoreUtils.createPageBundle("appHOME",
                getTrackingState(activity.applicationContext, currentTab),
                "action",pageId.replace(".", "_"),"tab",currentTab)

            StoreUtils.logAnalyticsEvent(activity, extraParams, pageId.replace(".", "_"))
        }

        /*
     * Track Brand Popup
     */
        @JvmStatic
        fun trackBrandPopup(activity: Activity, currentTab: String, brandName: String) {
            // The values are, in order: page "appHOME", the user state, action
            // "bootsapp.popbrand", the brand name and the tab, matching the five keys.
            trackContextData(
                activity,
                "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~BrandA1B@C~tab",
                ("appHOME"
                        + "A1B@C~"
                        + getTrackingState(
                    activity.applicationContext,
                    currentTab
                )
                        + "A1B@C~"
                        + "bootsapp.popbrand"
                        + "A1B@C~"
                        + brandName
                        + "A1B@C~"
                        + currentTab)
            )

            // The action name is sent with dots replaced by underscores, as the event name also
            // is.
            val extraParams = StoreUtils.createHomeBundle(
                getTrackingState(activity.applicationContext, currentTab),
                "bootsapp.popbrand".replace(".","_"),currentTab,"Brand",brandName)

            StoreUtils.logAnalyticsEvent(activity, extraParams, "bootsapp.popbrand".replace(".","_"))

        }

        /*
     * Track Department Popup
     */
        @JvmStatic
        fun trackDepartmentPopup(activity: Activity, currentTab: String, departmentName: String) {
            // Same layout as trackBrandPopup, with "Department" as the fourth key.
            trackContextData(
                activity,
                "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~DepartmentA1B@C~tab",
                "appHOME" + "A1B@C~" + getTrackingState(
                    activity.applicationContext,
                    currentTab
                ) + "A1B@C~" + "bootsapp.popdept" + "A1B@C~" + departmentName + "A1B@C~" + currentTab
            )

            val extraParams = StoreUtils.createHomeBundle(
                getTrackingState(activity.applicationContext, currentTab),
                "bootsapp.popdept".replace(".","_"),currentTab,"Department",departmentName)

            StoreUtils.logAnalyticsEvent(activity, extraParams, "bootsapp.popdept".replace(".","_"))
        }

        /*
     * Track Hub Page
     */
        @JvmStatic
        fun trackHubPage(activity: Activity, pageName: String, currentTab: String, hubName: String) {
            // Here the caller's pageName fills the action slot, and the hub name fills the fourth
            // one.
            trackContextData(
                activity,
                "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~HubA1B@C~tab",
                "appHOME" + "A1B@C~" + getTrackingState(
                    activity.applicationContext,
                    currentTab
                ) + "A1B@C~" + pageName + "A1B@C~" + hubName + "A1B@C~" + currentTab
            )

            val extraParams = StoreUtils.createHomeBundle(
                getTrackingState(activity.applicationContext, currentTab),
                pageName.replace(".","_"),currentTab,"Hub",hubName)

            StoreUtils.logAnalyticsEvent(activity, extraParams, pageName.replace(".","_"))
        }

        /*
        * Track Healthcare Page
        */
        @JvmStatic
        fun trackHealthcareSection(
            activity: Activity,
            pageName: String,
            tabName: String?,
        ) {
            // The tab is fixed to "healthcare". A null tabName is concatenated as the text "null"
            // in the context data.
            trackContextData(
                activity,
                "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~SectionA1B@C~tab",
                "appHOME" + "A1B@C~" + getTrackingState(
                    activity.applicationContext,
                    "healthcare"
                ) + "A1B@C~" + pageName + "A1B@C~" + tabName + "A1B@C~" + "healthcare"
            )

            val extraParams = StoreUtils.createHomeBundle(
                getTrackingState(activity.applicationContext, "healthcare"),
                pageName.replace(".","_"),"healthcare","Section",tabName)

            StoreUtils.logAnalyticsEvent(activity, extraParams, pageName.replace(".","_"))


        }

        /*
     * Track Healthcare Menu
     */
        @JvmStatic
        fun trackHealthcareMenu(activity: Activity, menuName: String) {
            // Sends menu selections with the fixed action "bootsapp.healthcaremenu" and the tab
            // fixed to "healthcare".
            trackContextData(
                activity,
                "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~menuitemA1B@C~tab",
                ("appHOME" + "A1B@C~"
                        + getTrackingState(activity.applicationContext, "healthcare")
                        + "A1B@C~" + "bootsapp.healthcaremenu" + "A1B@C~" + menuName + "A1B@C~" + "healthcare")
            )

            val extraParams = StoreUtils.createHomeBundle(
                getTrackingState(activity.applicationContext, "healthcare"),
                "bootsapp.healthcaremenu".replace(".","_"),"healthcare","menuitem",menuName)

            StoreUtils.logAnalyticsEvent(activity, extraParams, "bootsapp.healthcaremenu".replace(".","_"))
        }

        /**
         * Splits the delimited keys and values and tracks them as context data
         */
        @JvmStatic
        fun trackContextData(activity: Activity, keys: String, values: String) {
            // Pairs the i-th key with the i-th value. If there are fewer values than keys,
            // ArrayIndexOutOfBoundsException is thrown; extra values are ignored, and a repeated
            // key keeps its last value.
            val contextData = HashMap<String, String>()
            // The separator has no regex metacharacters, so it splits literally; dropLastWhile
            // removes trailing empty parts from a trailing separator.
            val keyParts = keys.split("A1B@C~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val valueParts = values.split("A1B@C~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (index in keyParts.indices) {
                // The trim predicate removes spaces and all control characters at both ends of
                // keys and values.
                contextData[keyParts[index].trim { it <= ' ' }] = valueParts[index].trim { it <= ' ' }
            }
            activity.application
            TrackingUtils.trackEvent(null, null, contextData, null)
        }

        /**
         * Parses an icon-end entry: the "type" field is required, matched case-insensitively and
         * must name a known type; for FLOATING the "icon" object is also required.
         */
        @JvmStatic
        fun parseIconEnd(json: JsonMap): x0_2 {
            val typeValue = json.b("type") ?: throw JsonException("Missing required field: 'type'")
            val typeString: String = typeValue.k()

            // An unmatched type text throws JsonException rather than falling back to a default.
            val type = TextInputInfo.IconEnd.Type.entries.find { it.value.equals(typeString, ignoreCase = true) }
                ?: throw JsonException("Invalid IconEnd type: $typeString")

            // The when must cover every entry of the enum, so FLOATING is its only one.
            return when (type) {
                TextInputInfo.IconEnd.Type.FLOATING -> {
                    val iconJson: JsonMap =
                        (json.b("icon") ?: throw JsonException("Missing required field: 'icon'"))
                            .p()
                            ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
                    x0_2(t_2.t0(iconJson))
                }
            }
        }

        /**
         * Runs the command and gives back its standard output; an IOException while starting it or
         * reading gives null.
         */
        @JvmStatic
        fun runShellCommand(command: String): String? {
            val process: Process
            val output: String
            try {
                process = Runtime.getRuntime().exec(command)
                // The whole output is read before waiting, so the process cannot stall on a full
                // output pipe; standard error is not read.
                output = readStreamToString(process.inputStream)
            } catch (e: IOException) {
                return null
            }

            // Wait for the command to complete
            try {
                // If waiting throws, the process is destroyed, but the output already read is
                // still returned.
                process.waitFor()
            } catch (e: Exception) {
                try {
                    process.destroy()
                } catch (ignored: Exception) {
                }
            }

            return output
        }

        /**
         * Maps a key event to the TV navigation action code
         */
        @JvmStatic
        fun mapKeyToDpadCode(originalKeyCode: Int, event: KeyEvent): Int {
            // Anything other than a key-down gives 20, as does any key not listed. Example: a
            // key-down with code 19 gives 25. Keys 22 and 61 both give 22, and 23 and 66 both give
            // 21.
            return if (event.action != KeyEvent.ACTION_DOWN) {
                20
            } else {
                when (originalKeyCode) {
                    19 -> 25
                    20 -> 26
                    21 -> 24
                    22 -> 22
                    23 -> 21
                    61 -> 22
                    66 -> 21
                    4 -> 23
                    else -> 20
                }
            }
        }

        @JvmStatic
        fun toPlainText(html: String): String {
            // Empty input gives back "" before any pattern work.
            if (html.isEmpty()) {
                return ""
            }

            // DOTALL lets the tag check match across line breaks, so any "<...>" anywhere in the
            // text counts as markup.
            if (Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL).matcher(html).matches()) {
                // Escaped slashes are undone first, so "<\/b>" becomes a real closing tag.
                val replacedHtml = html.replace("\\/", "/")
                // Text that starts with '[' or ends with ']' has its brackets, double quotes and
                // backslashes removed before HTML parsing. Example: "[\"<b>Hi</b>\"]" becomes
                // "<b>Hi</b>", which then renders as "Hi".
                val processedHtml: String = if (replacedHtml.startsWith("[") || replacedHtml.endsWith("]")) {
                    replacedHtml.replace("[", "").replace("]", "").replace("\"", "").replace("\\", "")
                } else {
                    replacedHtml
                }
                val spanned = Html.fromHtml(
                    processedHtml,
                    null,
                    com.onetrust.otpublishers.headless.UI.Helper.g_2()
                )
                return SpannableStringBuilder(spanned).toString()
            }

            // Text without tags only has those four characters removed, e.g. "[\"Hi\"]" gives
            // "Hi".
            return html.replace("[", "").replace("]", "").replace("\"", "").replace("\\", "")
        }

        /**
         * Generates MD5 and HEX String
         */
        @JvmStatic
        fun computeMd5(data: ByteArray): String? {
            return try {
                val digest: MessageDigest = MessageDigest.getInstance("MD5")
                digest.update(data)
                val bytes: ByteArray = digest.digest()
                // BigInteger(1, ...) treats the digest as positive, and %032x pads with leading
                // zeros, so the result is always 32 lowercase hex characters.
                String.format("%032x", BigInteger(1, bytes))
            } catch (t: Throwable) {
                // Any failure, including a missing MD5 provider, gives null.
                null
            }
        }

        @JvmStatic
        fun setupButton(button: Button, theme: c_2) {
            button.setVisibility(theme.c())
            button.setText(theme.a())
            // Styles the button in its unfocused state right after its visibility and text are
            // set.
            applyButtonStyle(button, theme, false)
        }

        /**
         * Builds the close icon's background and lifts the image to elevation 6 only when focused.
         * The stroke is 2 pixels, and any colour that parseColorSafe maps to transparent draws
         * nothing.
         */
        @JvmStatic
        fun createRoundedBackground(
            isFocused: Boolean,
            borderColorFocused: String,
            backgroundColorFocused: String,
            borderColor: String,
            backgroundColor: String,
            ottvCloseImage: ImageView,
        ): GradientDrawable {
            val shape: GradientDrawable = GradientDrawable()
            shape.setShape(GradientDrawable.OVAL)
            shape.setCornerRadius("3".toFloat())
            if (isFocused) {
                shape.setStroke("2".toInt(), parseColorSafe(borderColorFocused))
                shape.setColor(parseColorSafe(backgroundColorFocused))
                ottvCloseImage.setElevation(6f)
            } else {
                shape.setStroke("2".toInt(), parseColorSafe(borderColor))
                shape.setColor(parseColorSafe(backgroundColor))
                ottvCloseImage.setElevation(0f)
            }
            return shape
        }


        @JvmStatic
        fun tintImageBackground(
            isFocused: Boolean,
            theme: c_2,
            ottvCloseImage: ImageView,
        ) {
            if (isFocused) {
                ottvCloseImage.getDrawable().setTint(parseColorSafe(theme.j))
                // When a_2.j(theme.d) is false, a new shape replaces the background. Otherwise the
                // existing background is only tinted, so the image must already have a drawable
                // and a background.
                if (!a_2.j(theme.d)) {
                    ottvCloseImage.setBackground(
                        createRoundedBackground(
                            true,
                            theme.k,
                            theme.i,
                            theme.d,
                            theme.b,
                            ottvCloseImage
                        )
                    )
                } else {
                    ottvCloseImage.getBackground().setTint(parseColorSafe(theme.i))
                }
            } else {
                // Unfocused, the icon is tinted with theme.c, while theme.b tints the background.
                ottvCloseImage.getDrawable().setTint(parseColorSafe(theme.c))
                if (!a_2.j(theme.d)) {
                    ottvCloseImage.setBackground(
                        createRoundedBackground(
                            false,
                            theme.k,
                            theme.i,
                            theme.d,
                            theme.b,
                            ottvCloseImage
                        )
                    )
                } else {
                    ottvCloseImage.getBackground().setTint(parseColorSafe(theme.b))
                }
            }
        }


        @JvmStatic
        fun tintCompoundDrawables(textView: TextView, colorHex: String?) {
            val drawables: Array<Drawable> = textView.getCompoundDrawables()
            for (drawable: Drawable? in drawables) {
                if (drawable != null) {
                    // Null slots in the four compound positions are skipped; SRC_IN keeps each
                    // icon's shape and replaces its colour.
                    drawable.setColorFilter(
                        PorterDuffColorFilter(
                            parseColorSafe(colorHex),
                            PorterDuff.Mode.SRC_IN
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun parseColorSafe(colorStr: String?): Int {
            // Strings for which a_2.j returns true become Color.TRANSPARENT. Any other string must
            // be a format Color.parseColor accepts, otherwise it throws IllegalArgumentException.
            return if (!a_2.j(colorStr)) {
                Color.parseColor(colorStr)
            } else {
                Color.TRANSPARENT
            }
        }


        @JvmStatic
        fun applyButtonStyle(button: Button, theme: c_2, hasBorderKey: Boolean) {
            button.setElevation(0f)
            // The text colour changes only when theme.b() is non-null; the background tint comes
            // from the field theme.b.
            if (theme.b() != null) {
                button.setTextColor(parseColorSafe(theme.b()))
            }
            button.getBackground().setTint(parseColorSafe(theme.b))
            // When a_2.j(theme.d) is false, the bordered shape built next replaces the tinted
            // background, and hasBorderKey selects its focused colours.
            if (!a_2.j(theme.d)) {
                applyButtonBackground(button, theme, hasBorderKey)
            }
        }

        /**
         * Builds a 2-pixel bordered rectangle with a corner radius of 3. Focused uses k, i and j
         * with elevation 6; unfocused uses d, b and b() with elevation 0.
         */
        @JvmStatic
        fun applyButtonBackground(
            button: Button,
            themeData: c_2,
            isFocused: Boolean,
        ) {
            val shape: GradientDrawable = GradientDrawable()
            shape.setShape(GradientDrawable.RECTANGLE)
            shape.setCornerRadius("3".toFloat())

            if (isFocused) {
                shape.setStroke("2".toInt(), parseColorSafe(themeData.k))
                shape.setColor(parseColorSafe(themeData.i))
                button.setTextColor(parseColorSafe(themeData.j))
                button.setElevation(6f)
            } else {
                shape.setStroke("2".toInt(), parseColorSafe(themeData.d))
                shape.setColor(parseColorSafe(themeData.b))
                button.setTextColor(parseColorSafe(themeData.b()))
                button.setElevation(0f)
            }

            button.setBackground(shape)
            // TextView and View each keep their own minimum height, so both setters are needed for
            // the 5-pixel minimum to take effect.
            button.setMinHeight(5)
            button.setMinimumHeight(5)
        }

        @JvmStatic
        fun applyButtonState(
            button: Button,
            theme: c_2,
            followFocusState: Boolean,
        ) {
            if (followFocusState) {
                button.setElevation(6f)
                // Focused tint and text colour are applied only when a_2.j is false for both i and
                // j; otherwise the previous colours stay.
                if (!a_2.j(theme.i) && !a_2.j(theme.j)) {
                    button.getBackground().setTint(parseColorSafe(theme.i))
                    button.setTextColor(parseColorSafe(theme.j))
                }
            } else {
                button.setElevation(0f)
                button.getBackground().setTint(parseColorSafe(theme.b))
                button.setTextColor(parseColorSafe(theme.b()))
            }
            // The bordered shape, when used, replaces the background tinted just above.
            if (!a_2.j(theme.d)) {
                applyButtonBackground(button, theme, followFocusState)
            }
        }

        /**
         * A null activity does nothing. Otherwise the dialog shows the vendor name and the QR code
         * on a library layout, coloured from the holder's i and j strings, and can be cancelled.
         */
        @JvmStatic
        fun showVendorQrCodeDialog(
            activity: FragmentActivity?,
            qrCodeText: String?,
            vendorName: String?,
            optionsHolder: c_2,
        ) {
            if (activity != null) {
                val vqrCodeDialog: Dialog = Dialog(activity)
                val vendorQrCodeView: View =
                    activity.getLayoutInflater().inflate(
                        com.onetrust.otpublishers.headless.R.layout.ot_tv_vendor_qrcode,
                        null
                    )
                val linearLayout: LinearLayout =
                    vendorQrCodeView.findViewById(com.onetrust.otpublishers.headless.R.id.vendor_qrcode_tv_layout)
                val vendorNameTV: TextView =
                    vendorQrCodeView.findViewById(com.onetrust.otpublishers.headless.R.id.ot_tv_qr_code_vendor_title)
                val ivQrCode: ImageView =
                    vendorQrCodeView.findViewById(com.onetrust.otpublishers.headless.R.id.ot_tv_qr_code_vendor)
                vendorNameTV.setText(vendorName)
                val backgroundColor: String = optionsHolder.i
                val textColor: String = optionsHolder.j

                if (!a_2.j(backgroundColor)) {
                    linearLayout.setBackgroundColor(parseColorSafe(backgroundColor))
                }

                if (!a_2.j(textColor)) {
                    vendorNameTV.setTextColor(parseColorSafe(textColor))
                }
                // Receives the QR text, the activity, a transparent colour string, the text colour
                // and the target image view.
                OTQRCodeUtils.b(
                    qrCodeText, activity, "#00000000", textColor, ivQrCode, true
                )

                vqrCodeDialog.setContentView(vendorQrCodeView)
                // create() builds the dialog's window from the content view before show() displays
                // it.
                vqrCodeDialog.create()
                vqrCodeDialog.setCancelable(true)
                vqrCodeDialog.show()
            }
        }

        /**
         * Chooses border, fill and text colours from one of three sets, then builds a bordered
         * rectangle. radiusNormal must be a number, otherwise toFloat throws
         * NumberFormatException.
         */
        @JvmStatic
        fun styleTvButton(
            shouldFollowFocus: Boolean,
            button: Button,
            themeData: com.onetrust.otpublishers.headless.UI.TVUI.datautils.c_2,
            radiusNormal: String,
            normalFocus: Boolean,
        ) {
            // shouldFollowFocus takes priority over normalFocus; when both are false the default
            // colours from normalButton are used.
            val normalButton = themeData.j.y

            val shape = GradientDrawable()
            shape.setShape(GradientDrawable.RECTANGLE)
            shape.setCornerRadius(radiusNormal.toFloat())

            val borderColor: String
            val backgroundColor: String
            val textColor: String

            if (shouldFollowFocus) {
                borderColor = normalButton.k
                backgroundColor = normalButton.i
                textColor = normalButton.j
                button.setElevation(6f)
            } else if (normalFocus) {
                val focusedButton: wc_2 = themeData.j.B
                // These casts throw if the values are not Strings.
                textColor = focusedButton.g as String
                backgroundColor = focusedButton.f as String
                button.setElevation(0f)
                // In this case the border reuses the text colour.
                borderColor = textColor
            } else {
                borderColor = normalButton.d
                backgroundColor = normalButton.b
                textColor = normalButton.c
                button.setElevation(0f)
            }

            shape.setStroke("2".toInt(), parseColorSafe(borderColor))
            shape.setColor(parseColorSafe(backgroundColor))
            button.setTextColor(parseColorSafe(textColor))
            button.setElevation(6f)
            button.setBackground(shape)
            // The minimum height is 0 in both the TextView and the View setter, so the shape alone
            // sets the size.
            button.setMinHeight(0)
            button.setMinimumHeight(0)
        }

        /**
         * Decodes with the platform default charset and ends every line, the last one included,
         * with "\n".
         */
        @JvmStatic
        fun readStreamToString(inputStream: InputStream): String {
            val result: StringBuilder = StringBuilder()
            val reader: BufferedReader = BufferedReader(InputStreamReader(inputStream))
            try {
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    // readLine strips each terminator, so "\r\n" input also comes out with "\n"
                    // only.
                    result.append(line).append("\n")
                }
            } catch (e: IOException) {
                // A read error is only logged, and the lines read so far are still returned.
                Log.e("DetailUtil", "------ getStringFromInputStream " + e.message)
            } finally {
                try {
                    // Closing the reader also closes the caller's stream.
                    reader.close()
                } catch (e: IOException) {
                    Log.e("DetailUtil", "------ getStringFromInputStream " + e.message)
                }
            }
            return result.toString()
        }

        /**
         * Reads the stream as UTF-8 text, ending every line with a line break
         */
        @JvmStatic
        fun readLinesToString(inputStream: InputStream): String =
            inputStream.bufferedReader().useLines { lines ->
                val builder = StringBuilder()
                // Unlike readStreamToString, an IOException here leaves the method; useLines
                // closes the stream on every path, and an empty stream gives "".
                for (line in lines) {
                    builder.appendLine(line)
                }
                builder.toString()
            }

        /**
         * Writes the text as UTF-8, optionally gzip-compressed
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeText(outputStream: OutputStream, text: String, gzip: Boolean) {
            if (gzip) {
                // Closing the writer closes the gzip stream, which writes the gzip trailer and
                // also closes the caller's stream.
                GZIPOutputStream(outputStream).use { gzipStream ->
                    OutputStreamWriter(gzipStream, Charsets.UTF_8).use { writer ->
                        writer.write(text)
                    }
                }
                return
            }
            // Without gzip the caller's stream is closed as well once the text is written.
            OutputStreamWriter(outputStream, Charsets.UTF_8).use { writer ->
                writer.write(text)
            }
        }

        /**
         * Fills runs of alternating colours from the pattern, returning the number of cells written
         */
        @JvmStatic
        fun appendPattern(target: BooleanArray, pos: Int, pattern: IntArray, startColor: Boolean): Int {
            // The target must have room from pos for the sum of the lengths, otherwise
            // ArrayIndexOutOfBoundsException is thrown after part of it is written.
            var position = pos
            var color = startColor
            var numAdded = 0
            // Example: pattern [2, 1] with startColor true at pos 0 sets cells 0 and 1 to true and
            // cell 2 to false, and gives back 3.
            for (len in pattern) {
                var count = 0
                while (count < len) {
                    target[position] = color
                    count++
                    position++
                }
                // The colour flips after each run, so consecutive runs alternate dark and light.
                numAdded += len
                color = !color
            }
            return numAdded
        }

        /**
         * Inserts an alpha value after the '#' depending on how bright the colour is
         */
        @JvmStatic
        fun addAlphaForBrightness(color: String): String {
            // Expects "#RRGGBB". Red, green and blue are weighted 0.299, 0.587 and 0.114, and a
            // total above 90 on the 0..255 scale counts as bright.
            val alpha: String = try {
                val red = color.substring(1, 3)
                val green = color.substring(3, 5)
                val blue = color.substring(5, 7)
                val redPart = Integer.valueOf(red, 16).toInt() * 0.299
                val redGreenPart = Integer.valueOf(green, 16).toInt() * 0.587 + redPart
                // Example: "#808080" gives 128 × (0.299 + 0.587 + 0.114) = 128, which is above 90,
                // so "F1" makes "#F1808080"; "#202020" gives 32 and becomes "#bb202020".
                if (Integer.valueOf(blue, 16).toInt() * 0.114 + redGreenPart > 90.0) {
                    "F1"
                } else {
                    "bb"
                }
            } catch (e: Exception) {
                // A short or non-hex colour such as "#fff" fails parsing, is logged, and falls
                // back to "bb", giving "#bbfff".
                com.google.android.exoplayer2.audio.a_2.n(6, "error on computing dark colors ", "TV Utils", e)
                "bb"
            }
            // The alpha is inserted right after the first character, producing "#AARRGGBB", a form
            // Color.parseColor accepts.
            return color.substring(0, 1) + alpha + color.substring(1, color.length)
        }

        @JvmStatic
        fun createInvalidIndexException(enumName: String, size: Int): IllegalArgumentException {
            // Example: enum "Mode" with size 3 reads "between 0 and 2". The exception is returned,
            // not thrown, so the caller must throw it.
            val message = "Attempted to create a " + enumName +
                    " with an invalid index. Please use an index that is between 0 and " + (size - 1) +
                    " and try again."
            return IllegalArgumentException(message)
        }

        /**
         * Builds the visitor id query part from the given visitor id maps
         */
        @JvmStatic
        fun buildVisitorIdQuery(visitorIds: List<Map<*, *>>?): String? {
            // A null list gives null, while an empty list still builds a query part from an empty
            // map.
            if (visitorIds == null) {
                return null
            }
            val visitorIdMap = HashMap<String, String?>()
            // The cast is unchecked, so keys that are not Strings are not caught here.
            for (visitorId in visitorIds) {
                @Suppress("UNCHECKED_CAST")
                val entry = visitorId as Map<String?, Any?>
                // Entries without an ID_TYPE are skipped; a repeated type overwrites the earlier
                // one's values.
                val idType: String = StoreUtils.getStringOrDefault("ID_TYPE", null, entry) ?: continue
                val idKey = idType + ".id"
                val id: String? = StoreUtils.getStringOrDefault("ID", null, entry)
                visitorIdMap[idKey] = id
                // Example: type "abc" with ID "42" and no STATE gives "abc.id" = "42" and "abc.as"
                // = "0".
                visitorIdMap[idType + ".as"] = StoreUtils.getIntOrDefault(entry, "STATE", 0).toString()
            }
            val contextData = HashMap<String, Any>()
            contextData["cid"] = k.e(visitorIdMap)
            // 2048 is only the initial capacity; the builder grows if the query is longer.
            val builder = StringBuilder(2048)
            k.d(builder, contextData)
            return builder.toString()
        }

        /*
    * Track MFA Screen
    */
        @JvmStatic
        fun trackMfaScreen(activity: FragmentActivity, pageFor: FeaturePageEnum) {
            // Each of the three MFA screens sends its own event name; any other screen sends
            // nothing.
            if (pageFor == FeaturePageEnum.MFA_ENROLMENT_SCREEN) {
                activity.application
                TrackingUtils.trackEvent("appMFAEnrolment", null, null, null)
            } else if (pageFor == FeaturePageEnum.MFA_VERIFY_OTP_SCREEN) {
                activity.application
                TrackingUtils.trackEvent("appMFADataEntry", null, null, null)
            } else if (pageFor == FeaturePageEnum.MFA_RESENT_OTP_SCREEN) {
                activity.application
                TrackingUtils.trackEvent("appMFAResendCode", null, null, null)
            }
        }
    }
}
