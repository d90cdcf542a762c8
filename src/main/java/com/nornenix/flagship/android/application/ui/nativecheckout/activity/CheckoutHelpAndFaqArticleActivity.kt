/*
 * Shows one help-centre FAQ article inside the shared bottom-navigation frame and collects
 * thumbs-up or thumbs-down feedback on it. onCreate reads the article from the intent and renders
 * its answer in either a WebView or a link-aware TextView. It then wires the feedback controls and
 * the return or close button, and starts loadRecommendations to fill the related-questions list.
 * Searches and feedback posts need a stored API token; when the token is missing or expired, a
 * session fetch runs instead. A shared holder keeps at most five of these screens open.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.room.g_2
import app.checkout.adapters.FaqAdapter
import app.basket4.CheckoutService
import app.common2.AppHelper
import app.links.UrlLauncher
import app.login3.LoginUtils
import app.navigation2.AppUtils
import app.ui.widget.MiscHelpers
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.ArticleFAQ
import com.nornenix.flagship.android.application.ui.nativecheckout.CustomWebView
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutListHolder
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import com.calberel.android.framework.font.FontButton
import com.calberel.android.framework.font.FontEditText
import com.calberel.android.framework.font.FontTextView
import com.calberel.android.cui.model.CustomDialog
import org.json.JSONObject

class CheckoutHelpAndFaqArticleActivity : BaseHelpAndFaqActivity() {

    /**
     * The lateinit views and the article are assigned in onCreate only after the article extra is
     * found, so reading them when that extra was absent throws.
     */
    lateinit var faqArticleScrollView: NestedScrollView
    lateinit var rcvPopularFaq: RecyclerView
    lateinit var answerWebView: CustomWebView
    lateinit var answerTextView: FontTextView
    lateinit var articleFAQ: ArticleFAQ
    val loadingIndicator: DialogManager by lazy { DialogManager() }
    /**
     * The current vote, "Yes" until changed; buildFeedbackJson maps it to the article's feedback
     * id.
     */
    var selectedFeedback = "Yes"
    var feedbackEnabled = true
    lateinit var thumbsUpView: ImageView
    lateinit var thumbsDownView: ImageView
    lateinit var etFeedback: FontEditText
    val synthetixPrefix = "synthetix:"
    // The related-questions list: a tapped question is fetched through CheckoutFaqArticleCallback
    // (g_2 selector 11), and CheckoutHelpAndFaqCallback2 fills it from the search result.
    val popularFaqAdapterLazy = lazy(g_2(this, 11))
    private val popularFaqAdapter: FaqAdapter get() = popularFaqAdapterLazy.value as FaqAdapter

    // Feedback submission, FAQ search and token fetch, in CheckoutHelpAndFaqCallback2's modes.
    val feedbackCallback = CheckoutHelpAndFaqCallback2(this, 0)

    val synthetixFallbackCallback = CheckoutHelpAndFaqCallback2(this, 2)

    val tokenCallback = CheckoutHelpAndFaqCallback2(this, 1)

    /**
     * Any table or list markup in the answer, or a link to the site's domain, sends it to the
     * WebView; all other answers go to the TextView. The screen then mode-selects its bottom CTA
     * from intent flags, requests related FAQs, and registers itself in the open-screen list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = findViewById<LinearLayout>(com.nornenix.flagship.android.app.ui.shop.R.id.bottomnav_frameContainer)
        parent.addView(layoutInflater.inflate(R.layout.activity_checkout_help_and_faq_article, null))
        AppUtils.startInteractiveTimer("Ntv Checkout Helpanswer")
        // From Android 13 the typed extra accessor is used; older versions read the same article
        // through the deprecated getSerializableExtra under "faq_article".
        val getArticle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.text.util.IntentExtras.getFaqArticle(intent)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("faq_article")
        }
        if (getArticle != null) {
            articleFAQ = getArticle as ArticleFAQ
        } else {
            // With no article, onCreate stops here, leaving the views unset and no recommendations
            // requested.
            return
        }

        faqArticleScrollView = findViewById(R.id.faq_article_scroll_view)

        rcvPopularFaq = findViewById(R.id.rcv_popular_faq)

        val tvFaqQuestion = findViewById<FontTextView>(R.id.tv_faq_question)
        answerWebView = findViewById(R.id.web_view_faq_answer)
        answerTextView = findViewById(R.id.text_view_faq_answer)

        // The question may hold HTML, so it is reduced to plain text and trimmed before it is
        // shown as the heading.
        val plainText = HtmlCompat.fromHtml(articleFAQ.question, HtmlCompat.FROM_HTML_MODE_LEGACY)
        tvFaqQuestion.text = plainText.trim()

        toolbar.navigationContentDescription = this@CheckoutHelpAndFaqArticleActivity.getString(R.string.back)
        title = articleFAQ.category
        setAccessibilityLabel(articleFAQ.category, this@CheckoutHelpAndFaqArticleActivity.getString(R.string.str_heading))
        val answer = articleFAQ.answer

        if (answer.contains("<table>", ignoreCase = true) || answer.contains("<td>", ignoreCase = true)
            || answer.contains("<tr>", ignoreCase = true) || answer.contains("<th>", ignoreCase = true)
            || answer.contains("<tbody>", ignoreCase = true) || answer.contains("<thead>", ignoreCase = true)
            || answer.contains("<tfoot>", ignoreCase = true) || answer.contains("<li>", ignoreCase = true)
            || answer.contains("nornenix.com", ignoreCase = true)) {
            val answerData: String = articleFAQ.answer
            answerTextView.visibility = View.GONE
            answerWebView.visibility = View.VISIBLE
            // Pinch zoom stays on while the on-screen zoom buttons are hidden, so wide tables can
            // be zoomed.
            answerWebView.settings.builtInZoomControls = true
            answerWebView.settings.displayZoomControls = false
            answerWebView.webViewClient = com.adobe.marketing.mobile.assurance.internal.c0_2(this, 2)
            // Matches a style attribute whose value holds a width declaration; \1 makes the
            // closing quote match the opening one, group 2 is the text before the width and group
            // 4 the text after it. For style="color:red;width: 300px;margin:0" the replacement
            // gives style="color:red; height:auto;;margin:0". Only the first width in each
            // attribute is matched.
            val regexReplacement = Regex("style=(['\"])(.*?)width:\\s*[\\d.]+\\s*(px|%|em|rem|vw|vh|vmin|vmax)?(.*?)\\1", RegexOption.IGNORE_CASE)
            val css = regexReplacement.replace(answerData) { matchResult ->
                val fullStyle = matchResult.groupValues[1]
                fullStyle.replaceFirst(Regex("width:\\s*[\\d.]+\\s*(px|%|em|rem|vw|vh|vmin|vmax)?"), "")
                    .let { "height:auto;" }
                    .let { "style=${matchResult.groupValues[1]}${matchResult.groupValues[2]} ${it}${matchResult.groupValues[4]}${matchResult.groupValues[1]}" }
            }
            // A null base URL and an explicit text/html UTF-8 type load the rewritten answer as an
            // inline document.
            answerWebView.loadDataWithBaseURL(null, css.trim(), "text/html", "UTF-8", null)
        } else {
            val answerData: String = articleFAQ.answer
            answerWebView.visibility = View.GONE
            answerTextView.visibility = View.VISIBLE
            // Compact mode keeps block spacing small, and trim drops the leading and trailing
            // blank lines that block tags leave.
            val formattedText = Html.fromHtml(answerData, Html.FROM_HTML_MODE_COMPACT).trim()
            val spannable = SpannableString(formattedText)
            val existingUrlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            if (existingUrlSpans.isNotEmpty()) {
                for (span in existingUrlSpans) {
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    val flags = spannable.getSpanFlags(span)
                    val foundURL = span.url
                    // FaqLinkSpan takes the place of each existing link, with its range and flags,
                    // so taps on that text reach it.
                    spannable.removeSpan(span)
                    spannable.setSpan(FaqLinkSpan(this, foundURL), start, end, flags)
                }
            }
            answerTextView.text = spannable
            // Without LinkMovementMethod the TextView would not pass taps to the link spans.
            answerTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        thumbsUpView = findViewById(R.id.faq_img_view_thumbs_up)
        thumbsDownView = findViewById(R.id.faq_img_view_thumbs_down)
        val feedbackContainer = findViewById<LinearLayout>(R.id.faq_feedback_container)
        etFeedback = findViewById(R.id.et_faq_feedback)
        // Both vote rows share the feedback container and differ only by mode, 0 for thumbs-down
        // and 1 for thumbs-up.
        findViewById<LinearLayout>(R.id.faq_feedback_thumbs_down).setOnClickListener(FeedbackVoteClickListener(feedbackContainer,this,0))
        findViewById<LinearLayout>(R.id.faq_feedback_thumbs_up).setOnClickListener(FeedbackVoteClickListener(feedbackContainer, this,1))
        // The send button uses CheckoutHelpClickListener mode 0.
        findViewById<FontButton>(R.id.btn_faq_send_feedback).setOnClickListener(CheckoutHelpClickListener(this,0))
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.recyclerview_line_divider)
        dividerDrawable?.let { dividerDrawable.setTint(this.getColor(R.color.help_and_faq_divider)) }
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        // The decoration is added only when the divider drawable loaded, so a missing drawable
        // leaves the list without dividers.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable)
            rcvPopularFaq.addItemDecoration(dividerItemDecoration)
        }
        rcvPopularFaq.adapter = popularFaqAdapter

        // Return to Checkout CTA
        val llReturnToCheckoutCTA = findViewById<LinearLayout>(R.id.ll_return_to_checkout_CTA)
        val btnBackToCheckout = findViewById<FontButton>(R.id.btn_faq_ans_back_to_checkout)
        // Flags are checked in order. "showReturnToCheckout" hides the bottom navigation and sets
        // the landing screen's order-placing flag. "showReturnToOrderConfirmation" relabels the
        // button and checks menu item 3. Otherwise "showFromMoreMenu", which defaults to true,
        // shows a close button and checks item 4; when false, the button is hidden and item 3 is
        // checked.
        if(intent.getBooleanExtra("showReturnToCheckout", false)) {
            llReturnToCheckoutCTA.visibility = View.VISIBLE
            btnBackToCheckout.visibility = View.VISIBLE
            CheckoutLandingActivity.isOrderPlacing = true
            btnBackToCheckout.setOnClickListener(CheckoutHelpClickListener(this,1))
            bottomNavigationView.visibility = View.GONE
        } else if (intent.getBooleanExtra("showReturnToOrderConfirmation", false)) {
            llReturnToCheckoutCTA.visibility = View.VISIBLE
            btnBackToCheckout.visibility = View.VISIBLE
            btnBackToCheckout.text = getString(R.string.back_to_confirmation)
            bottomNavigationView.visibility = View.VISIBLE
            bottomNavigationView.menu.getItem(3).isChecked = true
            btnBackToCheckout.setOnClickListener(CheckoutHelpClickListener(this,2))
        } else {
            bottomNavigationView.visibility = View.VISIBLE
            if (intent.getBooleanExtra("showFromMoreMenu",true)) {
                llReturnToCheckoutCTA.visibility = View.VISIBLE
                btnBackToCheckout.visibility = View.VISIBLE
                btnBackToCheckout.text = getString(R.string.btn_close_help_centre)
                MiscHelpers.setItemChecked(bottomNavigationView, 4, true)
            } else {
                llReturnToCheckoutCTA.visibility = View.GONE
                btnBackToCheckout.visibility = View.GONE
                MiscHelpers.setItemChecked(bottomNavigationView, 3, true)
            }
            // Mode 3 is attached even when the button was just hidden.
            btnBackToCheckout.setOnClickListener(CheckoutHelpClickListener(this,3))
        }
        loadRecommendations()
        // Keep at most five article screens open, finishing the oldest ones
        CheckoutListHolder.entries.add(this)
        // Example: opening a sixth article makes the size 6, so the first entry is removed and
        // finished, leaving 5.
        while (CheckoutListHolder.entries.size > 5) {
            val castActivity = CheckoutListHolder.entries.removeFirst() as CheckoutHelpAndFaqArticleActivity
            castActivity.finish()
        }
    }

    /**
     * The anonymous Function1 forwards each state from sendArticleFaq unchanged to the callback.
     */
    fun fetchArticleDetails() {
        // The article states (retry, success, error) come back to CheckoutFaqArticleCallback
        // mode 0.
        val articleCallback = CheckoutFaqArticleCallback(this, 0)
        sendArticleFaq(articleFAQ, object : Function1<Any, Unit> {
            override fun invoke(state: Any) = articleCallback.invoke(state)
        })
    }

    /**
     * A missing or expired token leads to a session fetch with the mode-2 callback instead of a
     * search. A usable token runs the search at once with the mode-1 callback and the JSON from
     * buildSearchJson.
     */
    fun loadRecommendations() {
        val apiToken = PreferenceStore.getPreference(this, "SYNTHETIX_API_TOKEN")
        if (apiToken == null || isSynthetixTokenExpired()) {
            CheckoutService.fetchSynthetixSession(applicationContext, synthetixFallbackCallback)
        } else {
            CheckoutService.searchSynthetixFaq(applicationContext,tokenCallback,apiToken,buildSearchJson())
        }
    }

    /**
     * When offline, only an alert with a close button is shown, and no request or loading dialog
     * is started. When online, the loading dialog is dismissed before it is shown again, so any
     * earlier one is closed first. The feedback is then posted with the stored token, or a session
     * fetch runs when the token is missing or expired.
     */
    fun submitFeedback() {
        val apiToken = PreferenceStore.getPreference(this, "SYNTHETIX_API_TOKEN")
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(this, "", this.getString(R.string.common_ui_alert_InternetConnection), null, DialogInterface.OnClickListener { _, _ -> }, this.getString(R.string.alert_button_close), DialogInterface.OnClickListener { _, _ -> })
        } else {
            loadingIndicator.dismissDialog()
            loadingIndicator.showDialog(this)

            if (apiToken == null || isSynthetixTokenExpired()) {

                CheckoutService.fetchSynthetixSession(applicationContext,
                    synthetixFallbackCallback)
            } else {
                val apiTokenFull = apiToken
                val label = this.getString(R.string.article_feedback)
                val feedbackJson = buildFeedbackJson()

                CheckoutService.postSynthetixRequest(
                    applicationContext,
                    feedbackCallback,
                    apiTokenFull,
                    label,
                    feedbackJson,
                    false
                )
            }
        }
    }

    /**
     * The feedback field prefers the article's id for the chosen vote and falls back to the raw
     * word. For example, "No" with an empty noFeedbackId sends "No", while "Yes" with a non-empty
     * yesFeedbackId sends that id. The trimmed comment text is always included, even when empty.
     */
    fun buildFeedbackJson(): String {
        val json = JSONObject()
        json.put("label", articleFAQ.label)
        val feedbackValue = when {
            selectedFeedback == "Yes" && articleFAQ.yesFeedbackId.isNotEmpty() -> articleFAQ.yesFeedbackId
            selectedFeedback == "No" && articleFAQ.noFeedbackId.isNotEmpty() -> articleFAQ.noFeedbackId
            else -> selectedFeedback
        }
        json.put("feedback", feedbackValue)
        json.put("text",etFeedback.text.toString().trim())
        return json.toString()
    }

    /**
     * The query is the raw question string, not the HTML-stripped text shown as the heading. The
     * userid is an empty string when no user id is stored, and count asks for four results.
     */
    fun buildSearchJson(): String {
        val json = JSONObject()
        json.put("channel", 14)
        json.put("autosuggest", true)
        val gigya = LoginUtils.gigyaInstance
        val userId = PreferenceStore.getPreference(this, "USER_UID")
        json.put("userid", userId ?: "")
        json.put("count", 4)
        json.put("query", articleFAQ.question)
        return json.toString()
    }

    companion object {
        const val DEFAULT_INT: Int = 0

        @JvmStatic
        fun openLinkInChromeTab(delegate: CheckoutHelpAndFaqArticleActivity, urlToBeOpened: String?) {

            try {
                val chromeTabModel = ChromeTabModel(
                    "",
                    "",
                    "",
                    "",
                    false, R.drawable.icon_tick_blue
                )
                UrlLauncher.openCustomTab(
                    Uri.parse(urlToBeOpened),
                    null,
                    delegate,
                    chromeTabModel
                )
            } catch (_: java.lang.Exception) {
            }
        }
    }

    /**
     * Removing this screen from the shared list stops the five-screen limit from counting or
     * finishing it after it is gone. If the limit already removed it, this call changes nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        CheckoutListHolder.entries.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // onCreate may have returned before setting the article, and reading it here would throw,
        // so page tracking is skipped in that case.
        if (!::articleFAQ.isInitialized) return
        // The tracked page id is the help page string formatted with the article's category.
        val checkoutHelpOmnitureString = getString(R.string.omnitureCheckoutHelp, articleFAQ.category)
        val pageDataLayer = PageDataLayer()
        pageDataLayer.page_id = checkoutHelpOmnitureString
        CheckoutAnalyticsUtils.trackPage(this, pageDataLayer, null)
    }
}
