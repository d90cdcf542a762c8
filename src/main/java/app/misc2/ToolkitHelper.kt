/*
 * Gathers several unrelated callbacks in one class. The constructor's type decides how basket
 * results are handled, the Writer methods pick a ZXing encoder per barcode format, and log
 * forwards to OkHttp's platform logger. The companion object builds cache file paths under the
 * device cache directory and parses downloaded configuration JSON. Before returning the parsed
 * map, it stores the raw text as a cache entry keyed by its URL. cachePath and metadataPath share
 * the bothNonEmpty guard, and metadataPath builds on cachePath's result.
 */
package app.misc2

import app.basket4.CheckoutService
import app.bridge3.AppServiceHandler
import app.common2.AppHelper
import okhttp3.internal.platform.Platform
import com.google.zxing.common.BitMatrix
import callback.BasketCallback
import cache.CacheEntry
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityResponse
import com.solretix.util.DeviceInfoService
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.urbanairship.e_2
import logging.Logger2
import holding.HoldingPageLookup
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import app.adobe.AdobeLog
import app.adobe.ServiceConfigHolder
import app.config2.ShopUtils
import logging.LogWrapper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.io.Serializable
import java.util.EnumMap
import kotlin.text.Charsets
import com.adobe.marketing.mobile.internal.util.d_2

/**
 * type is compared only with 2 and 5 in onError and onSuccess; every other value takes the else
 * branch.
 */
