package common

import android.content.Context
import android.view.View
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants.AssuranceConnectionError
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity
import com.nornenix.flagship.android.app.ui.shop.activity.WriteReviewCommentActivity
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.utils.DialogManager

/**
 * Helpers that the shop callbacks share: they take down the loading indicator of the screen that
 * made a request.
 */
object CommonUtils {

    /** Takes down the shared progress dialog. */
    @JvmStatic
    fun hideProgress(context: Context) {
        DialogManager.getInstance().dismissDialog()
    }

    /** Takes down the review form's own progress dialog. */
    @JvmStatic
    fun hideProgress(activity: WriteReviewCommentActivity) {
        activity.hideProgress()
    }

    /** Hides the shop landing page's list progress bar. */
    @JvmStatic
    fun hideActivityProgress(activity: ShopLandingActivity) {
        activity.progressBar.visibility = View.GONE
    }

    /**
     * The error that ended an Assurance connection, from the socket's close code: a normal close
     * (1000) is no error, any other code an unexpected one.
     */
    @JvmStatic
    fun connectionErrorForCode(code: Int): AssuranceConnectionError? =
        if (code == 1000) null else AssuranceConnectionError.UNEXPECTED_ERROR

    /**
     * The id that the search service knows this user by (the x-search-usertoken of the product
     * searches), which the search results' add-to-basket event carries; empty until it is set.
     */
    @JvmStatic
    fun getAnalyticsId(): String? = ShopServiceManager.searchUserToken
}
