/*
 * Renders a Material 3 Checkbox. When a change callback is supplied, it is swapped for the one
 * returned by ClickTracker.wrapChange with the change interaction type. invoke must run inside a
 * composition; it fills a null colors argument from CheckboxDefaults and remembers an interaction
 * source when none is given.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import io.heap.autocapture.compose.HeapCompositionLocals.LocalHeapEnabled
import io.heap.core.api.model.InteractionType
import io.heap.core.common.util.InteractionTracker

/**
 * Heap wrapper for Material 3 [Checkbox].
 *
 * Parameters left as `null` fall back to the [CheckboxDefaults] values when invoked.
 */
internal class Material3CheckboxHeapWrapper3(
    private val checked: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val modifier: Modifier = Modifier,
    private val enabled: Boolean = true,
    private val colors: androidx.compose.material3.CheckboxColors? = null,
    private val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource? = null
) {
    @Composable
    operator fun invoke() {
        // CheckboxDefaults.colors() is composable, so this fallback can only be resolved here and
        // not in the constructor.
        val actualColors = colors ?: CheckboxDefaults.colors()
        val actualInteractionSource = interactionSource ?: remember { MutableInteractionSource() }

        // A null onCheckedChange stays null, which leaves the Checkbox passive as Material 3
        // defines it, and nothing is wrapped.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange?.let {
                val interactionTracker: InteractionTracker = ClickTracker.interactionTracker
                // The composition local is read only on the branch where a callback exists.
                val isEnabled: Boolean = LocalHeapEnabled.current
                // Unlike the click wrappers, wrapChange takes no partOfTextField flag. Inside let,
                // onCheckedChange is known to be non-null.
                ClickTracker.wrapChange(
                    interactionType = InteractionType.CHANGE,
                    isEnabled = isEnabled,
                    action = onCheckedChange
                )
            },
            modifier = modifier,
            enabled = enabled,
            colors = actualColors,
            interactionSource = actualInteractionSource
        )
    }
}
