/*
 * Renders a Material 3 Button that receives the callback returned by ClickTracker.wrapClick
 * instead of the caller's onClick. The constructor only stores the caller's arguments. invoke must
 * run inside a composition: it fills null styling arguments from ButtonDefaults, reads
 * LocalHeapEnabled, and passes everything else to Button unchanged.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import io.heap.autocapture.compose.HeapCompositionLocals.LocalHeapEnabled
import io.heap.core.api.model.InteractionType
import io.heap.core.common.util.InteractionTracker

/**
 * Heap wrapper for Material 3 [Button].
 *
 * Parameters left as `null` fall back to the [ButtonDefaults] values when invoked.
 */
internal class Material3ButtonHeapWrapper2(
    private val onClick: () -> Unit,
    private val modifier: Modifier = Modifier,
    private val enabled: Boolean = true,
    private val shape: androidx.compose.ui.graphics.Shape? = null,
    private val colors: androidx.compose.material3.ButtonColors? = null,
    private val elevation: androidx.compose.material3.ButtonElevation? = null,
    private val border: androidx.compose.foundation.BorderStroke? = null,
    private val contentPadding: androidx.compose.foundation.layout.PaddingValues = ButtonDefaults.ContentPadding,
    private val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource? = null,
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // Fallbacks are resolved here, not as constructor defaults, because ButtonDefaults.shape,
        // buttonColors() and buttonElevation() are composable theme lookups. Each null is filled
        // separately, so a caller can override colors and keep the default shape.
        val actualShape = shape ?: ButtonDefaults.shape
        val actualColors = colors ?: ButtonDefaults.buttonColors()
        val actualElevation = elevation ?: ButtonDefaults.buttonElevation()
        // remember keeps one MutableInteractionSource across recompositions when the caller gives
        // none. A new source on every recomposition would drop any press state in progress.
        val actualInteractionSource = interactionSource ?: remember { MutableInteractionSource() }

        val interactionTracker: InteractionTracker = ClickTracker.interactionTracker
        // Reading the composition local subscribes this call to it, so a change higher in the tree
        // recomposes here and rebuilds the wrapped click with the new flag.
        val isEnabled: Boolean = LocalHeapEnabled.current

        // border and contentPadding need no fallback, since contentPadding already defaults to
        // ButtonDefaults.ContentPadding. The enabled argument goes to Button, while isEnabled goes
        // only to the click wrapper.
        Button(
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
            contentPadding = contentPadding,
            interactionSource = actualInteractionSource,
            content = content
        )
    }
}
