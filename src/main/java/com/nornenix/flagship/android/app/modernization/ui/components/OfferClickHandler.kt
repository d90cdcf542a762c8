/*
 * Handles a click on an offer element. The instance fixes a context and a kind, and the String
 * passed to invoke is read as an offer id or a link depending on that kind.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.nornenix.flagship.android.R
import com.calberel.android.application.offers.activity.OfferDetailActivity
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import app.links.UrlLauncher
import link.LinkOpener

// kind=0 → open the offer detail screen
// kind=1 → pass the value on to LinkOpener
// kind=2 → open the terms of use in a Chrome Custom Tab
class OfferClickHandler(
    private val context: Context,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(offerId: String) {
        val context = this.context
        when (kind) {
            0 -> {
                val intent = Intent(context, OfferDetailActivity::class.java)
                // putOfferExtras attaches the offer id together with two fixed arguments before
                // the detail activity starts.
                OfferDetailActivity.putOfferExtras(intent, offerId, "11", 20)
                context.startActivity(intent)
            }
            1 -> {
                LinkOpener.open(context, offerId)
            }
            else -> {
                // Every kind other than 0 or 1 lands here. It opens the termslink string in a
                // custom tab titled Terms of use with an ic_close icon, and the invoke argument is
                // not used.
                val url = context.getString(R.string.termslink)
                val model = ChromeTabModel(
                    "Terms of use",
                    "", "", "", false, R.drawable.ic_close)
                UrlLauncher.openCustomTab(Uri.parse(url), null, context, model)
            }
        }
    }
}
