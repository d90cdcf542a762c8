package common

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity
import com.nornenix.flagship.android.app.ui.shop.activity.WriteReviewCommentActivity
import com.nornenix.flagship.android.app.utils.DialogManager
import org.json.JSONObject

/**
 * Helpers that the shop and consent callbacks share: they take down the loading indicator of the
 * screen that made a request, and store JSON values in preferences.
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

    /** Stores [value] as its JSON text under [key]. */
    @JvmStatic
    fun putJson(value: JSONObject, editor: SharedPreferences.Editor, key: String) {
        editor.putString(key, value.toString()).apply()
    }
}
