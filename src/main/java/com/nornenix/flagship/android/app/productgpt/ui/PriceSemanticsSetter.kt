/*
 * Sets the text a screen reader reads for a price: index 0 labels it a selling price and any other
 * index an original price.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

class PriceSemanticsSetter(val index: Int, val price: Double?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p0: SemanticsPropertyReceiver) {
        when (index) {
            0 -> {
                // Formats with two decimals in the default locale, so 3.5 reads "3.50" and null
                // reads "0.00".
                val txt: String = if (price != null) String.format("%.2f", price) else "0.00"
                p0.text = AnnotatedString("selling price $txt£")
            }
            else -> {
                val txt: String = if (price != null) String.format("%.2f", price) else "0.00"
                p0.text = AnnotatedString("Original Price $txt£")
            }
        }
    }
}
