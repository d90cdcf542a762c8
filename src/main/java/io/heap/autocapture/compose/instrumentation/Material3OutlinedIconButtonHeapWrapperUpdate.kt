/*
 * Recomposes an outlined Material 3 icon button, sending its click callback through
 * ScreenshotUtils.trackAndWrapClick before it reaches OutlinedIconButton. invoke opens a restart
 * group and builds a dirty mask from the stored `$changed` and `$default` bits. It then either
 * skips the body, or fills in missing defaults and emits the button. If the composer returns a
 * restart scope, a new instance holding the resolved arguments is registered with it, so the next
 * recomposition of that scope takes the same path.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import io.heap.autocapture.compose.HeapCompositionLocals
import io.heap.core.api.model.InteractionType
import kotlin.jvm.internal.Lambda

// Restart lambda that recomposes OutlinedIconButton with a tracked onClick.
internal class Material3OutlinedIconButtonHeapWrapperUpdate(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: Shape,
    private val colors: IconButtonColors,
    private val border: BorderStroke?,
    private val interactionSource: MutableInteractionSource,
    private val content: (Composer, Int) -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Each parameter has a three-bit slot in the changed mask. Slot one (onClick) is bits 1-3
     * (mask 14), and each later mask is the previous one shifted left by 3, so modifier is 112,
     * enabled 896 and content 29360128. In `$default`, bit n set means parameter n+1 was omitted.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val onClick = this.onClick
        var modifier = this.modifier
        var enabled = this.enabled
        var shape = this.shape
        var colors = this.colors
        var border = this.border
        var interactionSource = this.interactionSource
        val content = this.content
        // Bit 0 is always set here, and the check before the defaults block reads it again.
        val `changed` = updateChangedFlags(`$changed` or 1)
        val `default` = `$default`
        var `$composer` = composer.startRestartGroup(-1623087865)

        // A slot is filled only when the caller left it at zero. An omitted parameter gets 6 with
        // no comparison. A compared parameter gets 4 when the composer reports a change and 2
        // otherwise; onClick and content are compared by instance.
        val `$dirty` =
            if (`default` and 1 != 0) {
                `changed` or 6
            } else if (`changed` and 14 == 0) {
                `changed` or (if (`$composer`.changedInstance(onClick)) 4 else 2)
            } else {
                `changed`
            }
        val `$dirty1` =
            if (`default` and 2 != 0) {
                `$dirty` or 48
            } else if (`changed` and 112 == 0) {
                `$dirty` or (if (`$composer`.changed(modifier)) 32 else 16)
            } else {
                `$dirty`
            }
        val `$dirty2` =
            if (`default` and 4 != 0) {
                `$dirty1` or 384
            } else if (`changed` and 896 == 0) {
                `$dirty1` or (if (`$composer`.changed(enabled)) 256 else 128)
            } else {
                `$dirty1`
            }
        // When shape, colors or border are omitted, they are computed later, so the passed value
        // is never compared and the slot takes the unchanged value (1024 for shape).
        val `$dirty3` =
            if (`changed` and 7168 == 0) {
                `$dirty2` or (if (`default` and 8 == 0 && `$composer`.changed(shape)) 2048 else 1024)
            } else {
                `$dirty2`
            }
        val `$dirty4` =
            if (`changed` and 57344 == 0) {
                `$dirty3` or (if (`default` and 16 == 0 && `$composer`.changed(colors)) 16384 else 8192)
            } else {
                `$dirty3`
            }
        val `$dirty5` =
            if (`changed` and 458752 == 0) {
                `$dirty4` or
                    (if (`default` and 32 == 0 && `$composer`.changed(border)) 131072 else 65536)
            } else {
                `$dirty4`
            }
        val `$dirty6` =
            if (`default` and 64 != 0) {
                `$dirty5` or 1572864
            } else if (`changed` and 3670016 == 0) {
                `$dirty5` or (if (`$composer`.changed(interactionSource)) 1048576 else 524288)
            } else {
                `$dirty5`
            }
        var `$dirty7` =
            if (`default` and 128 != 0) {
                `$dirty6` or 12582912
            } else if (`changed` and 29360128 == 0) {
                `$dirty6` or (if (`$composer`.changedInstance(content)) 8388608 else 4194304)
            } else {
                `$dirty6`
            }

        // The mask keeps bit 0, plus each slot's "2" bit and top bit. 4793490 is
        // 2+16+128+…+4194304, so the body is skipped only when every slot reads unchanged and the
        // composer allows skipping.
        if (`$dirty7` and 23967451 != 4793490 || !`$composer`.skipping) {
            `$composer`.startDefaults()

            // When bit 0 is set and the defaults are still valid, the values held in this instance
            // are reused. The slots of computed defaults (0x1c00 shape, 0xe000 colors, 0x70000
            // border) are cleared so they claim no comparison.
            if (`changed` and 1 != 0 && !`$composer`.defaultsInvalid) {
                `$composer`.skipToGroupEnd()
                if (`default` and 8 != 0) {
                    `$dirty7` = `$dirty7` and 0x1c00.inv()
                }
                if (`default` and 16 != 0) {
                    `$dirty7` = `$dirty7` and 0xe000.inv()
                }
                if (`default` and 32 != 0) {
                    `$dirty7` = `$dirty7` and 0x70000.inv()
                }
            } else {
                if (`default` and 2 != 0) {
                    modifier = Modifier
                }
                if (`default` and 4 != 0) {
                    enabled = true
                }
                if (`default` and 8 != 0) {
                    shape = IconButtonDefaults.getOutlinedShape(`$composer`, IconButtonDefaults.`$stable`)
                    `$dirty7` = `$dirty7` and 0x1c00.inv()
                }
                if (`default` and 16 != 0) {
                    colors = IconButtonDefaults.outlinedIconButtonColors(
                        `$composer`,
                        IconButtonDefaults.`$stable`,
                    )
                    `$dirty7` = `$dirty7` and 0xe000.inv()
                }
                if (`default` and 32 != 0) {
                    border = IconButtonDefaults.outlinedIconButtonBorder(
                        enabled,
                        `$composer`,
                        ((`$dirty7` shr 6) and 0xe) or (IconButtonDefaults.`$stable` shl 3),
                    )
                    `$dirty7` = `$dirty7` and 0x70000.inv()
                }
                if (`default` and 64 != 0) {
                    // A fresh interaction source is created only when the slot holds
                    // Composer.Empty. Every later recomposition gets the same stored instance
                    // back.
                    var remembered = `$composer`.rememberedValue()
                    if (remembered == Composer.Companion.Empty) {
                        remembered = MutableInteractionSource()
                        `$composer`.updateRememberedValue(remembered)
                    }
                    interactionSource = remembered as MutableInteractionSource
                }
            }
            `$composer`.endDefaults()

            if (isTraceInProgress()) {
                traceEventStart(
                    -1623087865,
                    `$dirty7`,
                    -1,
                    "io.heap.autocapture.compose.instrumentation.Material3OutlinedIconButtonHeapWrapper (HeapInstrumentation.kt:1556)",
                )
            }

            // Mask 0x1fffff0 passes on the slots for modifier through content (bits 4-24). It
            // drops bit 0 and the onClick slot, because the button receives the wrapped callback
            // instead. `$default` is 0 because every value is resolved.
            OutlinedIconButton(
                ScreenshotUtils.trackAndWrapClick(
                    `$composer`,
                    false,
                    InteractionType.TOUCH,
                    `$composer`.consume(HeapCompositionLocals.LocalHeapTracking),
                    onClick,
                ),
                modifier,
                enabled,
                shape,
                colors,
                border,
                interactionSource,
                content,
                `$composer`,
                `$dirty7` and 0x1fffff0,
                0,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }

        // A null scope ends the call. Otherwise the new instance keeps the original `changed` and
        // `default`, so omitted parameters are treated as omitted again next time.
        val scope = `$composer`.endRestartGroup() ?: return
        scope.updateScope(
            Material3OutlinedIconButtonHeapWrapperUpdate(
                onClick,
                modifier,
                enabled,
                shape,
                colors,
                border,
                interactionSource,
                content,
                `changed`,
                `default`,
            ),
        )
    }
}
