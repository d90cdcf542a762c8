package com.nornenix.flagship.android.app.productgpt.components

/**
 * The page around an assistant answer that holds a table, which HtmlTextWithBulletsAndLinks shows
 * in a WebView: a viewport as wide as the device, then the answer as the body.
 */
object AppConstants {
    const val HTML_HEADER =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
    const val HTML_CONTENT_FOOTER = "</body></html>"
}
