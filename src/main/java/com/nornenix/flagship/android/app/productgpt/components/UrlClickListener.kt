/*
 * Forwards clicks on URL link annotations in Compose text to the supplied handler and ignores
 * clicks on any other kind of annotation.
 */
package com.nornenix.flagship.android.app.productgpt.components

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class UrlClickListener(private val urlHandler: (String) -> Unit) : LinkInteractionListener {

    override fun onClick(linkAnnotation: LinkAnnotation) {
        if (linkAnnotation is LinkAnnotation.Url) {
            val url = linkAnnotation.url
            urlHandler(url)
        }
    }
}
