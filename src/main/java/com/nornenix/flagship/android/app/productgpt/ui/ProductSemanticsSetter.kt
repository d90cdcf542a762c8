/*
 * Sets the semantics text for a suggested product chosen by index: 0 gives its name with a swipe
 * hint, 1 its first promotion, and any other index the bare name.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts

class ProductSemanticsSetter(val products: GptSuggestionProducts, val index: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p0: SemanticsPropertyReceiver) {
        when (index) {
            0 -> {
                // A null name becomes the empty string, so the text then starts with " item.".
                p0.text = AnnotatedString(
                    "${products.name.orEmpty()} item. swipe to know more about this product"
                )
            }
            1 -> {
                // Expects promotion to be non-null with at least one entry. A null list throws
                // NullPointerException and an empty one throws IndexOutOfBoundsException.
                p0.text = AnnotatedString((products.promotion!![0]))
            }
            else -> {
                p0.text = AnnotatedString(products.name.orEmpty())
            }
        }
    }

}
