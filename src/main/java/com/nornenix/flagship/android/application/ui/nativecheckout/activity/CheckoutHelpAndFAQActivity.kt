/*
 * Shows a checkout help and FAQ screen inside the base activity's bottom-navigation frame. It
 * loads FAQ categories and runs searches through CheckoutService, using a session token kept in
 * PreferenceStore. onCreate inflates the layout, wires the listeners, and picks the title and
 * checked nav item from intent extras. It then calls fetchFaqData. fetchFaqData and searchFaq both
 * reuse a stored, unexpired token or else ask for a new session through sessionCallback. onResume
 * records a page view and clears any leftover search text, and onDestroy removes pendingAction
 * from mainHandler.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.lorvofen.analytics.Timer
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.ui.shop.widget.ShopAutoCompleteTextView
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.app.ui.shop.R as ShopR
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.gigya.android.sdk.Gigya
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.framework.font.FontButton
import com.calberel.android.framework.font.FontTextView
import app.cookiebanner.callbacks.SwitchRunnable
import app.basket4.CheckoutService
import app.checkout.adapters.FaqAdapter
import app.checkout.adapters.FaqItem
import app.common2.AppHelper
import app.navigation2.AppUtils
import app.login3.LoginUtils
import com.calberel.android.cui.model.CustomDialog

import org.json.JSONObject

class CheckoutHelpAndFAQActivity : BaseHelpAndFaqActivity() {

    /**
     * This is set only when the intent carries "BTT_TIMER", and stays null otherwise.
     */
    var timer: Timer? = null
    lateinit var searchFAQAutoComplete: ShopAutoCompleteTextView
    lateinit var cancelSearchImageView: ImageView
    /**
     * This is copied from the "showFromMoreMenu" extra, which defaults to true. onResume reads it
     * to choose the analytics page name.
     */
    private var fromMoreMenu = false
    /**
     * When this is true, onCreate skips the AI assistant page visibility update.
     */
    private var fromCheckoutGpt = false

    // Lazy Initialized Properties
    val utilsInstance by lazy { DialogManager.getInstance() }
    val faqItems = arrayListOf<FaqItem>()
    /**
     * This is built on first access, which is the adapter assignment in onCreate.
     */
    internal val faqAdapter by lazy { FaqAdapter(this, CheckoutHelpAndFaqResultHandler(this, 0)) }

    // Lifecycle Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.navigationContentDescription = getString(R.string.back)
        val bottomLayout = findViewById<LinearLayout>(ShopR.id.bottomnav_frameContainer)
        // The layout is inflated with no parent, so its root layout attributes are not applied.
        // addView then gives it the LinearLayout's default layout params.
        val container = layoutInflater.inflate(R.layout.activity_checkout_help_and_faq, null)
        bottomLayout.addView(container)
        if (intent.hasExtra("BTT_TIMER")) {
            // API 33 and later use the typed getParcelableExtra overload, and older versions use
            // the untyped one.
            val passedTimer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("BTT_TIMER", Timer::class.java)
            } else {
                intent.getParcelableExtra<Timer>("BTT_TIMER")
            }
            // If the key is present but yields null, a fresh timer named "Ntv Checkout Help" is
            // started instead.
            timer = passedTimer ?: AppUtils.startTimer("Ntv Checkout Help")
        }
        // "showReturnToCheckout" hides the bottom navigation completely. Otherwise item 4 is
        // checked when "showFromMoreMenu" is true (the default), else item 3. The menu therefore
        // needs at least five items.
        if (intent.getBooleanExtra("showReturnToCheckout", false)) {
            bottomNavigationView.visibility = View.GONE
        } else {
            bottomNavigationView.visibility = View.VISIBLE
            if (intent.getBooleanExtra("showFromMoreMenu", true)) {
                bottomNavigationView.menu.getItem(4).isChecked = true
            } else {
                bottomNavigationView.menu.getItem(3).isChecked = true
            }
        }
        searchFAQAutoComplete =
            findViewById<ShopAutoCompleteTextView>(R.id.search_faq_autocomplete_tv)
        cancelSearchImageView = findViewById<ImageView>(R.id.iv_cancel_faq_search)
        cancelSearchImageView.setOnClickListener(CheckoutHelpAndFaqClickListener(this, 1))
        searchFAQAutoComplete.addTextChangedListener(ActivityTextWatcher(this, 1))

        searchFAQAutoComplete.setOnEditorActionListener(
            SearchEditorActionListener(
                this,
                searchFAQAutoComplete
            )
        )

        val faqCategoryClsBtn =
            findViewById<FontTextView>(R.id.tv_help_faq_select_category)
        faqCategoryClsBtn.setOnClickListener(CheckoutHelpAndFaqClickListener(this, 2))

        val recyclerView = findViewById<RecyclerView>(R.id.rcv_checkout_faq)


        val faqDividerDrawable =
            ContextCompat.getDrawable(this, R.drawable.recyclerview_line_divider)
        // The divider is added only if the drawable resolves. It is tinted with
        // help_and_faq_divider before being attached.
        faqDividerDrawable?.let {
            faqDividerDrawable.setTint(getColor(R.color.help_and_faq_divider))
            val listDivider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            listDivider.setDrawable(faqDividerDrawable)
            recyclerView.addItemDecoration(listDivider)
        }

        recyclerView.adapter = faqAdapter

        // The back-to-checkout button is always hidden on this screen.
        findViewById<FontButton>(R.id.btn_faq_back_to_checkout).apply {
            visibility = View.GONE
        }


        // The same extra, with the same true default, sets the title, the heading accessibility
        // label and fromMoreMenu.
        if (intent.getBooleanExtra("showFromMoreMenu", true)) {
            title = getString(R.string.str_checkout_help_centre)
            setAccessibilityLabel(getString(R.string.str_checkout_help_centre), getString(R.string.str_heading))
            fromMoreMenu = true
        } else {
            title = getString(R.string.str_checkout_help_and_faq)
            setAccessibilityLabel(getString(R.string.str_checkout_help_and_faq), getString(R.string.str_heading))
            fromMoreMenu = false
        }
        toolbar?.setNavigationOnClickListener(CheckoutHelpAndFaqClickListener(this, 0))


        // Without the extra, fromCheckoutGpt keeps its false initial value.
        if (intent.hasExtra("isFromCheckoutGPT")) {
            fromCheckoutGpt =
                intent.getBooleanExtra("isFromCheckoutGPT", false)
        }

        // The callback fields further down are property initializers, so they already exist by the
        // time this request is made.
        fetchFaqData()

        // aiAssistantView may be null, and it is updated only when the screen was not opened from
        // CheckoutGPT.
        aiAssistantView?.takeIf { !fromCheckoutGpt }?.updatePageVisibility("Help Centre")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing pendingAction keeps a queued run of it from firing after the activity is
        // destroyed.
        mainHandler.removeCallbacks(pendingAction)
    }

    override fun onResume() {
        super.onResume()
        // The two branches differ only in the string placed into omnitureCheckoutHelp. For
        // example, opening from the more menu formats the page id with str_checkout_help_centre.
        if (fromMoreMenu) {
            val pageName = getString(
                R.string.omnitureCheckoutHelp,
                getString(R.string.str_checkout_help_centre)
            )
            val view = PageDataLayer()
            view.page_id = pageName
            CheckoutAnalyticsUtils.trackPage(this, view, null)
        } else {
            val pageName = getString(
                R.string.omnitureCheckoutHelp,
                getString(R.string.str_checkout_help_and_faq)
            )
            val view = PageDataLayer()
            view.page_id = pageName
            CheckoutAnalyticsUtils.trackPage(this, view, null)
        }
        // Coming back with a query still typed clears it, hides the cancel icon and resets the
        // search error state.
        if (searchFAQAutoComplete.text.isNotEmpty()){
                searchFAQAutoComplete.setText("")
                cancelSearchImageView.visibility = View.INVISIBLE
                showSearchError(false, true)
        }

        // The cart badge is refreshed on every resume, so basket changes made elsewhere show here.
        TelreZaUtils.updateCartBadge(this, bottomNavigationView)

    }


    /**
     * The token is read before the connectivity check. With no network, only the alert is shown
     * and no request or loading dialog starts.
     */
    fun fetchFaqData() {
        val synthetixSessionToken =
            PreferenceStore.getValue(this, "SYNTHETIX_API_TOKEN")
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(this,
                "",
                getString(R.string.common_ui_alert_InternetConnection),
                null,
                DialogDismissListener(11),
                getString(R.string.alert_button_close),
                DialogDismissListener(12))
            return
        } else {
            // Any dialog the manager is showing is dismissed before the loading dialog is shown.
            utilsInstance?.let {
                utilsInstance.dismissDialog()
                utilsInstance.showDialog(this)
            }

            // A stored, unexpired token goes straight to the category request; otherwise a new
            // session is requested through sessionCallback.
            if (synthetixSessionToken != null && !isSynthetixTokenExpired())
                CheckoutService.fetchSynthetixCategory(
                    applicationContext,
                    tokenCallback,
                    synthetixSessionToken,
                    "",
                    false
                )
            else
                CheckoutService.fetchSynthetixSession(
                    applicationContext,
                    sessionCallback
                )
        }
    }

    /**
     * Each callback is built with this activity and a different number. tokenCallback receives
     * category results and sessionCallback receives new-session results.
     */
    val tokenCallback: CheckoutHelpAndFaqCallback = CheckoutHelpAndFaqCallback(this, 0)
    val sessionCallback: CheckoutHelpAndFaqCallback = CheckoutHelpAndFaqCallback(this, 2)

    val searchCallback: CheckoutHelpAndFaqCallback = CheckoutHelpAndFaqCallback(this, 1)

    /**
     * The handler is bound to the main looper, so work posted to it runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val pendingAction: SwitchRunnable = SwitchRunnable(this, 24)

    /**
     * With a valid token, the query is sent as a JSON payload. For a query of "refund" with no
     * stored UID, it holds channel 14, autosuggest true, userid "", count 6 and query "refund".
     * Without a valid token, only a new session is requested, and the query itself is not sent
     * here.
     */
    fun searchFaq(query: String) {
        val synthetixSessionToken =
            PreferenceStore.getValue(this, "SYNTHETIX_API_TOKEN")
        if (synthetixSessionToken != null && !isSynthetixTokenExpired()) {
            val payload = JSONObject().apply {
                put("channel", 14)
                put("autosuggest", true)
                val gigya: Gigya<*>? = LoginUtils.gigyaInstance
                put("userid", PreferenceStore.getValue(this@CheckoutHelpAndFAQActivity, "USER_UID") ?: "")
                put("count", 6)
                put("query", query)
            }
            CheckoutService.searchSynthetixFaq(
                applicationContext,
                searchCallback,
                synthetixSessionToken,
                payload.toString()
            )
        } else {
            CheckoutService.fetchSynthetixSession(
                applicationContext,
                sessionCallback
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
