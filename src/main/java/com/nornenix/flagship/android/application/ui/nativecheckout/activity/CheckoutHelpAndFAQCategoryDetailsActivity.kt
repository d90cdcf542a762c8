/*
 * Shows the frequently asked questions for one help category during checkout, with a debounced
 * search box above the list. The category name comes from the faq_category extra. The questions
 * either arrive ready-made in the termsAndConditionList extra or are requested through
 * CheckoutService, which first fetches a session token when none is stored or the stored one has
 * expired. Replies go to three CheckoutFaqResultCallback instances built with this activity.
 * setupViews runs again after a cancel tap or a new intent, so it guards against attaching a
 * second text watcher or a second divider.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.calberel.android.cui.model.CustomDialog
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.ui.shop.widget.ShopAutoCompleteTextView
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.AllFAQ
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutCacheHolder
import com.gigya.android.sdk.Gigya
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.font.FontButton
import com.calberel.android.framework.font.FontTextView
import app.checkout.adapters.FaqAdapter
import androidx.room.g_2
import app.checkout.adapters.FaqItem
import app.login3.LoginUtils
import app.common2.AppHelper
import org.json.JSONObject
import app.navigation2.AppUtils
import app.basket4.CheckoutService

/**
 * The layout, toolbar, bottom navigation, debounceDelay, isSynthetixTokenExpired and
 * setAccessibilityLabel all come from BaseHelpAndFaqActivity. This class only fills its own layout
 * into the container that the base class provides.
 */
class CheckoutHelpAndFAQCategoryDetailsActivity : BaseHelpAndFaqActivity() {
    /**
     * A single instance, created on first use. fetchFaqs uses it to dismiss any dialog already
     * showing before it shows a new one.
     */
    val utils: DialogManager by lazy { DialogManager.getInstance() }
    lateinit var searchFAQAutoComplete: ShopAutoCompleteTextView
    lateinit var cancelSearchImageView: ImageView
    /**
     * Stays empty until an intent carries faq_category. It feeds the title, the list header, the
     * category request and the analytics page id.
     */
    var faqCategory = ""
    /**
     * Filled only from the termsAndConditionList extra, and cleared first so a repeat never
     * appends to old entries.
     */
    val faqItems = mutableListOf<FaqItem>()
    // Item taps open the article through CheckoutFaqCallback mode 0 (g_2 selector 10).
    internal val faqAdapter by lazy { g_2(this, 10).invoke() as FaqAdapter }

    /**
     * Every return button and the select-category label route through here, so they all set this
     * checkout flag before the activity closes.
     */
    override fun onBackPressed() {
        CheckoutLandingActivity.isOrderPlacing = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container =
            findViewById<View>(com.nornenix.flagship.android.app.ui.shop.R.id.bottomnav_frameContainer) as LinearLayout
        // The layout is inflated without a parent and then added to the base class's bottom-nav
        // container. Every later findViewById depends on this step.
        val inflatedView = layoutInflater.inflate(R.layout.activity_checkout_help_and_faq, null)
        container.addView(inflatedView)
        AppUtils.startInteractiveTimer("Ntv Checkout HelpcategoryFAQ")
        setupViews()
        // If faq_category is missing, the title and accessibility label are left untouched and
        // faqCategory stays empty.
        intent?.let {
            val category = it.getStringExtra("faq_category")
            if (category != null) {
                faqCategory = category
                toolbar.navigationContentDescription = getString(R.string.back)
                title = getString(R.string.faq_category_title, category)
                setAccessibilityLabel(getString(R.string.faq_category_title, category),
                    getString(R.string.str_heading)
                )
            }
        }

        intent?.let {
            // A supplied list is shown as is with no network call. Each AllFAQ becomes a
            // FaqItem(label, category, question). Without the extra, the category is loaded from
            // the server.
            if (it.hasExtra("termsAndConditionList")) {
                faqItems.clear()
                val term = it.getSerializableExtra("termsAndConditionList") as List<AllFAQ>
                term.forEach { question ->
                    faqItems.add(FaqItem(question.label, question.category, question.question))
                }
                faqAdapter.setQuestions(faqItems)
            } else {
                fetchFaqs()
            }
        }

        // Registered for as long as the activity lives. onDestroy removes it.
        CheckoutCacheHolder.entries.add(this)
        toolbar?.setNavigationOnClickListener { v: View? -> onBackPressed() }
        aiAssistantView?.updatePageVisibility("Help Centre")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a search still waiting out the debounce, so handlerTask cannot read the search
        // field or start a request after the activity is gone.
        mainHandler.removeCallbacks(handlerTask)
        CheckoutCacheHolder.entries.remove(this)
    }

