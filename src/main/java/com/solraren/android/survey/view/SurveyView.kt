/*
 * Shows a survey page in a bottom-sheet dialog that holds a WebView. showSurvey inflates the
 * dialog and sets up the WebView with a JavaScript bridge. It then loads the survey URL, with the
 * session replay link appended when one is given. When the page finishes, an injected script keeps
 * posting the survey dialog's size through the bridge. The bridge passes those sizes to
 * onLayoutChange here and to the dialog. onLayoutChange resizes the stored WebView, so it does
 * nothing to a WebView until showSurvey has stored one.
 */
package com.solraren.android.survey.view

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.survey.R
import com.solraren.android.survey.bottomsheet.CSQSurveyBottomSheetDialog
import com.solraren.android.survey.bridge.SurveyJavascriptBridge
import com.solraren.android.survey.bridge.SurveyLayoutListener
import com.solraren.android.survey.configuration.SurveyModel
import com.solraren.android.survey.providers.SurveyActivityProvider

/**
 * View that displays survey within WebView.
 */
class SurveyView (
    private val activityProvider: SurveyActivityProvider,
    private val logger: Logger
) : SurveyLayoutListener {
    /**
     * Holds the WebView from the latest showSurvey call; onLayoutChange resizes this one, and a
     * later showSurvey replaces it.
     */
    private var webView: WebView? = null
    private var rootLayout: ViewGroup? = null

    /**
     * Returns the survey URL unchanged when the link is null or empty. Otherwise it adds it as an
     * encoded replay_url query parameter, keeping any existing query.
     */
    private fun appendReplayLink(surveyModel: SurveyModel, sessionReplayLink: String?): String {
        val surveyUrl = surveyModel.url
        if (sessionReplayLink.isNullOrEmpty()) {
            return surveyUrl
        }
        return Uri.parse(surveyUrl)
            .buildUpon()
            .appendQueryParameter(
                "replay_url",
                sessionReplayLink
            ).build()
            .toString()
    }

    /**
     * Resizes the survey WebView to the frame height reported by the survey,
     * scaled by the screen density and with a padding added.
     */
    override fun onLayoutChange(contentWidth: Float, contentHeight: Float) {
        // A zero height is ignored; otherwise the WebView would shrink to the padding alone.
        if (contentHeight == 0.0f) {
            return
        }

        val activity = activityProvider.provideActivity() ?: return

        val density = activity.resources?.displayMetrics?.density ?: FALLBACK_DENSITY
        // Each part is scaled and truncated on its own. For example, density 2.75 and height 300
        // give 825 + 88 = 913 pixels.
        val windowHeight = (density * contentHeight).toInt() + (PADDING_SIZE * density).toInt()

        // View changes must happen on the UI thread, and this callback may arrive on another
        // thread.
        activity.runOnUiThread {
            webView?.let { view ->
                val layoutParams = view.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = windowHeight
                view.setLayoutParams(layoutParams)
                view.clipToOutline = true
                view.visibility = View.VISIBLE
            }
            logger.d("Survey layout changed: width=$contentWidth, height=$contentHeight")
        }
    }

    /**
     * Displays the survey in a new dialog with a WebView that is loaded with the survey URL.
     * Use SurveyJavascriptBridge to provide and inject custom functionality into the survey frame.
     */
    @SuppressLint("AddJavascriptInterface")
    fun showSurvey(survey: SurveyModel, sessionReplayLink: String? = null) {
        // Without a current activity no survey is shown and no state changes.
        val activity = activityProvider.provideActivity() ?: return
        val messageListener = SurveyMessageListener(survey = survey)
        val dialog = CSQSurveyBottomSheetDialog(activity)
        val layoutInflater = LayoutInflater.from(activity)
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, which then becomes the dialog content.
        val dialogView = layoutInflater.inflate(R.layout.solraren_survey_bottom_sheet, FrameLayout(activity))
        dialog.setContentView(dialogView)
        // Both this view and the dialog are registered as layout listeners, so every frame update
        // reaches each of them.
        val javascriptBridge = SurveyJavascriptBridge(listOf(messageListener), listOf<SurveyLayoutListener>(this, dialog))
        rootLayout = dialogView.findViewById(R.id.survey_frame_layout)
        // Tapping the frame around the survey closes the dialog.
        rootLayout?.setOnClickListener { dialog.dismiss() }

        webView = dialogView.findViewById(R.id.survey_webview)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        // The injected script calls window.CSSurveysJavascriptBridge, so this name and the one in
        // the script must stay the same.
        webView?.addJavascriptInterface(javascriptBridge, "CSSurveysJavascriptBridge")
        webView?.webViewClient = object : WebViewClient() {
            private var mainFrameFailed = false

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)

                logger.d("Survey finished loading: $url")

                // The script measures the first div with role "dialog" and posts its position and
                // size as JSON. It does this once the DOM is ready, again on every DOM change, and
                // again on window resize. It retries every 100 ms until a body or document element
                // exists to observe.
                webView?.evaluateJavascript(
                    """
        (function() {
        function getContentRect() {
            let dialog = document.querySelector('div[role="dialog"]');
            if (!dialog) return null;
            let rect = dialog.getBoundingClientRect();

            let fullWidth = Math.max(document.documentElement.scrollWidth, rect.width);
            let fullHeight = Math.max(document.documentElement.scrollHeight, rect.height);

            return {
                x: rect.left,
                y: rect.top,
                width: rect.width,
                height: rect.height
            };
        }

        function sendFrameUpdate() {
            let rect = getContentRect();
            if (rect) {
                window.CSSurveysJavascriptBridge.postMessage(JSON.stringify(rect));
            }
        }

        function startObserver() {
            let target = document.body || document.documentElement;
            if (!target) {
                setTimeout(startObserver, 100);
                return;
            }

            let observer = new MutationObserver(() => {
                sendFrameUpdate();
            });

            observer.observe(target, { childList: true, subtree: true, attributes: true });
        }

        if (document.readyState === "loading") {
            document.addEventListener("DOMContentLoaded", () => {
                sendFrameUpdate();
                startObserver();
            });
        } else {
            sendFrameUpdate();
            startObserver();
        }

        window.addEventListener("resize", () => {
            sendFrameUpdate();
        });
    })();
"""
                ) {
                    logger.d("Survey frame script injected!")
                }

                // The dialog is shown only after the page has loaded, so users never see an empty
                // sheet. It does not wait for the first size report.
                if (!mainFrameFailed) {
                    dialog.show()
                }
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                logger.d("Survey HTTP error: ${errorResponse?.statusCode} ${errorResponse?.reasonPhrase}")

                // This callback runs for any HTTP error response the page gets; only an error for
                // the main frame closes the dialog.
                if (request?.isForMainFrame != false) {
                    mainFrameFailed = true
                    dialog.dismiss()
                }
            }
        }

        val surveyUrl = appendReplayLink(survey, sessionReplayLink)

        logger.d("Loading survey URL: $surveyUrl")

        // Loading starts only after the WebView client is set, so onPageFinished is sure to be
        // received.
        webView?.loadUrl(surveyUrl)
    }

    companion object {
        /**
         * Extra height in density-independent units, added below the reported content height.
         */
        const val PADDING_SIZE = 32
        const val FALLBACK_DENSITY = 1f
    }
}
