/*
 * Renders a Material3 TriStateCheckbox whose onClick, when present, is wrapped by
 * ComposeTracker.trackedClick. The wrapper also gets the current composer, a CHANGE interaction
 * type and the heap context from currentHeapContext. The state, modifier, enabled flag, colors and
 * interaction source pass through unchanged.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import io.heap.autocapture.compose.currentHeapContext

/**
 * Wrapper for Material3 TriStateCheckbox.
 * Instruments onClick callback with heap tracking.
 */
@Composable
internal fun Material3TriStateCheckboxHeapWrapper(
    state: androidx.compose.ui.state.ToggleableState,
    onClick: (() -> kotlin.Unit)?,
    modifier: androidx.compose.ui.Modifier = Modifier,
    enabled: kotlin.Boolean = true,
    colors: androidx.compose.material3.CheckboxColors = CheckboxDefaults.colors(),
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // A null onClick stays null rather than being wrapped, so a checkbox given no handler is not
    // given one here. The arguments are positional and must keep TriStateCheckbox's parameter
    // order.
    TriStateCheckbox(
        state,
        if (onClick == null) null else ComposeTracker.trackedClick(
            androidx.compose.runtime.currentComposer,
            false,
            io.heap.core.api.model.InteractionType.CHANGE,
            currentHeapContext.current,
            onClick
        ),
        modifier,
        enabled,
        colors,
        interactionSource
    )
}
