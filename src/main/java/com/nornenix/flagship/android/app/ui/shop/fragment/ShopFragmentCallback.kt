/*
 * Acts as the network callback for two screens and as a range seek bar listener, with
 * messageResult picking the screen. Mode 0 treats fragment_ as a ShareFavouritesDialogFragment:
 * success closes the bottom sheet and broadcasts the recipient email locally, while errors hide
 * the progress layout and show a generic or a service error depending on the status code. Any
 * other mode treats it as a ShopBrandsFragment: both outcomes stop the analytics timer and dismiss
 * the tracking dialog, then success opens AtoZBrandActivity with the response as JSON and failure
 * shows an alert. trackProgress ignores messageResult and casts fragment_ to FilterRangeFragment.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callback.BasketCallback
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands.AtoZBrandActivity
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse
import com.nornenix.flagship.android.app.ui.shop.widget.RangeSeekBarChangeListener
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.google.gson.Gson
import com.veltatia.mobile.walgreen.event.IEvent.Builder as AnalyticsEventBuilder
import app.navigation2.AppUtils
import app.common2.AppHelper
import java.io.Serializable

class ShopFragmentCallback : BasketCallback, RangeSeekBarChangeListener {
    @JvmField
    val fragment_: Fragment

    // 0: the share favourites dialog, any other value: the brand list screen
    @JvmField
    val messageResult: Int

    constructor(fragment: Fragment, messageResult: Int) {
        fragment_ = fragment
        this.messageResult = messageResult
    }

    override fun onError(code: Int, message: String) {
        when (messageResult) {
            0 -> {
                // A fragment of another type fails this cast, so the instance must match the mode
                // given at construction.
                val shareFavouritesDialogFragment = fragment_ as ShareFavouritesDialogFragment?
                shareFavouritesDialogFragment!!.progressLayout!!.visibility = View.GONE
                // Codes are compared by parsing the string constants, so for example 404 matches
                // Constants404 and shows the generic email error.
                if (code == Integer.parseInt(Constants400) || code == Integer.parseInt(Constants404) || code == Integer.parseInt(
                        Constants424
                    )
                ) {
                    shareFavouritesDialogFragment.showErrorInfo(shareFavouritesDialogFragment.context!!.resources.getString(R.string.fav_share_email_generic_error))
                } else if (code == Integer.parseInt(Constants500) || code == Integer.parseInt(Constants502) || code == Integer.parseInt(
                        Constants503
                    )
                ) {
                    shareFavouritesDialogFragment.showServiceError(true)
                } else if (code == 1234) {
                    shareFavouritesDialogFragment.showServiceError(true)
                } else {
                    shareFavouritesDialogFragment.showErrorInfo(shareFavouritesDialogFragment.context!!.resources.getString(R.string.fav_share_email_generic_error))
                }
            }
            else -> {
                // Ending the timer and dismissing the dialog come first in both outcomes, so the
                // loading state is cleared whether the request fails or succeeds.
                val fragment = fragment_ as ShopBrandsFragment?
                AppUtils.endTimer(fragment!!.analyticsTimer)
                fragment.trackingHelper.dismissDialog()
                ShopUtils.showAlertDialog(
                    "Service Unavailable",
                    fragment.getString(R.string.service_error_alert_msg),
                    0,
                    fragment.activity,
                    false,
                    false
                )
            }
        }
    }

    override fun onSuccess(response: Serializable?) {
        when (messageResult) {
            0 -> {
                val emailId: String? = response as String?
                val favouritesDialogFragment = fragment_ as ShareFavouritesDialogFragment?
                favouritesDialogFragment!!.bottomSheetDialog!!.dismiss()
                favouritesDialogFragment.progressLayout!!.visibility = View.GONE
                // Only receivers registered for this exact action string get the intent, and its
                // extra carries the text currently in emailInput.
                val shareSuccessIntent =
                    Intent("Show.Favourite.Email.Share.Screen.Broadcast.Receiver")
                shareSuccessIntent.putExtra(
                    "fav_recipient_email",
                    favouritesDialogFragment.emailInput!!.text.toString()
                )
                // Sent on the app's local broadcasts, where the list screen registers its receiver.
                shareSuccessIntent.setPackage(favouritesDialogFragment.context!!.packageName)
                LocalBroadcastManager.getInstance(favouritesDialogFragment.context!!).sendBroadcast(shareSuccessIntent)
            }
            else -> {
                val fragment = fragment_ as ShopBrandsFragment?
                val shopAEMBrandListDataHolder = response as BrandListResponse?
                AppUtils.endTimer(fragment!!.analyticsTimer)
                fragment.trackingHelper.dismissDialog()
                val intent = Intent(
                    fragment.activity,
                    AtoZBrandActivity::class.java
                )
                // Gson turns the response into a JSON string for the extra, and a null response
                // becomes the text null.
                intent.putExtra(
                    "BrandResponseData",
                    Gson().toJson(shopAEMBrandListDataHolder)
                )
                fragment.startActivity(intent)
            }
        }
    }

    override fun trackProgress(minSelection: Number?, maxSelection: Number?) {
        val seekBarListener = fragment_ as FilterRangeFragment?
        val min = minSelection as Int
        val max = maxSelection as Int
        val filtersList =
            ArrayList<Any>()
        filtersList.add(seekBarListener!!.filterKey)
        // The filter counts as inactive only at the full range, so min 0 with max 100 adds
        // "false", while min 10 with max 100 adds "true".
        if (min == 0 && max == 100) {
            filtersList.add("false")
        } else {
            filtersList.add("true")
        }
        // The event object is a two-element list, the filter key followed by the active flag as
        // text, posted under event ID 80022.
        val productGridPageViewEventBuilder = AnalyticsEventBuilder()
        productGridPageViewEventBuilder.eventID = 80022
        productGridPageViewEventBuilder.`object` = filtersList
        AppHelper.postEvent(productGridPageViewEventBuilder.build())
    }

    companion object {
        /**
         * Status codes are kept as strings and parsed at each comparison in onError.
         */
        private const val Constants400 = "400"
        private const val Constants404 = "404"
        private const val Constants424 = "424"
        private const val Constants500 = "500"
        private const val Constants502 = "502"
        private const val Constants503 = "503"
    }
}
