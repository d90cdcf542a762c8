/*
 * Shows the help and FAQ categories inside the bottom-navigation frame of its base activity,
 * loading them from the Synthetix service. onCreate inflates the layout into that frame, reads the
 * optional category, sets up a divided list backed by FaqAdapter, decides whether the bottom
 * navigation shows, and then calls loadFaqs. loadFaqs stops with an alert when offline. Otherwise
 * it shows a progress dialog and either fetches categories with the stored token or first requests
 * a new session. Both results arrive at HelpAndFaqCategoryCallback objects that hold this
 * activity.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.FaqAdapter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.model.CustomDialog
import app.common2.AppHelper
import app.basket4.CheckoutService
import app.navigation2.AppUtils
import app.ui.widget.MiscHelpers

class HelpAndFaqCategoryActivity : BaseHelpAndFaqActivity() {

    /**
     * The Lazy itself is exposed so that callers can check isInitialized() without creating the
     * DialogManager. sessionHelper delegates to it.
     */
    val sessionHelperHolder = lazy { DialogManager.getInstance() }
    val sessionHelper by sessionHelperHolder
    internal val faqAdapter by lazy { (FaqAdapter(this) { androidx.room.e_2(this, 10).invoke(it) }) }
    /**
     * Stays empty unless the intent carries a faq_category string.
     */
    var faqCategory: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frame must be a LinearLayout, or the cast throws ClassCastException. Inflating with
        // a null parent means the root's layout parameters are not applied.
        findViewById<View>(com.nornenix.flagship.android.app.ui.shop.R.id.bottomnav_frameContainer).run {
            (this as LinearLayout).addView(layoutInflater.inflate(R.layout.activity_help_and_faq_category, null))
        }
        this.toolbar.setNavigationContentDescription(getString(R.string.back))
        toolbar.setTitle(getString(R.string.help_and_faq_select_category))
        setAccessibilityLabel(getString(R.string.help_and_faq_select_category),getString(R.string.str_heading))

        this.intent?.let { intent ->
            intent.getStringExtra("faq_category")?.let {
                faqCategory = it
            }
        }
        val faqRecyclerView = findViewById<RecyclerView>(R.id.rcv_checkout_faq_category).apply {
            val divider = ContextCompat.getDrawable(this@HelpAndFaqCategoryActivity, R.drawable.recyclerview_line_divider)
            // If the drawable cannot be loaded, no divider is added at all.
            divider?.setTint(getColor(R.color.help_and_faq_divider))
            divider?.let {
                val dividerItemDecoration = DividerItemDecoration(this@HelpAndFaqCategoryActivity, RecyclerView.VERTICAL)
                dividerItemDecoration.setDrawable(it)
                addItemDecoration(dividerItemDecoration)
            }
        }
        faqRecyclerView.adapter = faqAdapter
        // Defaults to true, so the bottom navigation shows with item 4 checked unless the caller
        // passes false.
        if (intent.getBooleanExtra("showFromMoreMenu", true)) {
            MiscHelpers.setItemChecked(bottomNavigationView, 4, true)
            bottomNavigationView.visibility= View.VISIBLE
        }
        else
            bottomNavigationView.visibility= View.GONE
        AppUtils.startInteractiveTimer("Ntv Checkout Helpcategory")
        loadFaqs()
    }

    override fun onResume() {
        super.onResume()
        val pageTitle = getString(R.string.omnitureCheckoutHelp, getString(R.string.help_and_faq_select_category))
        val pageName = PageDataLayer().apply { page_id = pageTitle }
        CheckoutAnalyticsUtils.trackPage(this, pageName, null)
    }

    fun loadFaqs() {
        // An absent token is null, which sends the request down the session branch below.
        val synthetixToken = PreferenceStore.getPreference(this, "SYNTHETIX_API_TOKEN")
        if (!AppHelper.isNetworkConnected(this)) {
            // When offline, nothing is fetched and no progress dialog is opened, so there is
            // nothing to dismiss.
            CustomDialog.showAlert(this, "", getString(R.string.common_ui_alert_InternetConnection), null, DialogDismissListener(20), getString(R.string.alert_button_close), DialogDismissListener(21))
            return
        }
        sessionHelper.dismissDialog()
        sessionHelper.showDialog(this)
        // A stored token is reused only while it is present and unexpired. Otherwise a new token
        // is requested and handled by sessionCallback.
        when {
            (synthetixToken != null && !isSynthetixTokenExpired()) -> {
                CheckoutService.fetchSynthetixCategories(applicationContext, synthetixToken, tokenCallback)
            }
            else -> CheckoutService.fetchSynthetixSession(applicationContext, sessionCallback)
        }
    }

    /**
     * Property initialisers run when the activity is constructed, before onCreate. So both
     * callbacks already exist when loadFaqs uses them, even though they are declared below it.
     */
    val tokenCallback = HelpAndFaqCategoryCallback(this, 0)

    val sessionCallback = HelpAndFaqCategoryCallback(this, 1)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