    /**
     * A new intent only refreshes the category and title. It then rebuilds the views, which clears
     * the search text, and always reloads from the server, even when the new intent carries
     * termsAndConditionList.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val category = intent.getStringExtra("faq_category")
        if (category != null) {
            faqCategory = category
            title = getString(R.string.faq_category_title, category)
            setAccessibilityLabel(getString(R.string.faq_category_title, category),
                getString(R.string.str_heading)
            )
        }
        setupViews()
        fetchFaqs()

    }

    // The token fetch, the autosuggest search and the category list, in CheckoutFaqResultCallback's
    // modes.
    private val errorCallback = CheckoutFaqResultCallback(this, 2)

    private val autoSuggestCallback = CheckoutFaqResultCallback(this, 1)

    /**
     * Passed to the category request in fetchFaqs.
     */
    val faqSearchCallback = CheckoutFaqResultCallback(this, 0)

    /**
     * Bound to the main looper, so the debounced handlerTask runs on the UI thread, where it can
     * read the text field.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * setupViews runs on create, on a new intent and on each cancel tap. This flag keeps exactly
     * one TextWatcher attached to the field.
     */
    private var searchWatcherAdded = false

    // Runs the search once typing has paused
    val handlerTask = Runnable { searchFaqs(searchFAQAutoComplete.text.toString()) }

