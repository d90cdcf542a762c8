/*
 * Re-runs a FloatingActionButton wrapper when Compose restarts its scope. It builds a single dirty
 * flag word from the captured caller flags, the defaults mask and the composer's change checks,
 * and resolves defaulted arguments between startDefaults and endDefaults. FloatingActionButton is
 * then called with onClick wrapped by ClickTracker.track as a touch interaction. The resolved
 * values, normalised flags and defaults mask are stored in a new instance registered with the
 * restart scope, so later restarts reuse them. All eight arguments fit in one Int of 3-bit slots,
 * from onClick at 0xe up to content at 0x1c00000.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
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
 * Restart lambda of Material3FloatingActionButtonHeapWrapper: re-runs the wrapper with the
 * captured arguments and hands FloatingActionButton an onClick that reports a touch interaction.
 */
internal class FloatingActionButtonHeapWrapperContent(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val shape: Shape,
    val containerColor: Color,
    val contentColor: Color,
    val elevation: FloatingActionButtonElevation,
    val interactionSource: MutableInteractionSource,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // The flags passed by the caller are ignored; the captured ones are used instead.
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        val onClick = this.onClick
        var modifier = this.modifier
        var shape = this.shape
        var containerColor = this.containerColor
        var contentColor = this.contentColor
        var elevation = this.elevation
        var interactionSource = this.interactionSource
        val content = this.content
        // Bit 0 is forced on before normalising. The result both seeds dirty and is stored for the
        // next restart.
        val updatedChanged = updateChangedFlags(changed or 1)
        val defaults = this.defaults
        val restartComposer = composer.startRestartGroup(-794967820)
        // Each slot takes 0x2 when unchanged, 0x4 when changed and 0x6 when defaulted. onClick and
        // content are compared with changedInstance, which checks identity.
        var dirty = if (defaults and 0x1 != 0) {
            updatedChanged or 0x6
        } else if (updatedChanged and 0xe == 0) {
            updatedChanged or (if (restartComposer.changedInstance(onClick)) 0x4 else 0x2)
        } else {
            updatedChanged
        }
        val modifierDefault = defaults and 0x2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (updatedChanged and 0x70 == 0) {
            dirty = dirty or (if (restartComposer.changed(modifier)) 0x20 else 0x10)
        }
        // When shape's defaults bit 0x4 is set, no comparison is made and the slot reads unchanged
        // (0x80). The slot is cleared once the default is applied. Both colours and elevation work
        // the same way.
        if (updatedChanged and 0x380 == 0) {
            dirty = dirty or
                (if (defaults and 0x4 == 0 && restartComposer.changed(shape)) 0x100 else 0x80)
        }
        if (updatedChanged and 0x1c00 == 0) {
            // Colors are compared through their packed value as a Long, so two Color values with
            // equal bits count as unchanged.
            dirty = dirty or
                (if (defaults and 0x8 == 0 && restartComposer.changed(containerColor.value.toLong())) 0x800 else 0x400)
        }
        if (updatedChanged and 0xe000 == 0) {
            dirty = dirty or
                (if (defaults and 0x10 == 0 && restartComposer.changed(contentColor.value.toLong())) 0x4000 else 0x2000)
        }
        if (updatedChanged and 0x70000 == 0) {
            dirty = dirty or
                (if (defaults and 0x20 == 0 && restartComposer.changed(elevation)) 0x20000 else 0x10000)
        }
        val interactionSourceDefault = defaults and 0x40
        if (interactionSourceDefault != 0) {
            dirty = dirty or 0x180000
        } else if (updatedChanged and 0x380000 == 0) {
            dirty = dirty or (if (restartComposer.changed(interactionSource)) 0x100000 else 0x80000)
        }
        if (defaults and 0x80 != 0) {
            dirty = dirty or 0xc00000
        } else if (updatedChanged and 0x1c00000 == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(content)) 0x800000 else 0x400000)
        }
        // 4793490 is 0x492492, the OR of the eight 'unchanged' codes (0x2, 0x10, 0x80 … 0x400000).
        // The body is skipped only on a match while the composer is skipping.
        if (dirty and 0x16db6db == 4793490 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // When bit 0 is set and defaults are still valid, the default expressions are not
            // re-run and the captured values stand. The slots of defaulted shape, colors and
            // elevation are cleared because their 'unchanged' code came from no comparison.
            if (updatedChanged and 0x1 != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if (defaults and 0x4 != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if (defaults and 0x8 != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if (defaults and 0x10 != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if (defaults and 0x20 != 0) {
                    dirty = dirty and 0x70000.inv()
                }
            } else {
                // On this path every argument flagged in defaults is replaced, in parameter order.
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if (defaults and 0x4 != 0) {
                    shape = FloatingActionButtonDefaults.getShape(
                        restartComposer,
                        FloatingActionButtonDefaults.`$stable`
                    )
                    dirty = dirty and 0x380.inv()
                }
                if (defaults and 0x8 != 0) {
                    containerColor = FloatingActionButtonDefaults.getContainerColor(
                        restartComposer,
                        FloatingActionButtonDefaults.`$stable`
                    )
                    dirty = dirty and 0x1c00.inv()
                }
                // contentColor's default is derived from containerColor, so this step must follow
                // the one above. dirty shr 9 and 0xe moves containerColor's slot 0x1c00 to 0xe, so
                // 0x800 becomes 0x4. The result is 0 when containerColor was itself defaulted and
                // its slot cleared.
                if (defaults and 0x10 != 0) {
                    contentColor = contentColorFor(containerColor, restartComposer, dirty shr 9 and 0xe)
                    dirty = dirty and 0xe000.inv()
                }
                if (defaults and 0x20 != 0) {
                    elevation =
                        FloatingActionButtonDefaults.elevation(
                            0.dp,
                            0.dp,
                            0.dp,
                            0.dp,
                            restartComposer,
                            FloatingActionButtonDefaults.`$stable` shl 12,
                            15
                        )
                    dirty = dirty and 0x70000.inv()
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
            // endDefaults closes startDefaults on both branches before FloatingActionButton is
            // composed.
            restartComposer.endDefaults()
            if (isTraceInProgress()) {
                traceEventStart(
                    -794967820,
                    dirty,
                    -1,
                    "io.heap.autocapture.compose.instrumentation.Material3FloatingActionButtonHeapWrapper (HeapInstrumentation.kt:1661)"
                )
            }
            val interactionTracker: InteractionTracker = ClickTracker.tracker
            // The tracked lambda replaces onClick, so dirty and 0x1fffff0 drops bit 0 and
            // onClick's slot 0xe while keeping the slots up to content. The final 0 marks every
            // argument as supplied. Reading trackingEnabled through consume makes this scope
            // depend on that composition local.
            FloatingActionButton(
                ClickTracker.track(
                    restartComposer,
                    false,
                    InteractionType.TOUCH,
                    restartComposer.consume(HeapCompositionLocals.trackingEnabled),
                    onClick
                ),
                modifier,
                shape,
                containerColor,
                contentColor,
                elevation,
                interactionSource,
                content,
                restartComposer,
                dirty and 0x1fffff0,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // endRestartGroup returns null when nothing read in the group can invalidate it. Otherwise
        // the next restart runs a fresh instance holding the resolved values, the normalised flags
        // and the unchanged defaults mask.
        val scope = restartComposer.endRestartGroup() ?: return
        scope.updateScope(
            FloatingActionButtonHeapWrapperContent(
                onClick,
                modifier,
                shape,
                containerColor,
                contentColor,
                elevation,
                interactionSource,
                content,
                updatedChanged,
                defaults
            )
        )
    }
}
