/*
 * Drives one messaging placement. It fetches the placement's content on a background coroutine,
 * then switches to the main thread to report the result through caller callbacks and analytics
 * events and to render the content into a view holder that is created on first use. Rendering
 * builds a single spanned text from three parts: a header (the main text with its brand name
 * styled, or with a logo appended), up to two tappable action links, and a disclaimer. Tapping a
 * link goes through handleLink, which either opens a plain browser or runs an authentication
 * browser whose result triggers a refetch. The placementView field is the only mutable state, and
 * it is changed only from blocks dispatched to Main.
 */
package com.selviren.mobile.sdk.core.osm.controller

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.selviren.mobile.R
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.feature.authenticationbrowser.AuthenticationFailureReason
import com.selviren.mobile.sdk.core.osm.io.PlacementConfigManager
import com.selviren.mobile.sdk.core.osm.linkmanager.LinkManager
import com.selviren.mobile.sdk.core.osm.placement.PlacementContent
import com.selviren.mobile.sdk.core.osm.placement.PlacementContentAction
import com.selviren.mobile.sdk.core.osm.placement.PlacementContentActionAuth

import authentication.AuthenticationResponse
import di.DependencyContainer
import events.AnalyticsEvent
import events.ErrorEvent
import info.PlacementInfo
import logging.ErrorReporter
import payload.OSMPayload
import spans.FontSpan
import spans.LinkTouchMovementMethod
import tracking.AnalyticsTracker
import views.PlacementViewHolder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class OSMControllerImpl(
    private val osmView: KlarnaOSMView,
    private val dependencyContainer: DependencyContainer,
    private val configManager: PlacementConfigManager,
    private val linkManager: LinkManager,
    private val redirectUrl: String,
    private val placementInfo: PlacementInfo
) : CoroutineScope {

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope, so later fetch
     * and render launches can still run.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * Created on the first successful render and reused after that. It is reset to null only when
     * an auth-retry fetch fails or returns no content, so the next render builds a new holder.
     */
    private var placementView: PlacementViewHolder? = null

    /**
     * This is the click handler given to the action links built in showContent. A null or blank
     * URL is ignored. Auth Never or no auth value opens the sandbox browser and records success or
     * failure. Required goes through the authentication browser, and any other auth value does
     * nothing.
     */
    private fun handleLink(linkAction: PlacementContentAction) {
        val url = linkAction.url
        if (url.isNullOrBlank()) return
        val authBehavior = linkAction.auth
        when (authBehavior) {
            PlacementContentActionAuth.Never, null -> {
                linkManager.sandboxBrowser.openUrl(url)
                    .onSuccess {
                        val event = AnalyticsTracker.createEvent(Analytics.Event.OSM_OPEN_URL_SUCCESS)
                        event.setPayload(
                            OSMPayload(
                                placementInfo.id,
                                placementInfo.name,
                                placementInfo.url,
                                placementInfo.version,
                                getSessionId(),
                                getTrackingId(),
                                dependencyContainer.config.endpoint,
                                url,
                                null
                            )
                        )
                        trackEvent(event)
                    }
                    .onFailure { throwable ->
                        val errorMessage = "Failed to open OSM info link. Error: ${throwable.message ?: "Unknown error."}"
                        trackEvent(ErrorEvent.create("osmFailedToOpenUrl", errorMessage))
                    }
            }
            PlacementContentActionAuth.Required -> {
                openAuthLink(url)
            }
            else -> Unit
        }
    }

    private fun openAuthLink(url: String) {
        // The callback also receives the original url, so the success payload can record which
        // link was opened.
        linkManager.authenticationBrowser.openUrl(url, redirectUrl, false) { authResponse ->
            handleAuthenticationLinkResponse(authResponse, url)
        }
    }

    /**
     * Success records an open-URL event and refetches the placement. A user cancel also refetches
     * but records no event. An attempt that is already in progress, or one that failed, is only
     * logged and recorded as an error.
     */
    private fun handleAuthenticationLinkResponse(authResponse: AuthenticationResponse, url: String) {
        when (authResponse) {
            is AuthenticationResponse.Success -> {
                val event = AnalyticsTracker.createEvent(Analytics.Event.OSM_OPEN_URL_SUCCESS)
                event.setPayload(
                    OSMPayload(
                        placementInfo.id,
                        placementInfo.name,
                        placementInfo.url,
                        placementInfo.version,
                        getSessionId(),
                        getTrackingId(),
                        dependencyContainer.config.endpoint,
                        url,
                        null
                    )
                )
                trackEvent(event)
                // isAuthRetry is false here, so a failed or empty refetch leaves the currently
                // rendered view in place.
                fetchPlacement(
                    onError = { error ->
                        ErrorReporter.logError(this, "OSM failed to re-fetch the placement after auth. Error: ${error.message}")
                    },
                    onSuccess = {
                        ErrorReporter.logInfo(this, "OSM successfully re-fetched the placement after auth.")
                    },
                    isAuthRetry = false
                )
            }
            is AuthenticationResponse.Failure -> {
                when (authResponse.reason) {
                    AuthenticationFailureReason.ALREADY_IN_PROGRESS -> {
                        val errorMessage = "Showing messaging authentication link is already in progress."
                        ErrorReporter.logError(this, errorMessage)
                        trackEvent(ErrorEvent.create("osmFailedToOpenUrl", errorMessage))
                    }
                    AuthenticationFailureReason.USER_CANCELED -> {
                        fetchPlacement(
                            onError = { error ->
                                ErrorReporter.logError(
                                    this,
                                    "OSM failed to re-fetch the placement after auth cancel. Error: ${error.message}"
                                )
                            },
                            onSuccess = {
                                ErrorReporter.logInfo(this, "OSM successfully re-fetched the placement after auth cancellation.")
                            },
                            isAuthRetry = false
                        )
                    }
                    AuthenticationFailureReason.FAILED -> {
                        val errorMessage = "Failed to open OSM authentication link. Error: ${authResponse.message ?: "Unknown error."}"
                        ErrorReporter.logError(this, errorMessage)
                        trackEvent(ErrorEvent.create("osmFailedToOpenUrl", errorMessage))
                    }
                }
            }
        }
    }

    /**
     * configManager.fetch runs on the Default dispatcher. Both of its outcomes are passed to
     * handlers that switch to Main before calling back. Only when isAuthRetry is true does a
     * failed or empty result also remove the rendered view.
     */
    internal fun fetchPlacement(
        onError: (error: KlarnaMobileSDKError) -> Unit,
        onSuccess: (placementContent: PlacementContent) -> Unit,
        isAuthRetry: Boolean
    ) {
        launch {
            configManager.fetch(placementInfo, { placementContent: PlacementContent? ->
                handleFetchPlacementSuccess(placementContent, onSuccess, onError, isAuthRetry)
            }, { error: KlarnaOSMError ->
                handleFetchPlacementFailure(onError, error, isAuthRetry)
            })
        }
    }

    private fun handleFetchPlacementSuccess(
        placementContent: PlacementContent?,
        onSuccess: (placementContent: PlacementContent) -> Unit,
        onError: (error: KlarnaMobileSDKError) -> Unit,
        isAuthRetry: Boolean
    ) {
        // Switching to Main lets the callbacks and showContent touch views. onSuccess runs before
        // the success event is recorded and before the content is rendered.
        launch(Dispatchers.Main) {
            if (placementContent != null) {
                onSuccess(placementContent)

                val event = AnalyticsTracker.createEvent(Analytics.Event.OSM_RENDER_SUCCESS)
                event.setPayload(
                    OSMPayload(
                        placementInfo.id,
                        placementInfo.name,
                        placementInfo.url,
                        placementInfo.version,
                        getSessionId(),
                        getTrackingId(),
                        dependencyContainer.config.endpoint,
                        null,
                        null
                    )
                )
                trackEvent(event)

                showContent(placementContent)
            } else {
                // A null result from the fetch counts as an invalid config and is reported as an
                // error instead of being rendered.
                onError(
                    KlarnaOSMError(
                        "KlarnaOSMErrorInvalidPlacementConfig",
                        "Placement config is invalid.",
                        false,
                        getTrackingContext()
                    )
                )

                trackEvent(ErrorEvent.create("osmFetchedInvalidPlacement", "Placement config is invalid."))

                if (isAuthRetry) {
                    // Detaches the root view from its container and drops the holder. If no holder
                    // exists, the null checks skip the removal.
                    placementView?.container?.removeView(placementView?.rootView)
                    placementView = null
                }
            }
        }
    }

    private fun handleFetchPlacementFailure(
        onError: (error: KlarnaMobileSDKError) -> Unit,
        error: KlarnaOSMError,
        isAuthRetry: Boolean
    ) {
        launch(Dispatchers.Main) {
            onError(error)

            trackEvent(ErrorEvent.create("osmFailedToFetchPlacement", error.message))

            if (isAuthRetry) {
                placementView?.container?.removeView(placementView?.rootView)
                placementView = null
            }
        }
    }

    private fun showContent(placementContent: PlacementContent) {
        // Reuses the stored holder, or creates one and stores it, so repeated renders update the
        // same views.
        val placementView = placementView ?: PlacementViewHolder(
            osmView = osmView,
            dependencyContainer = dependencyContainer
        ).also { this.placementView = it }
        val handleButtonClick: (PlacementContentAction) -> Unit = this::handleLink

        val rootView = placementView.rootView
        // The root view is added only when it is not already a child of the container, so
        // re-rendering never adds it twice. If the container is null, nothing is added.
        if (rootView.parent != placementView.container) {
            placementView.container?.addView(
                rootView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        rootView.setBackgroundColor(placementView.theme.backgroundColor(placementView.context))

        if (placementContent.badge != null) {
            placementView.badgeView.visibility = View.VISIBLE
            placementView.badgeView.setImageResource(R.drawable.badge_klarna_inapp_sdk)
        } else {
            placementView.badgeView.visibility = View.GONE
        }

        val text = SpannableStringBuilder()
        val header = SpannableStringBuilder()
        val mainText = placementContent.mainText?.text
        // Styles the brand name found in the main text, or appends it when it is missing
        val brandRange = if (!mainText.isNullOrBlank()) {
            val mainString = SpannableString(mainText)
            header.append(mainString)
            // Matches the first brand name, with an optional period and at most one whitespace
            // character after it. For example, the six-letter brand name followed by ". " at index
            // 9 gives the range 9..16.
            Regex("Klarna\\.?\\s?").find(mainString)?.range
        } else {
            null
        }
        if (brandRange != null) {
            // IntRange.last is inclusive while the span end is exclusive, hence last + 1. The
            // range 9..16 is styled from 9 up to 17.
            header.setSpan(
                createLogoSpan(placementView),
                brandRange.first,
                brandRange.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (placementContent.logo != null) {
            // Reached only when the main text is blank or has no brand match and the content has a
            // logo. The logo text follows the header after one space, or stands alone if the
            // header is empty.
            val logo = SpannableString("Klarna.")
            logo.setSpan(createLogoSpan(placementView), 0, logo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (header.isNotEmpty()) {
                header.append(" ")
            }
            header.append(logo)
        }
        text.append(header)

        val actions = SpannableStringBuilder()
        val primaryAction = placementContent.primaryAction
        // An action becomes a link only when both its label and URL are non-blank. The secondary
        // link follows the primary one, separated by a single space.
        if (primaryAction != null && !primaryAction.label.isNullOrBlank() && !primaryAction.url.isNullOrBlank()) {
            actions.append(placementView.createLink(primaryAction, placementView.font, handleButtonClick))
        }
        val secondaryAction = placementContent.secondaryAction
        if (secondaryAction != null && !secondaryAction.label.isNullOrBlank() && !secondaryAction.url.isNullOrBlank()) {
            val link = placementView.createLink(secondaryAction, placementView.font, handleButtonClick)
            if (actions.isNotEmpty()) {
                actions.append(" ")
            }
            actions.append(link)
        }
        // At this point text holds only the header. Links are therefore added only when there is
        // main text or a logo, so actions alone never appear.
        if (text.isNotEmpty() && actions.isNotEmpty()) {
            text.append(" ")
            text.append(actions)
        }

        val disclaimer = SpannableStringBuilder()
        val disclaimerText = placementContent.disclaimer?.text
        if (!disclaimerText.isNullOrBlank()) {
            disclaimer.append(disclaimerText)
        }
        // The same rule applies to the disclaimer: it goes on a new line and only after a
        // non-empty header.
        if (text.isNotEmpty() && disclaimer.isNotEmpty()) {
            text.append("\n")
            text.append(disclaimer)
        }

        val textView = placementView.textView
        val textColor = placementView.theme.textColor(placementView.context)
        textView.typeface = placementView.font
        textView.setTextColor(textColor)
        // Matches the 14sp size given to the brand-name span in createLogoSpan, so the styled name
        // lines up with the rest of the text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        // Installs the movement method that handles touches on the link spans created by
        // createLink. The links use the normal text color.
        textView.movementMethod = LinkTouchMovementMethod()
        textView.setLinkTextColor(textColor)
        placementView.textView.text = text
        val shownTextView = placementView.textView
        // Hidden when the combined text is empty. For example, with no main text and no logo the
        // view stays hidden even if actions or a disclaimer exist.
        shownTextView.visibility = if (shownTextView.text.isEmpty()) View.GONE else View.VISIBLE
    }

    // Span for the brand name, sized at 14sp
    private fun createLogoSpan(placementView: PlacementViewHolder): FontSpan {
        val span = FontSpan(placementView.theme.brandTypeface(placementView.context))
        val context = placementView.context
        // Converts 14sp to pixels using the display metrics, since the span's size is set in
        // pixels. With a font scale of 2.0 this gives 28 pixels.
        span.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
        return span
    }

    private fun getSessionId(): String? = null

    private fun getTrackingId(): String? = null

    private fun getTrackingContext(): String? = null

    private fun trackEvent(event: AnalyticsEvent) { }
}