    private fun setupViews() {
        searchFAQAutoComplete = findViewById(R.id.search_faq_autocomplete_tv)
        searchFAQAutoComplete.setText("")
        cancelSearchImageView = findViewById(R.id.iv_cancel_faq_search)
        cancelSearchImageView.visibility = View.INVISIBLE
        // Clearing the search hides the icon, rebuilds the views and reloads the full category
        // list in place of the search results.
        cancelSearchImageView.setOnClickListener {
            searchFAQAutoComplete.setText("")
            cancelSearchImageView.visibility = View.INVISIBLE
            setupViews()
            fetchFaqs()
        }
        if (!searchWatcherAdded) searchFAQAutoComplete.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mainHandler.removeCallbacks(handlerTask)
                // Each keystroke cancels the pending search and schedules a new one, so a request
                // goes out only once typing pauses for debounceDelay milliseconds.
                mainHandler.postDelayed(handlerTask, debounceDelay)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        searchWatcherAdded = true
        // Handles the keyboard's action key for this field, separately from the typing debounce.
        searchFAQAutoComplete.setOnEditorActionListener(SearchEditorActionListener(this, searchFAQAutoComplete))

        findViewById<FontTextView>(R.id.tv_frequently_asked_questions).text =
            getString(R.string.most_popular_questions, faqCategory)
        findViewById<FontTextView>(R.id.tv_help_faq_select_category).setOnClickListener {
            onBackPressed()
        }

        val faqRcv = findViewById<RecyclerView>(R.id.rcv_checkout_faq)
        val horizontalDivider =
            ContextCompat.getDrawable(this, R.drawable.recyclerview_line_divider)
        // Because setupViews repeats, the divider is added only while the list has no decoration
        // yet. Without this check, each rerun would stack another divider line.
        if (horizontalDivider != null && faqRcv.itemDecorationCount == 0) {
            horizontalDivider.setTint(getColor(R.color.help_and_faq_divider))
            val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(horizontalDivider)
            faqRcv.addItemDecoration(dividerItemDecoration)
        }

        faqRcv.adapter = faqAdapter

        val returnToCheckoutConstraintLayout: LinearLayout =
            findViewById(R.id.ll_return_to_checkout_CTA_faq)
        val returnToCheckoutButton = findViewById<FontButton>(R.id.btn_faq_back_to_checkout)
        // The extras pick one of three footers. With showReturnToCheckout, the bottom navigation
        // is hidden and the button keeps its default text. With showReturnToOrderConfirmation, the
        // button reads back-to-confirmation and menu item 3 is checked. Otherwise
        // showFromMoreMenu, which defaults to true, decides between a close-help-centre button
        // with item 4 checked and no button with item 3 checked.
        if (intent.getBooleanExtra("showReturnToCheckout", false)) {
            bottomNavigationView.visibility = View.GONE
            returnToCheckoutConstraintLayout.visibility =
                View.VISIBLE
            returnToCheckoutButton.visibility = View.VISIBLE
            returnToCheckoutButton.setOnClickListener {
                onBackPressed()
            }
        } else if (intent.getBooleanExtra("showReturnToOrderConfirmation", false)) {
            returnToCheckoutConstraintLayout.visibility = View.VISIBLE
            returnToCheckoutButton.visibility = View.VISIBLE
            returnToCheckoutButton.text =
                getString(R.string.back_to_confirmation)
            bottomNavigationView.visibility = View.VISIBLE
            // getItem takes a zero-based index, so the menu must hold at least four items here and
            // five for the getItem(4) call below.
            bottomNavigationView.menu.getItem(3).isChecked = true
            returnToCheckoutButton.setOnClickListener {
                onBackPressed()
            }
        } else {
            bottomNavigationView.visibility = View.VISIBLE
            if (intent.getBooleanExtra("showFromMoreMenu", true)) {
                returnToCheckoutConstraintLayout.visibility = View.VISIBLE
                returnToCheckoutButton.visibility = View.VISIBLE
                returnToCheckoutButton.text =
                    getString(R.string.btn_close_help_centre)
                bottomNavigationView.menu.getItem(4).isChecked = true
            } else {
                returnToCheckoutConstraintLayout.visibility = View.GONE
                returnToCheckoutButton.visibility = View.GONE
                bottomNavigationView.menu.getItem(3).isChecked = true
            }
            returnToCheckoutButton.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Offline, an alert is shown and no request goes out; both of its buttons just cancel it.
     * Online, the dialog is shown again before either request. A missing or expired token triggers
     * a session fetch, whose reply goes to errorCallback. Otherwise the category list is requested
     * with the stored token and faqCategory.
     */
    fun fetchFaqs() {
        val token = PreferenceStore.getUserDetailPrefs(this, "SYNTHETIX_API_TOKEN")
        val isConnected = AppHelper.isNetworkConnected(this)
        if (!isConnected) {
            CustomDialog.showAlert(
                this,
                "",
                getString(R.string.common_ui_alert_InternetConnection),
                null,
                { dialog: DialogInterface, which: Int ->
                    dialog.cancel()
                },
                getString(R.string.alert_button_close),
                { dialog1: DialogInterface, which: Int ->
                    dialog1.cancel()
                })
        } else {
            utils.dismissDialog()
            utils.showDialog(this)
            if (token == null || isSynthetixTokenExpired()) {
                CheckoutService.fetchSynthetixSession(applicationContext, errorCallback)
            } else {
                CheckoutService.fetchSynthetixCategory(
                    applicationContext,
                    faqSearchCallback,
                    token,
                    faqCategory,false
                )
            }
        }
    }


    /**
     * Unlike fetchFaqs, this checks neither connectivity nor shows a dialog, but it applies the
     * same token rule. For example, typing "refund" with no stored USER_UID sends
     * {"channel":14,"autosuggest":true,"userid":"","count":6,"query":"refund"}.
     */
    fun searchFaqs(searchString: String) {
        val token = PreferenceStore.getUserDetailPrefs(this, "SYNTHETIX_API_TOKEN")
        if (token == null || isSynthetixTokenExpired()) {
            CheckoutService.fetchSynthetixSession(applicationContext, errorCallback)
        } else {
            val channel = 14
            val autosuggest = true
            val gigya: Gigya<*>? = LoginUtils.gigyaInstance
            val userId = PreferenceStore.getUserDetailPrefs(this, "USER_UID")
            val body = JSONObject().apply {
                put("channel", channel)
                put("autosuggest", autosuggest)
                put("userid", userId ?: "")
                // Limits the suggestions to six.
                put("count", 6)
                put("query", searchString)
            }
            CheckoutService.searchSynthetixFaq(
                applicationContext,
                autoSuggestCallback,
                token, body.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // The category title is formatted into the analytics page string. The page is tracked on
        // every resume, including returns from an opened article.
        val pageId = getString(R.string.omnitureCheckoutHelp, getString(R.string.faq_category_title, faqCategory))
        val pageDataLayer = PageDataLayer()
        pageDataLayer.page_id = pageId
        com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils.trackPage(this, pageDataLayer, null)
    }
}
