/*
 * Prepares OneTrust setup inputs: a UI configuration JSON read from the app's assets, and an
 * OTConfiguration that registers three bundled typefaces under fixed keys. loadLocalUiJson reads
 * through CookieHelper.application, so that application must be available before it is called.
 * buildOTConfiguration takes its own Context instead.
 */
package com.nornenix.flagship.android.app.utils

import android.content.Context
import android.graphics.Typeface
import com.nornenix.flagship.android.R
import app.common2.AppHelper
import app.context.CookieHelper
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import java.io.IOException
import java.nio.charset.Charset

object OneTrustHelper {

    fun loadLocalUiJson(): String? {
        var json: String? = null
        try {
            val inputStream = CookieHelper.application.assets.open("one_trust_ui.json")
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            // On an I/O failure the error is reported and null is returned, so callers must cope
            // with a missing configuration.
            AppHelper.reportRuntimeError( "getLocalAssetFile",
                "getJSONObject", "onFailure: ", ex.message)
            return null
        }
        return json
    }

    fun buildOTConfiguration(context: Context) : OTConfiguration {
        // Font asset paths come from string resources rather than being written inline.
        val robotoRegular = Typeface.createFromAsset(context.assets, context.getString(R.string.font_robotoRegular))
        val robotoBold = Typeface.createFromAsset(context.assets, context.getString(R.string.font_robotoBold))
        val sharpBold = Typeface.createFromAsset(context.assets, context.getString(R.string.font_boots_sharp_bold))

        // The builder is reassigned after each add so the chained result is kept. Each typeface
        // that is not null is registered under the key given beside it.
        var otConfigurationBuilder = OTConfiguration.OTConfigurationBuilder.newInstance()
        if (robotoRegular != null) {
            otConfigurationBuilder = otConfigurationBuilder.addOTTypeFace("roboto_regular", robotoRegular)
        }
        if (robotoBold != null) {
            otConfigurationBuilder = otConfigurationBuilder.addOTTypeFace("roboto_bold", robotoBold)
        }
        if (sharpBold != null) {
            otConfigurationBuilder = otConfigurationBuilder.addOTTypeFace("boots_sharp_bold", sharpBold)
        }
        return otConfigurationBuilder.build()
    }
}
