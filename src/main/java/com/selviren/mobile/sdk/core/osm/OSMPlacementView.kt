/*
 * Renders one placement row: a horizontal LinearLayout holding a badge image and a single TextView
 * whose content is built from an OSMViewModel's placement config. The constructor adds both
 * children once, and bind() must then be called to store the view model, pick colors and typefaces
 * through getCurrentStyle(), and assemble a multi-line spannable from the main text, an optional
 * logo word, link actions and legal text. Link actions are ClickableSpans from createLinkSpan()
 * that read the stored viewModel only when tapped, so a later bind() changes which view model a
 * tap uses. A tap starts an internal browser session and reports success or failure as analytics
 * events.
 */
package com.selviren.mobile.sdk.core.osm

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.extensions.analyticsErrorEvent
import com.selviren.mobile.sdk.core.extensions.analyticsEventBuilder
import com.selviren.mobile.sdk.core.extensions.isDarkThemeOn
import com.selviren.mobile.sdk.core.extensions.logError
import com.selviren.mobile.sdk.core.extensions.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.ui.CustomTypefaceSpan
import com.selviren.mobile.sdk.core.ui.dialog.internalbrowser.InternalBrowserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class OSMPlacementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    parentComponent: SdkComponent
) : LinearLayout(context, attrs, defStyle), SdkComponent {

    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)
    private val badgeImage: AppCompatImageView = AppCompatImageView(context)
    private val mainText: TextView = TextView(context)

    /**
     * Saved instance of [OSMViewModel]
     */
    internal var viewModel: OSMViewModel? = null

    /**
     * Maps the client theme to an OSMStyle: with no view model or no theme it falls back to Light,
     * Light and Dark map directly, and any other theme value follows the device's dark-mode
     * setting through isDarkThemeOn.
     */
    private fun getCurrentStyle(): OSMStyle {
        val context = context
        return when (viewModel?.clientParams?.theme ?: KlarnaTheme.Light) {
            KlarnaTheme.Light -> OSMStyle.LIGHT
            KlarnaTheme.Dark -> OSMStyle.DARK
            else -> {
                val isDarkMode = isDarkThemeOn(context)
                if (isDarkMode) OSMStyle.DARK else OSMStyle.LIGHT
            }
        }
    }

    /**
     * Builds the fixed two-child layout; bind() and hideChildren() later change only the
     * children's content and visibility, never the child list.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        badgeImage.id = R.id.osm_badge_image_klarna_inapp_sdk
        badgeImage.scaleType = ImageView.ScaleType.FIT_CENTER
        badgeImage.minimumHeight =
            context.resources.getDimensionPixelSize(R.dimen.osm_badge_min_height_klarna_inapp_sdk)

        mainText.id = R.id.osm_main_text_klarna_inapp_sdk

        // NOTE: content for mainText will be set in bind() as it requires some logic for the merged text and clickableSpans

        if (indexOfChild(badgeImage) == -1) {
            // The badge gets a fixed width from a dimension resource and an end margin that
            // separates it from the text beside it.
            val badgeLayoutParams = LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.osm_badge_width_klarna_inapp_sdk),
                LayoutParams.WRAP_CONTENT
            )
            badgeLayoutParams.marginEnd =
                context.resources.getDimensionPixelSize(R.dimen.osm_padding_klarna_inapp_sdk)
            addView(
                badgeImage,
                badgeLayoutParams
            )
        }

        if (indexOfChild(mainText) == -1) {
            // The text takes the width left after the badge, and its height wraps to however many
            // lines bind() produces.
            val mainTextParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            addView(
                mainText,
                mainTextParams
            )
        }
    }

    /**
     * The view model is stored before the null checks, so it is kept even when the method returns
     * early after hiding both children.
     */
    fun bind(osmViewModel: OSMViewModel) {
        this.viewModel = osmViewModel
        val content = osmViewModel.placementConfig
        if (content == null) {
            // This path only hides; the badge and text become visible again only in the later
            // branches of a bind() that has content.
            hideChildren()
            return
        }

        val placementConfigContent = content.content
        if (placementConfigContent == null) {
            hideChildren()
            return
        }

        val context = context

        // Set background
        val backgroundColor = getCurrentStyle().backgroundColor(context)
        setBackgroundColor(backgroundColor)

        // Show image
        val badge = placementConfigContent.klarnaBadge
        // Only the presence of a badge entry is checked; its fields are not read, and the bundled
        // drawable is shown for any non-null badge.
        if (badge != null) {
            badgeImage.visibility = View.VISIBLE
            badgeImage.setImageResource(R.drawable.badge_klarna_inapp_sdk)
        } else {
            badgeImage.visibility = View.GONE
        }

        // Show text
        val mergedText = SpannableStringBuilder()
        // The text builder collects the first line; mergedText later receives that line, then
        // actions and legal text, each on a new line.
        val text = SpannableStringBuilder()
        val textSector = placementConfigContent.textMain
        val textSectorText = textSector?.value
        // Check if value is blank
        if (!textSectorText.isNullOrBlank()) {
            val spannableString = SpannableString(textSectorText)
            // we do not have to do additional handling of blank values as it is handled by the check above
            text.append(spannableString)
        }

        // Append Klarna logo if it exists and set KlarnaTypeface
        if (placementConfigContent.klarnaLogo != null) {
            // The logo is a fixed word in the theme's logo typeface at 16sp, while body text is
            // 14sp. A space goes before it only when main text was added, e.g. main text "Pay
            // later" gives "Pay later " plus the logo word, and no main text gives the logo word
            // alone.
            val klarnaText = "Klarna."
            val klarnaSpannableText = SpannableString(klarnaText)
            val typeface = getCurrentStyle().logoTypeface(context)
            val customTypefaceSpan = CustomTypefaceSpan(typeface).apply {
                setTextSize(context, TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            // Exclusive on both ends, so characters appended right after the logo word do not pick
            // up its typeface.
            klarnaSpannableText.setSpan(customTypefaceSpan, 0, klarnaSpannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (text.isNotEmpty()) {
                text.append(" ")
            }
            text.append(klarnaSpannableText)
        }

        mergedText.append(text)

        val actions = SpannableStringBuilder()
        // An action needs both a non-blank label and a non-blank url; if either is missing, that
        // action is skipped without any log or event.
        placementConfigContent.actionLearnMore?.let { actionLearnMore ->
            val label = actionLearnMore.label
            val url = actionLearnMore.url
            if (label.isNullOrBlank() || url.isNullOrBlank()) return@let
            val spannableString = createLinkSpan(label, url)
            actions.append(spannableString)
        }

        placementConfigContent.actionPrequalify?.let { actionQualify ->
            val label = actionQualify.label
            val url = actionQualify.url
            if (label.isNullOrBlank() || url.isNullOrBlank()) return@let
            val spannableString = createLinkSpan(label, url)

            // Prequalify shares the learn-more line, with a space between them only when
            // learn-more was added first.
            if (actions.isNotEmpty()) {
                actions.append(" ")
            }
            actions.append(spannableString)
        }

        // Append a new line + actions if text and actions both exist
        if (mergedText.isNotEmpty() && actions.isNotEmpty()) {
            mergedText.append("\n")
            mergedText.append(actions)
        }

        val legalTextSpannableString = SpannableStringBuilder()
        // toString() keeps only the plain characters, so the legal text carries no spans of its
        // own.
        placementConfigContent.textLegal?.value?.let { legalText ->
            if (!legalText.isNullOrBlank()) {
                val spannableString = SpannableString(legalText)
                legalTextSpannableString.append(spannableString.toString())
            }
        }

        // Append a new line and legal text if their exist
        if (mergedText.isNotEmpty() && legalTextSpannableString.isNotEmpty()) {
            mergedText.append("\n")
            mergedText.append(legalTextSpannableString)
        }

        // Update text color
        val textTypeface = getCurrentStyle().typeface(context)
        val textColor = getCurrentStyle().textColor(context)

        mainText.typeface = textTypeface
        mainText.setTextColor(textColor)

        // Update text size
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        // Update text alignment
        mainText.textAlignment = TEXT_ALIGNMENT_TEXT_START
        // LinkMovementMethod is what routes taps to ClickableSpan.onClick; links reuse the body
        // text color.
        mainText.movementMethod = LinkMovementMethod.getInstance()
        mainText.setLinkTextColor(textColor)

        mainText.text = mergedText
        // An empty result hides the text view, so a placement that has only a badge shows just the
        // image.
        if (mainText.text.isEmpty()) {
            mainText.visibility = View.GONE
        } else {
            mainText.visibility = View.VISIBLE
        }
    }

    /**
     * Hides each direct child, which here are the badge and the text; the layout itself keeps its
     * own visibility and background.
     */
    fun hideChildren() {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = View.GONE
        }
    }

    /**
     * Wraps the whole label in one ClickableSpan. The typeface is resolved once here, so a link
     * keeps the style of the bind() that created it until the next bind() rebuilds the text.
     */
    fun createLinkSpan(label: String?, urlString: String?): SpannableString {
        val spannableString = SpannableString(label)
        val typeface = getCurrentStyle().typeface(this.context)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (urlString != null) {
                    val viewModel: OSMViewModel? = viewModel
                    if (viewModel != null) {
                        val activity = viewModel.hostActivity
                        if (activity != null) {
                            // CookieManager.getInstance() serves as a probe: if it throws, WebView
                            // is treated as unavailable, so the error is logged and reported and
                            // no browser session is started.
                            val webViewResult = runCatching {
                                CookieManager.getInstance()
                            }
                            val webViewAvailable = webViewResult.isSuccess
                            if (!webViewAvailable) {
                                val errorMessage = "OSM tried to open a url but failed. Error: WebView not available on the device."
                                logError(viewModel, errorMessage)
                                sendAnalyticsEvent(
                                    viewModel, analyticsErrorEvent(
                                        "webViewNotAvailable", errorMessage
                                    )
                                )
                                return
                            }

                            // Any Throwable from starting the session or from building and sending
                            // the success event is caught and reported as osmFailedToOpenUrl; the
                            // success event is sent only after startSession returns normally.
                            try {
                                InternalBrowserUtil.startSession(
                                    activity,
                                    viewModel,
                                    urlString,
                                    null,
                                    true
                                )
                                val successEvent = analyticsEventBuilder(
                                    viewModel,
                                    Analytics.Event.OSM_OPEN_URL_SUCCESS
                                )
                                // The payload pairs the client parameters with the opened url,
                                // which lets the success event show which link was followed.
                                successEvent.addPayload(
                                    OSMPayload(
                                        viewModel.clientParams,
                                        urlString,
                                        null
                                    )
                                )
                                sendAnalyticsEvent(
                                    viewModel,
                                    successEvent
                                )
                            } catch (e: Throwable) {
                                val errorMessage = "OSM tried to open a url but failed. Error: ${e.message}"
                                sendAnalyticsEvent(
                                    viewModel, analyticsErrorEvent(
                                        "osmFailedToOpenUrl", errorMessage
                                    )
                                )
                            }
                        } else {
                            // With no host activity there is nothing to start a session from, so
                            // only the error event is sent.
                            sendAnalyticsEvent(
                                viewModel, analyticsErrorEvent(
                                    "osmFailedToOpenUrl", "OSM tried to open a url but the host activity was null."
                                )
                            )
                        }
                    } else {
                        // Without a view model the event is sent through this view, which is
                        // itself an SdkComponent.
                        Log.e("KlarnaOSM", "OSMViewModel can not be null")
                        sendAnalyticsEvent(
                            this@OSMPlacementView, analyticsErrorEvent(
                                "osmFailedToOpenUrl", "OSM tried to open a url but the OSMViewModel was null."
                            )
                        )
                    }
                } else {
                    Log.e("KlarnaOSM", "placement parameters can not be null")
                    sendAnalyticsEvent(
                        this@OSMPlacementView, analyticsErrorEvent(
                            "osmFailedToOpenUrl", "OSM tried to open a url which was null."
                        )
                    )
                }
            }

            // super keeps the default link drawing, such as the link color and underline, and this
            // override swaps only the typeface.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = typeface
            }
        }

        // The span covers the full label, so any character of it opens the url.
        spannableString.setSpan(clickableSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
