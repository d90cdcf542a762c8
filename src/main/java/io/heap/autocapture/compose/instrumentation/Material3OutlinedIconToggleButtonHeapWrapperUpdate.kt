/*
 * Recomposes an outlined Material 3 icon toggle button. Its onCheckedChange callback is passed
 * through ScreenshotUtils.trackAndWrapCheckedChange, together with InteractionType.CHANGE and the
 * LocalHeapTracking value. invoke opens a restart group and folds the stored `$changed` and
 * `$default` bits into a nine-slot dirty mask. It then either skips, or resolves defaults and
 * emits OutlinedIconToggleButton. If a restart scope comes back, it registers a new instance
 * holding the resolved arguments, so later recompositions repeat this sequence.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButtonColors
import androidx.compose.material3.OutlinedIconToggleButton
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

// Restart lambda that recomposes OutlinedIconToggleButton with a tracked onCheckedChange.
internal class Material3OutlinedIconToggleButtonHeapWrapperUpdate(
    private val checked: Boolean,
    private val onCheckedChange: Function1<Boolean, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: Shape,
    private val colors: IconToggleButtonColors,
    private val border: BorderStroke?,
    private val interactionSource: MutableInteractionSource,
    private val content: (Composer, Int) -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The slots, three bits each starting at bit 1, are in declaration order. checked is 14,
     * onCheckedChange 112, modifier 896, enabled 7168, shape 57344, colors 458752, border 3670016,
     * interactionSource 29360128 and content 234881024. Bit n of `$default` marks parameter n+1 as
     * omitted.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val checked = this.checked
        val onCheckedChange = this.onCheckedChange
        var modifier = this.modifier
        var enabled = this.enabled
        var shape = this.shape
        var colors = this.colors
        var border = this.border
        var interactionSource = this.interactionSource
        val content = this.content
        // Bit 0 is always set before the flags are normalised. The defaults check later tests it
        // to decide whether stored values can be reused.
        val `changed` = updateChangedFlags(`$changed` or 1)
        val `default` = `$default`
        var `$composer` = composer.startRestartGroup(-1260487030)

        // An unsupplied slot is filled in one of three ways. An omitted parameter gets 6 with no
        // comparison. A compared parameter gets the slot's 4 value when changed and its 2 value
        // when not. onCheckedChange and content are compared by instance, the rest by equality.
        val `$dirty` =
            if (`default` and 1 != 0) {
                `changed` or 6
            } else if (`changed` and 14 == 0) {
                `changed` or (if (`$composer`.changed(checked)) 4 else 2)
            } else {
                `changed`
            }
        val `$dirty1` =
            if (`default` and 2 != 0) {
                `$dirty` or 48
            } else if (`changed` and 112 == 0) {
                `$dirty` or (if (`$composer`.changedInstance(onCheckedChange)) 32 else 16)
            } else {
                `$dirty`
            }
        val `$dirty2` =
            if (`default` and 4 != 0) {
                `$dirty1` or 384
            } else if (`changed` and 896 == 0) {
                `$dirty1` or (if (`$composer`.changed(modifier)) 256 else 128)
            } else {
                `$dirty1`
            }
        val `$dirty3` =
            if (`default` and 8 != 0) {
                `$dirty2` or 3072
            } else if (`changed` and 7168 == 0) {
                `$dirty2` or (if (`$composer`.changed(enabled)) 2048 else 1024)
            } else {
                `$dirty2`
            }
        // Shape, colors and border are computed when omitted, so their passed values are not
        // compared. For example, an omitted shape gets 8192, the unchanged value, rather than 6.
        val `$dirty4` =
            if (`changed` and 57344 == 0) {
                `$dirty3` or (if (`default` and 16 == 0 && `$composer`.changed(shape)) 16384 else 8192)
            } else {
                `$dirty3`
            }
        val `$dirty5` =
            if (`changed` and 458752 == 0) {
                `$dirty4` or
                    (if (`default` and 32 == 0 && `$composer`.changed(colors)) 131072 else 65536)
            } else {
                `$dirty4`
            }
        val `$dirty6` =
            if (`changed` and 3670016 == 0) {
                `$dirty5` or (if (`default` and 64 == 0 && `$composer`.changed(border)) 1048576 else 524288)
            } else {
                `$dirty5`
            }
        val `$dirty7` =
            if (`default` and 128 != 0) {
                `$dirty6` or 12582912
            } else if (`changed` and 29360128 == 0) {
                `$dirty6` or (if (`$composer`.changed(interactionSource)) 8388608 else 4194304)
            } else {
                `$dirty6`
            }
        var `$dirty8` =
            if (`default` and 256 != 0) {
                `$dirty7` or 100663296
            } else if (`changed` and 234881024 == 0) {
                `$dirty7` or (if (`$composer`.changedInstance(content)) 67108864 else 33554432)
            } else {
                `$dirty7`
            }

        // 38347922 is the unchanged value of all nine slots added up (2+16+…+33554432). The mask
        // also keeps bit 0 and each slot's top bit, so skipping needs every slot unchanged and the
        // composer to allow it.
        if (`$dirty8` and 191739611 != 38347922 || !`$composer`.skipping) {
            `$composer`.startDefaults()

            // When bit 0 is set and the defaults are still valid, the values already held are
            // reused. The slots of computed defaults (0xe000 shape, 0x70000 colors, 0x380000
            // border) are cleared so they claim no comparison.
            if (`changed` and 1 != 0 && !`$composer`.defaultsInvalid) {
                `$composer`.skipToGroupEnd()
                if (`default` and 16 != 0) {
                    `$dirty8` = `$dirty8` and 0xe000.inv()
                }
                if (`default` and 32 != 0) {
                    `$dirty8` = `$dirty8` and 0x70000.inv()
                }
                if (`default` and 64 != 0) {
                    `$dirty8` = `$dirty8` and 0x380000.inv()
                }
            } else {
                if (`default` and 4 != 0) {
                    // These parameters have no ties to other defaults, so they can be plainly
                    // reassigned.
                    modifier = Modifier
                }
                if (`default` and 8 != 0) {
                    enabled = true
                }
                if (`default` and 16 != 0) {
                    shape = IconButtonDefaults.getOutlinedShape(`$composer`, IconButtonDefaults.`$stable`)
                    `$dirty8` = `$dirty8` and 0xe000.inv()
                }
                if (`default` and 32 != 0) {
                    colors = IconButtonDefaults.outlinedIconToggleButtonColors(
                        `$composer`,
                        IconButtonDefaults.`$stable`,
                    )
                    `$dirty8` = `$dirty8` and 0x70000.inv()
                }
                if (`default` and 64 != 0) {
                    // Border depends on both enabled and checked, so both come first; enabled must
                    // already be resolved above.
                    border = IconButtonDefaults.outlinedIconToggleButtonBorder(
                        enabled,
                        checked,
                        `$composer`,
                        ((`$dirty8` shr 9) and 0xe) or ((`$dirty8` shl 3) and 0x70) or
                            (IconButtonDefaults.`$stable` shl 6),
                    )
                    `$dirty8` = `$dirty8` and 0x380000.inv()
                }
                if (`default` and 128 != 0) {
                    // The interaction source is created and stored only when the slot holds
                    // Composer.Empty. Later passes read back that same instance.
                    var remembered = `$composer`.rememberedValue()
                    if (remembered == Composer.Companion.Empty) {
                        remembered = MutableInteractionSource()
                        `$composer`.updateRememberedValue(remembered)
                    }
                    interactionSource = remembered as MutableInteractionSource
                }
            }
            `$composer`.endDefaults()

            // Trace start and end both check isTraceInProgress, so the events stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1260487030,
                    `$dirty8`,
                    -1,
                    "io.heap.autocapture.compose.instrumentation.Material3OutlinedIconToggleButtonHeapWrapper (HeapInstrumentation.kt:1591)",
                )
            }

            // Mask 0xfffff8e keeps the checked slot (0xe) and bits 7-27, which cover modifier
            // through content. It drops bit 0 and the onCheckedChange slot, because the button
            // receives the wrapped callback. Default flags are 0 because all values are resolved.
            OutlinedIconToggleButton(
                checked,
                ScreenshotUtils.trackAndWrapCheckedChange(
                    `$composer`,
                    InteractionType.CHANGE,
                    `$composer`.consume(HeapCompositionLocals.LocalHeapTracking),
                    onCheckedChange,
                ),
                modifier,
                enabled,
                shape,
                colors,
                border,
                interactionSource,
                content,
                `$composer`,
                `$dirty8` and 0xfffff8e,
                0,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // No slot changed and skipping is allowed, so the group's earlier output is kept.
            `$composer`.skipToGroupEnd()
        }

        // When endRestartGroup returns null, no restart is registered. Otherwise the new instance
        // holds the resolved values with the original `changed` and `default`, so omitted
        // parameters stay marked as omitted.
        val scope = `$composer`.endRestartGroup() ?: return
        scope.updateScope(
            Material3OutlinedIconToggleButtonHeapWrapperUpdate(
                checked,
                onCheckedChange,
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
