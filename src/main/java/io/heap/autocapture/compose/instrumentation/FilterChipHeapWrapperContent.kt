/*
 * Re-runs a FilterChip wrapper when Compose restarts its scope. It rebuilds a dirty flag for each
 * argument from the captured caller flags, the defaults mask and the composer's change checks.
 * Arguments flagged in defaults get their default values inside a startDefaults/endDefaults pair.
 * FilterChip is then called with onClick wrapped by ClickTracker.track as a touch interaction. The
 * resolved arguments, normalised flags and unchanged defaults mask go into a new instance
 * registered with the restart scope, so later restarts reuse them. Two flag words are used because
 * twelve 3-bit slots do not fit in one Int.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import io.heap.autocapture.compose.HeapCompositionLocals
import io.heap.core.api.model.InteractionType
import io.heap.core.common.util.InteractionTracker
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda of Material3FilterChipHeapWrapper: re-runs the wrapper with the captured
 * arguments and hands FilterChip an onClick that reports a touch interaction.
 */
internal class FilterChipHeapWrapperContent(
    val selected: Boolean,
    val onClick: () -> Unit,
    val label: (Composer, Int) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val leadingIcon: ((Composer, Int) -> Unit)?,
    val trailingIcon: ((Composer, Int) -> Unit)?,
    val shape: Shape,
    val colors: SelectableChipColors,
    val elevation: SelectableChipElevation,
    val border: BorderStroke?,
    val interactionSource: MutableInteractionSource,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // The flags passed by the caller are ignored; the captured ones are used instead.
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        val selected = this.selected
        val onClick = this.onClick
        val label = this.label
        var modifier = this.modifier
        var enabled = this.enabled
        var leadingIcon = this.leadingIcon
        var trailingIcon = this.trailingIcon
        var shape = this.shape
        var colors = this.colors
        var elevation = this.elevation
        var border = this.border
        var interactionSource = this.interactionSource
        // Bit 0 is forced on before normalising. changed carries the 3-bit slots of selected
        // through elevation (selected at 0xe, onClick at 0x70, and so on), and changed1 carries
        // the slots of border and interactionSource.
        val updatedChanged = updateChangedFlags(changed or 1)
        val updatedChanged1 = updateChangedFlags(changed1)
        val defaults = this.defaults
        // The same group key is passed to traceEventStart below.
        val restartComposer = composer.startRestartGroup(1588654004)
        // Each slot ends as 0x2 (same as last time), 0x4 (changed) or 0x6 (argument defaulted). A
        // slot the caller already filled is kept as is, so a changed value with bits 0xe set to
        // 0x4 skips the comparison.
        var dirty = if (defaults and 0x1 != 0) {
            updatedChanged or 0x6
        } else if (updatedChanged and 0xe == 0) {
            updatedChanged or (if (restartComposer.changed(selected)) 0x4 else 0x2)
        } else {
            updatedChanged
        }
        if (defaults and 0x2 != 0) {
            dirty = dirty or 0x30
        } else if (updatedChanged and 0x70 == 0) {
            // Lambdas are compared with changedInstance, which checks identity. Plain values such
            // as selected and modifier use changed.
            dirty = dirty or (if (restartComposer.changedInstance(onClick)) 0x20 else 0x10)
        }
        if (defaults and 0x4 != 0) {
            dirty = dirty or 0x180
        } else if (updatedChanged and 0x380 == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(label)) 0x100 else 0x80)
        }
        val modifierDefault = defaults and 0x8
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if (updatedChanged and 0x1c00 == 0) {
            dirty = dirty or (if (restartComposer.changed(modifier)) 0x800 else 0x400)
        }
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if (updatedChanged and 0xe000 == 0) {
            dirty = dirty or (if (restartComposer.changed(enabled)) 0x4000 else 0x2000)
        }
        val leadingIconDefault = defaults and 0x20
        if (leadingIconDefault != 0) {
            dirty = dirty or 0x30000
        } else if (updatedChanged and 0x70000 == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(leadingIcon)) 0x20000 else 0x10000)
        }
        val trailingIconDefault = defaults and 0x40
        if (trailingIconDefault != 0) {
            dirty = dirty or 0x180000
        } else if (updatedChanged and 0x380000 == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(trailingIcon)) 0x100000 else 0x80000)
        }
        // When shape's defaults bit 0x80 is set, no comparison is made and the slot reads
        // unchanged (0x400000). The slot is cleared below once the default is applied. colors,
        // elevation and border follow the same pattern.
        if (updatedChanged and 0x1c00000 == 0) {
            dirty = dirty or
                (if (defaults and 0x80 == 0 && restartComposer.changed(shape)) 0x800000 else 0x400000)
        }
        if (updatedChanged and 0xe000000 == 0) {
            dirty = dirty or
                (if (defaults and 0x100 == 0 && restartComposer.changed(colors)) 0x4000000 else 0x2000000)
        }
        if (updatedChanged and 0x70000000 == 0) {
            dirty = dirty or
                (if (defaults and 0x200 == 0 && restartComposer.changed(elevation)) 0x20000000 else 0x10000000)
        }
        // dirty1 uses the same coding as dirty, with border in slot 0xe and interactionSource in
        // slot 0x70.
        var dirty1 = if (updatedChanged1 and 0xe == 0) {
            updatedChanged1 or
                (if (defaults and 0x400 == 0 && restartComposer.changed(border)) 0x4 else 0x2)
        } else {
            updatedChanged1
        }
        val interactionSourceDefault = defaults and 0x800
        if (interactionSourceDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if (updatedChanged1 and 0x70 == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(interactionSource)) 0x20 else 0x10)
        }
        // 306783378 is 0x12492492, the OR of every slot's 'unchanged' code (0x2, 0x10, 0x80 …
        // 0x10000000), and 18 is 0x2 | 0x10. The body is skipped only when both masked words match
        // and the composer is skipping.
        if (dirty and 0x5b6db6db == 306783378 && dirty1 and 0x5b == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // When bit 0 is set and earlier defaults are still valid, the default expressions are
            // not re-run and the captured values stand. The slots of defaulted shape, colors,
            // elevation and border are cleared because their 'unchanged' code did not come from a
            // comparison.
            if (updatedChanged and 0x1 != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if (defaults and 0x80 != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
                if (defaults and 0x100 != 0) {
                    dirty = dirty and 0xe000000.inv()
                }
                if (defaults and 0x200 != 0) {
                    dirty = dirty and 0x70000000.inv()
                }
                if (defaults and 0x400 != 0) {
                    dirty1 = dirty1 and 0xe.inv()
                }
            } else {
                // On this path every argument flagged in defaults is replaced by a plain default
                // or a FilterChipDefaults value, in parameter order.
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if (enabledDefault != 0) {
                    enabled = true
                }
                leadingIcon = if (leadingIconDefault != 0) null else leadingIcon
                trailingIcon = if (trailingIconDefault != 0) null else trailingIcon
                if (defaults and 0x80 != 0) {
                    shape = FilterChipDefaults.getShape(restartComposer, FilterChipDefaults.`$stable`)
                    dirty = dirty and 0x1c00000.inv()
                }
                if (defaults and 0x100 != 0) {
                    colors = FilterChipDefaults.filterChipColors(restartComposer, FilterChipDefaults.`$stable`)
                    dirty = dirty and 0xe000000.inv()
                }
                if (defaults and 0x200 != 0) {
                    elevation =
                        FilterChipDefaults.filterChipElevation(
                            0.dp,
                            0.dp,
                            0.dp,
                            0.dp,
                            0.dp,
                            0.dp,
                            restartComposer,
                            FilterChipDefaults.`$stable` shl 18,
                            63
                        )
                    dirty = dirty and 0x70000000.inv()
                }
                if (defaults and 0x400 != 0) {
                    // filterChipBorder reads the already-resolved enabled and selected, so this
                    // step must come after enabled is settled. Its flags move enabled's slot
                    // (0xe000) down to 0xe and selected's slot (0xe) up to 0x70; for example, a
                    // changed enabled 0x4000 shr 12 gives 0x4.
                    border =
                        FilterChipDefaults.filterChipBorder(
                            enabled,
                            selected,
                            Color(0UL),
                            Color(0UL),
                            Color(0UL),
                            Color(0UL),
                            0.dp,
                            0.dp,
                            restartComposer,
                            (dirty shr 12 and 0xe) or (dirty shl 3 and 0x70) or
                                (FilterChipDefaults.`$stable` shl 24),
                            252
                        )
                    dirty1 = dirty1 and 0xe.inv()
                }
                if (interactionSourceDefault != 0) {
                    // The remembered slot keeps a single MutableInteractionSource across
                    // recompositions. Composer.Empty means nothing is stored yet, so one is
                    // created and saved.
                    var rememberedValue = restartComposer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = MutableInteractionSource()
                        restartComposer.updateRememberedValue(rememberedValue)
                    }
                    interactionSource = rememberedValue as MutableInteractionSource
                }
            }
            // endDefaults closes startDefaults on both branches before FilterChip is composed.
            restartComposer.endDefaults()
            if (isTraceInProgress()) {
                traceEventStart(
                    1588654004,
                    dirty,
                    dirty1,
                    "io.heap.autocapture.compose.instrumentation.Material3FilterChipHeapWrapper (HeapInstrumentation.kt:1923)"
                )
            }
            val interactionTracker: InteractionTracker = ClickTracker.tracker
            // The tracked lambda replaces onClick, so 0x7fffff8e drops bit 0 and onClick's slot
            // 0x70 from dirty, and 0x7e drops bit 0 from dirty1. The trailing 0 marks every
            // argument as supplied. Reading trackingEnabled through consume makes this scope
            // depend on that composition local.
            FilterChip(
                selected,
                ClickTracker.track(
                    restartComposer,
                    false,
                    InteractionType.TOUCH,
                    restartComposer.consume(HeapCompositionLocals.trackingEnabled),
                    onClick
                ),
                label,
                modifier,
                enabled,
                leadingIcon,
                trailingIcon,
                shape,
                colors,
                elevation,
                border,
                interactionSource,
                restartComposer,
                dirty and 0x7fffff8e,
                dirty1 and 0x7e,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // endRestartGroup returns null when nothing read in the group can invalidate it. Otherwise
        // the new instance carries the resolved arguments, the normalised flags and the original
        // defaults mask into the next restart.
        val scope = restartComposer.endRestartGroup() ?: return
        scope.updateScope(
            FilterChipHeapWrapperContent(
                selected,
                onClick,
                label,
                modifier,
                enabled,
                leadingIcon,
                trailingIcon,
                shape,
                colors,
                elevation,
                border,
                interactionSource,
                updatedChanged,
                updatedChanged1,
                defaults
            )
        )
    }
}