class ToolkitHelper(@JvmField val type: Int) : BasketCallback, Writer,
    e_2, Logger2, SQLiteDatabaseHook {
    private fun reportError(
        error: Int,
        errormessage: String,
    ) {
    }

    private fun reportWarning(
        warningCode: Int,
        warningDescription: String,
    ) {
    }

    override fun onError(
        code: Int,
        message: String?,
    ) {
        when (type) {
            2 -> {
            }
            5 -> {
            }
            else -> {
                val defaultText = AppHelper.defaultText
            }
        }
    }

    override fun onSuccess(result: Serializable?) {
        when (type) {
            // For types 2 and 5 the result must be a String or null, or the cast throws
            // ClassCastException.
            2 -> {
                val s: String? = result as String?
            }
            5 -> {
                val s: String? = result as String?
            }
            else -> {
                // For any other type, a non-null result that isn't a GuestIdentityResponse throws
                // ClassCastException here; null passes the cast.
                val serviceResponse: GuestIdentityResponse? = result as GuestIdentityResponse?
                val defaultText = AppHelper.defaultText
                // The setup callback hears of a renewed session, with code 401, only when the flow
                // name matches the payment setup flow ignoring case; in any other flow a success
                // just returns.
                if (CheckoutService.flowName.equals(CheckoutService.paymentSetupFlow, ignoreCase = true)) {
                    CheckoutService.setupCallback.onError(Integer.parseInt("401"),"Wcs session renewed")
                }
            }
        }
    }

    /**
     * Delegates with null hints, so the chosen writer uses its own defaults.
     */
    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int): BitMatrix =
        encode(contents, format, width, height, null)

    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: Map<EncodeHintType, *>?): BitMatrix {
        val writer: Writer
        // Each of the thirteen listed formats gets a new ZXing writer on every call; a null format
        // or any other one, such as MAXICODE, throws IllegalArgumentException before anything is
        // encoded.
        when (format) {
            BarcodeFormat.EAN_8 -> writer = com.google.zxing.oned.EAN8Writer()
            BarcodeFormat.UPC_E -> writer = com.google.zxing.oned.UPCEWriter()
            BarcodeFormat.EAN_13 -> writer = com.google.zxing.oned.EAN13Writer()
            BarcodeFormat.UPC_A -> writer = com.google.zxing.oned.UPCAWriter()
            BarcodeFormat.QR_CODE -> writer = com.google.zxing.qrcode.QRCodeWriter()
            BarcodeFormat.CODE_39 -> writer = com.google.zxing.oned.Code39Writer()
            BarcodeFormat.CODE_93 -> writer = com.google.zxing.oned.Code93Writer()
            BarcodeFormat.CODE_128 -> writer = com.google.zxing.oned.Code128Writer()
            BarcodeFormat.ITF -> writer = com.google.zxing.oned.ITFWriter()
            BarcodeFormat.PDF_417 -> writer = com.google.zxing.pdf417.PDF417Writer()
            BarcodeFormat.CODABAR -> writer = com.google.zxing.oned.CodaBarWriter()
            BarcodeFormat.DATA_MATRIX -> writer = com.google.zxing.datamatrix.DataMatrixWriter()
            BarcodeFormat.AZTEC -> writer = com.google.zxing.aztec.AztecWriter()
            else -> throw java.lang.IllegalArgumentException("No encoder available for format $format")
        }
        // The format is passed on as well, because each ZXing writer checks that it matches its
        // own type; checks on contents and size are left to that writer.
        return writer.encode(contents, format, width, height, hints)
    }

    // The search store's cipher hook: the database is opened with the pass phrase as given, so no
    // statement runs before or after the key is applied.
    override fun preKey(connection: SQLiteConnection?) {
    }

    override fun postKey(connection: SQLiteConnection?) {
    }

    override fun log(message: String) {
        // Writes at INFO level with no throwable, so output goes wherever OkHttp's platform logger
        // sends it on this runtime.
        Platform.get().log(message, Platform.INFO, null)
    }

    companion object {
        @JvmStatic
        fun createBuffer(capacity: Int): io.grpc.internal.WritableBuffer {
            // gRPC's OkHttp transport runs this itself (its package-private buffer allocator); nothing in the app creates this kind.
            throw UnsupportedOperationException("gRPC OkHttp's own step")
        }

        @JvmStatic
        fun bothNonEmpty(
            str1: String?,
            str2: String?,
        ): Boolean {
            // True only when HoldingPageLookup.isNullOrEmpty rejects neither string; one empty or
            // null argument is enough to return false.
            return !HoldingPageLookup.isNullOrEmpty(str1) && !HoldingPageLookup.isNullOrEmpty(str2)
        }

        @JvmStatic
        fun cachePath(
            directory: String?,
            url: String?,
        ): String? {
            if (!bothNonEmpty(directory, url)) {
                return null
            }

            // The last path segment is f.a's result for the url, not the url itself; url!! relies
            // on the guard above having turned away a missing url.
            val hashedUrl: String =
                com.adobe.marketing.mobile.internal.util.f.a(url!!)
            // Example: cache directory /data/cache, directory config and an f.a result H give
            // /data/cache/aepsdkcache/config/H where the separator is /. The deviceInfo cast
            // throws ClassCastException if another kind is configured.
            return (ServiceConfigHolder.serviceConfig.deviceInfo as DeviceInfoService).cacheDirectory.getPath() + File.separator + "aepsdkcache" + File.separator + directory + File.separator + hashedUrl
        }

        @JvmStatic
        fun metadataPath(
            directory: String?,
            url: String?,
        ): String? {
            // The guard is repeated because adding the suffix to a null cachePath result would
            // produce the string "null_metadata.txt" instead of null.
            if (!bothNonEmpty(directory, url)) {
                return null
            }
            // Continuing the example, the metadata file is
            // /data/cache/aepsdkcache/config/H_metadata.txt, next to the data file.
            return cachePath(directory, url) + "_metadata.txt"
        }

        @JvmStatic
        fun parseConfig(
            url: String,
            data: InputStream,
            metadata: Map<String?, String?>?,
        ): Map<*, *>? {
            val dataString: String? =
                ShopUtils.streamToString(data)
            var configMap: Map<*, *>? = null
            // If streamToString gives null, nothing is logged or cached and null is returned.
            if (dataString != null) {
                // An empty download yields an empty map rather than null, and it is not cached.
                if (dataString.length == 0) {
                    AdobeLog.logDebug(
                        "Configuration",
                        "ConfigurationDownloader",
                        "Downloaded configuration is empty."
                    )
                    configMap = emptyMap<Any?, Any?>()
                } else {
                    try {
                        // Parsing comes first, so text that isn't a JSON object, a top-level array
                        // included, throws JSONException before anything is cached.
                        val jsonTokener = JSONTokener(dataString)
                        val parsedMap = d_2.n(JSONObject(jsonTokener))
                        // CacheEntry takes a stream, so the text read above is wrapped again as
                        // UTF-8 bytes.
                        val bs = dataString.toByteArray(Charsets.UTF_8) // Specify UTF-8 charset
                        val iss = ByteArrayInputStream(bs)

                        // The entry carries the caller's metadata and is stored in the config
                        // group under url before the parsed map is returned; exceptions other than
                        // JSONException, such as a failed cast, are not caught here.
                        val cacheEntry = CacheEntry(iss, LogWrapper(null), metadata)

                        (ServiceConfigHolder.serviceConfig.g as AppServiceHandler).storeCacheEntry("config", url, cacheEntry)
                        configMap = parsedMap

                    } catch (e: JSONException) {
                        // On bad JSON the error is only logged and configMap stays null, so the
                        // caller gets null.
                        AdobeLog.logDebug(
                            "Configuration",
                            "ConfigurationDownloader",
                            "Exception processing downloaded configuration " + e.toString()
                        )
                    }
                }
            }
            return configMap
        }
    }
}
