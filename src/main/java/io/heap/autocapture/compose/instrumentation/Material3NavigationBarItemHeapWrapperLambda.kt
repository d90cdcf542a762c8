/*
 * Re-runs a NavigationBarItem call, made inside a RowScope, whenever its restart scope is
 * invalidated. onClick is passed through ClickTracker.wrapOnClick so that taps are reported as
 * touch interactions. invoke packs changed flags for the receiver and the nine parameters into
 * dirty and skips when all are unchanged. Otherwise it resolves the omitted parameters in a
 * defaults group and calls the item with the stored scope as receiver. A new instance with the
 * resolved values is registered as the next restart. Dirty slots count the receiver first, while
 * defaults bits do not.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import io.heap.autocapture.compose.HeapCompositionLocals
import io.heap.core.api.model.InteractionType
import io.heap.core.common.util.InteractionTracker

/**
 * Restart lambda of the Material3 NavigationBarItem wrapper that reports taps as touch interactions.
 */
@OptIn(InternalComposeApi::class)
internal class Material3NavigationBarItemHeapWrapperLambda(
    private val rowScope: RowScope,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val icon: @Composable (() -> Unit),
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val label: @Composable (() -> Unit)?,
    private val alwaysShowLabel: Boolean,
    private val colors: NavigationBarItemColors,
    private val interactionSource: MutableInteractionSource,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val scope = rowScope
        val selected = selected
        val onClick = onClick
        val icon = icon
        var modifier = modifier
        var enabled = enabled
        var label = label
        var alwaysShowLabel = alwaysShowLabel
        var colors = colors
        var interactionSource = interactionSource
        // Forcing bit 0 here means the skip check below fails whenever that bit survives, because
        // the mask keeps bit 0 and the target value is even.
        val updateChangedFlags: Int = updateChangedFlags(changed or 1)
        val defaultBits = defaults
        val startRestartGroup = composer.startRestartGroup(-677398292)
        // The receiver takes dirty bits 1-3, so selected uses bits 4-6 and onClick bits 7-9, each
        // parameter sitting one slot above its defaults bit. For example, defaults bit 1 (onClick)
        // matches dirty 0x380. In a slot, 2 means unchanged, 4 changed and 6 omitted.
        var dirty: Int
        // The receiver's default bit is the highest bit of the defaults mask.
        dirty = if (defaultBits and Int.MIN_VALUE != 0) {
            updateChangedFlags or 6
        } else if (updateChangedFlags and 14 == 0) {
            updateChangedFlags or if (startRestartGroup.changed(scope)) 4 else 2
        } else {
            updateChangedFlags
        }
        if (defaultBits and 1 != 0) {
            dirty = dirty or 0x30
        } else if (updateChangedFlags and 0x70 == 0) {
            dirty = dirty or if (startRestartGroup.changed(selected)) 32 else 16
        }
        if (defaultBits and 2 != 0) {
            dirty = dirty or 0x180
        } else if (updateChangedFlags and 0x380 == 0) {
            dirty = dirty or if (startRestartGroup.changedInstance(onClick)) 256 else 128
        }
        if (defaultBits and 4 != 0) {
            dirty = dirty or 0xc00
        } else if (updateChangedFlags and 0x1c00 == 0) {
            dirty = dirty or if (startRestartGroup.changedInstance(icon)) 2048 else 1024
        }
        if (defaultBits and 8 != 0) {
            dirty = dirty or 0x6000
        } else if (updateChangedFlags and 57344 == 0) {
            dirty = dirty or if (startRestartGroup.changed(modifier)) 16384 else 8192
        }
        if (defaultBits and 16 != 0) {
            dirty = dirty or 196608
        } else if (updateChangedFlags and 458752 == 0) {
            dirty = dirty or if (startRestartGroup.changed(enabled)) 131072 else 65536
        }
        if (defaultBits and 32 != 0) {
            dirty = dirty or 1572864
        } else if (updateChangedFlags and 3670016 == 0) {
            dirty = dirty or if (startRestartGroup.changedInstance(label)) 1048576 else 524288
        }
        if (defaultBits and 64 != 0) {
            dirty = dirty or 12582912
        } else if (updateChangedFlags and 29360128 == 0) {
            dirty = dirty or if (startRestartGroup.changed(alwaysShowLabel)) 8388608 else 4194304
        }
        // Omitted colors report unchanged (33554432) because the default is built in composition.
        // The slot is zeroed after resolution.
        if (updateChangedFlags and 234881024 == 0) {
            dirty = dirty or if (defaultBits and 128 == 0 && startRestartGroup.changed(colors)) {
                67108864
            } else {
                33554432
            }
        }
        // An omitted source gets 805306368, which is 268435456 plus 536870912, both low bits of
        // its slot at bits 28-30.
        if (defaultBits and 256 != 0) {
            dirty = dirty or 805306368
        } else if (updateChangedFlags and 1879048192 == 0) {
            dirty = dirty or if (startRestartGroup.changed(interactionSource)) 536870912 else 268435456
        }
        // 306783378 is the sum of the ten unchanged values, 2, 16, 128, up to 268435456. The body
        // is skipped only when all ten match and the composer is skipping.
        if (dirty and 0x5b6db6db != 306783378 || !startRestartGroup.skipping) {
            startRestartGroup.startDefaults()
            // On a forced restart with valid defaults, the defaults group is skipped and the
            // stored values stay. Only the colors slot is cleared, since colors came from
            // composition.
            if (updateChangedFlags and 1 != 0 && !startRestartGroup.defaultsInvalid) {
                startRestartGroup.skipToGroupEnd()
                if (defaultBits and 128 != 0) {
                    dirty = dirty and 234881024.inv()
                }
            } else {
                // Fixed defaults are plain assignments. colors is the only default read from
                // composition.
                if (defaultBits and 8 != 0) {
                    modifier = Modifier
                }
                if (defaultBits and 16 != 0) {
                    enabled = true
                }
                if (defaultBits and 32 != 0) {
                    label = null
                }
                if (defaultBits and 64 != 0) {
                    alwaysShowLabel = true
                }
                if (defaultBits and 128 != 0) {
                    colors = NavigationBarItemDefaults.colors(
                        startRestartGroup,
                        NavigationBarItemDefaults.`$stable`
                    )
                    dirty = dirty and 234881024.inv()
                }
                // The remembered source is created once when the slot holds Composer.Empty, and is
                // returned unchanged on later compositions.
                if (defaultBits and 256 != 0) {
                    var rememberedSource = startRestartGroup.rememberedValue()
                    if (rememberedSource === Composer.Empty) {
                        rememberedSource = MutableInteractionSource()
                        startRestartGroup.updateRememberedValue(rememberedSource)
                    }
                    interactionSource = rememberedSource as MutableInteractionSource
                }
            }
            startRestartGroup.endDefaults()
            if (isTraceInProgress()) {
                traceEventStart(
                    -677398292,
                    dirty,
                    -1,
                    "io.heap.autocapture.compose.instrumentation.Material3NavigationBarItemHeapWrapper (HeapInstrumentation.kt:2409)"
                )
            }
            // The item receives dirty and 0x7ffffc7e. This clears bit 0 and onClick's slot (bits
            // 7-9), because the wrapped lambda differs from onClick, and keeps the scope and
            // selected slots below it and the seven slots above it.
            val interactionTracker: InteractionTracker = ClickTracker.interactionTracker
            // NavigationBarItem is a RowScope extension, so it is called with the receiver
            // captured when this instance was built.
            with(scope) {
                // Wraps onClick so that taps are captured as touch interactions.
                NavigationBarItem(
                    selected,
                    ClickTracker.wrapOnClick(
                        startRestartGroup,
                        false,
                        InteractionType.TOUCH,
                        startRestartGroup.consume(HeapCompositionLocals.LocalCaptureFlag),
                        onClick
                    ),
                    icon,
                    modifier,
                    enabled,
                    label,
                    alwaysShowLabel,
                    colors,
                    interactionSource,
                    startRestartGroup,
                    dirty and 0x7ffffc7e,
                    0
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            startRestartGroup.skipToGroupEnd()
        }
        // The restart instance keeps the same scope, the resolved values and the original defaults
        // mask.
        val restartScope: ScopeUpdateScope? = startRestartGroup.endRestartGroup()
        restartScope?.updateScope(
            Material3NavigationBarItemHeapWrapperLambda(
                scope,
                selected,
                onClick,
                icon,
                modifier,
                enabled,
                label,
                alwaysShowLabel,
                colors,
                interactionSource,
                updateChangedFlags,
                defaultBits
            )
        )
    }
}
