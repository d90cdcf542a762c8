/*
 * Renders a clickable Material 3 Card whose onClick is replaced by the callback from
 * ClickTracker.wrapClick, built with a touch interaction type and the LocalHeapEnabled value.
 * Construction only captures arguments. invoke, called inside a composition, fills a null shape,
 * colors or elevation from CardDefaults and forwards the rest to Card.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import io.heap.autocapture.compose.HeapCompositionLocals.LocalHeapEnabled
import io.heap.core.api.model.InteractionType
import io.heap.core.common.util.InteractionTracker

/**
 * Heap wrapper for Material 3 [Card].
 *
 * Parameters left as `null` fall back to the [CardDefaults] values when invoked.
 */
internal class Material3CardHeapWrapper2(
    private val onClick: () -> Unit,
    private val modifier: Modifier = Modifier,
    private val enabled: Boolean = true,
    private val shape: androidx.compose.ui.graphics.Shape? = null,
    private val colors: androidx.compose.material3.CardColors? = null,
    private val elevation: androidx.compose.material3.CardElevation? = null,
    private val border: androidx.compose.foundation.BorderStroke? = null,
    private val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource? = null,
    private val content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // These are resolved at invoke time because CardDefaults.shape, cardColors() and
        // cardElevation() are composable lookups into the current theme.
        val actualShape = shape ?: CardDefaults.shape
        val actualColors = colors ?: CardDefaults.cardColors()
        val actualElevation = elevation ?: CardDefaults.cardElevation()
        // Without remember, a new source would be created on every recomposition and press or
        // ripple state would reset.
        val actualInteractionSource = interactionSource ?: remember { MutableInteractionSource() }

        val interactionTracker: InteractionTracker = ClickTracker.interactionTracker
        // Read on every composition, so toggling the local recomposes this wrapper with the
        // current flag.
        val isEnabled: Boolean = LocalHeapEnabled.current

        // onClick is always passed, so this uses Card's clickable overload. Unlike the Button
        // wrapper, there is no content padding, and content runs in a ColumnScope.
        Card(
            onClick = ClickTracker.wrapClick(
                partOfTextField = false,
                interactionType = InteractionType.TOUCH,
                isEnabled = isEnabled,
                action = onClick
            ),
            modifier = modifier,
            enabled = enabled,
            shape = actualShape,
            colors = actualColors,
            elevation = actualElevation,
            border = border,
            interactionSource = actualInteractionSource,
            content = content
        )
    }
}
