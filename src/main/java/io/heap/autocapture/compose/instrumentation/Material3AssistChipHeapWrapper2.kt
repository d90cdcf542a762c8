/*
 * Renders a Material3 AssistChip for a call site, filling in defaulted arguments and routing
 * clicks through Heap's click tracking. Invoking an instance as a composable lambda replaces each
 * argument whose bit is set in defaultMask with its AssistChipDefaults value. It then reads
 * whether Heap is enabled and hands the caller's onClick to AssistChip only through
 * ClickTracker.wrapClick.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import io.heap.autocapture.compose.HeapCompositionLocals
import io.heap.core.api.model.InteractionType

/**
 * Wrapper for Material3 AssistChip with Heap tracking.
 */
internal class Material3AssistChipHeapWrapper2(
  private val onClick: () -> Unit,
  private val label: @Composable () -> Unit,
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val leadingIcon: (@Composable () -> Unit)?,
  private val trailingIcon: (@Composable () -> Unit)?,
  private val shape: Shape,
  private val colors: ChipColors,
  private val elevation: ChipElevation?,
  private val border: BorderStroke?,
  private val interactionSource: MutableInteractionSource,
  private val defaultMask: Int,
) : @Composable () -> Unit {
  /**
   * The default colors, elevation and border come from composable AssistChipDefaults calls, so
   * they are resolved here during composition and follow the current theme.
   */
  @Composable
  override fun invoke() {
    // Parameters whose bit is set in defaultMask take AssistChip's default value.
    @Suppress("NAME_SHADOWING") val modifier = if (defaultMask and 0x004 != 0) Modifier else modifier
    @Suppress("NAME_SHADOWING") val enabled = if (defaultMask and 0x008 != 0) true else enabled
    // Bits 0x010 and 0x020 set the icons to null, so a masked icon is not drawn even if the stored
    // lambda is non-null.
    @Suppress("NAME_SHADOWING") val leadingIcon = if (defaultMask and 0x010 != 0) null else leadingIcon
    @Suppress("NAME_SHADOWING") val trailingIcon = if (defaultMask and 0x020 != 0) null else trailingIcon
    @Suppress("NAME_SHADOWING") val shape = if (defaultMask and 0x040 != 0) AssistChipDefaults.shape else shape
    @Suppress("NAME_SHADOWING") val colors = if (defaultMask and 0x080 != 0) AssistChipDefaults.assistChipColors() else colors
    @Suppress("NAME_SHADOWING") val elevation = if (defaultMask and 0x100 != 0) AssistChipDefaults.assistChipElevation() else elevation
    // Uses the enabled resolved above, so with mask 0x208 the default border is built for an
    // enabled chip whatever the stored flag is.
    @Suppress("NAME_SHADOWING") val border = if (defaultMask and 0x200 != 0) AssistChipDefaults.assistChipBorder(enabled = enabled) else border
    // remember keeps one MutableInteractionSource across recompositions, so press and focus state
    // are not reset each time invoke runs.
    @Suppress("NAME_SHADOWING") val interactionSource = if (defaultMask and 0x400 != 0) remember { MutableInteractionSource() } else interactionSource

    val interactionTracker = ClickTracker.interactionTracker
    val isHeapEnabled = HeapCompositionLocals.localHeapEnabled.current
    // The click wrapper is rebuilt on each composition with the current isHeapEnabled. It is
    // tagged as a touch on a composable, not on an AccessibilityNodeInfo target.
    AssistChip(
        onClick = ClickTracker.wrapClick(
            targetIsAccessibilityNodeInfo = false,
            interactionType = InteractionType.TOUCH,
            isHeapEnabled = isHeapEnabled,
            originalAction = onClick,
        ),
        label = label,
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        interactionSource = interactionSource,
    )
  }
}
