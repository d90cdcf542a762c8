/*
 * Re-runs a LeadingIconTab call on restart, with onClick wrapped by ClickTracker.wrapOnClick so
 * that taps are recorded as touch interactions. invoke builds dirty from one 3-bit slot per
 * parameter, decides whether to skip, and resolves omitted parameters inside a defaults group. It
 * then calls the tab and registers a new instance with the resolved values as the next restart.
 * Defaults bit n matches parameter n in declaration order, so selected is bit 0 and
 * interactionSource is bit 8.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LeadingIconTab
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.heap.autocapture.compose.HeapCompositionLocals
import io.heap.core.api.model.InteractionType
import io.heap.core.common.util.InteractionTracker

/**
 * Restart lambda of the Material3 LeadingIconTab wrapper that reports taps as touch interactions.
 */
@OptIn(InternalComposeApi::class)
internal class Material3LeadingIconTabHeapWrapperLambda(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val text: @Composable (() -> Unit),
    private val icon: @Composable (() -> Unit),
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val selectedContentColor: Color,
    private val unselectedContentColor: Color,
    private val interactionSource: MutableInteractionSource,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val selected = selected
        val onClick = onClick
        val text = text
        val icon = icon
        var modifier = modifier
        var enabled = enabled
        var selectedContentColor = selectedContentColor
        var unselectedContentColor = unselectedContentColor
        var interactionSource = interactionSource
        // Bit 0 is forced on. The skip mask includes bit 0 and the compared value is even, so if
        // bit 0 survives, the body runs.
        val updateChangedFlags: Int = updateChangedFlags(changed or 1)
        val defaultBits = defaults
        val startRestartGroup = composer.startRestartGroup(-2128200360)
        var dirty: Int
        // selected uses bits 1-3, and every following parameter takes the next three bits, up to
        // interactionSource at bits 25-27. In a slot, 2 means unchanged, 4 means changed and 6
        // means omitted with a fixed default. Caller-provided slots are left untouched.
        dirty = if (defaultBits and 1 != 0) {
            updateChangedFlags or 6
        } else if (updateChangedFlags and 14 == 0) {
            updateChangedFlags or if (startRestartGroup.changed(selected)) 4 else 2
        } else {
            updateChangedFlags
        }
        if (defaultBits and 2 != 0) {
            dirty = dirty or 0x30
        } else if (updateChangedFlags and 0x70 == 0) {
            dirty = dirty or if (startRestartGroup.changedInstance(onClick)) 32 else 16
        }
        if (defaultBits and 4 != 0) {
            dirty = dirty or 0x180
        } else if (updateChangedFlags and 0x380 == 0) {
            dirty = dirty or if (startRestartGroup.changedInstance(text)) 256 else 128
        }
        if (defaultBits and 8 != 0) {
            dirty = dirty or 0xc00
        } else if (updateChangedFlags and 0x1c00 == 0) {
            dirty = dirty or if (startRestartGroup.changedInstance(icon)) 2048 else 1024
        }
        if (defaultBits and 16 != 0) {
            dirty = dirty or 0x6000
        } else if (updateChangedFlags and 57344 == 0) {
            dirty = dirty or if (startRestartGroup.changed(modifier)) 16384 else 8192
        }
        if (defaultBits and 32 != 0) {
            dirty = dirty or 196608
        } else if (updateChangedFlags and 458752 == 0) {
            dirty = dirty or if (startRestartGroup.changed(enabled)) 131072 else 65536
        }
        // Omitted content colors count as unchanged (524288 here) because their default comes from
        // composition. Their slots are cleared after resolution.
        if (updateChangedFlags and 3670016 == 0) {
            dirty = dirty or if (defaultBits and 64 == 0 && startRestartGroup.changed(
                    selectedContentColor.value.toLong()
                )
            ) {
                1048576
            } else {
                524288
            }
        }
        if (updateChangedFlags and 29360128 == 0) {
            dirty = dirty or if (defaultBits and 128 == 0 && startRestartGroup.changed(
                    unselectedContentColor.value.toLong()
                )
            ) {
                8388608
            } else {
                4194304
            }
        }
        if (defaultBits and 256 != 0) {
            dirty = dirty or 100663296
        } else if (updateChangedFlags and 234881024 == 0) {
            dirty = dirty or if (startRestartGroup.changed(interactionSource)) 67108864 else 33554432
        }
        // 38347922 is the sum of the nine unchanged values, 2, 16, 128, up to 33554432. Skipping
        // happens only when every slot is unchanged and the composer is skipping.
        if (dirty and 0xb6db6db != 38347922 || !startRestartGroup.skipping) {
            startRestartGroup.startDefaults()
            // A forced restart with valid defaults skips the defaults group and keeps this
            // instance's values. Only the two color slots are zeroed, because those colors came
            // from composition.
            if (updateChangedFlags and 1 != 0 && !startRestartGroup.defaultsInvalid) {
                startRestartGroup.skipToGroupEnd()
                if (defaultBits and 64 != 0) {
                    dirty = dirty and 3670016.inv()
                }
                if (defaultBits and 128 != 0) {
                    dirty = dirty and 29360128.inv()
                }
            } else {
                if (defaultBits and 16 != 0) {
                    modifier = Modifier
                }
                if (defaultBits and 32 != 0) {
                    enabled = true
                }
                if (defaultBits and 64 != 0) {
                    // The selected color is read from LocalContentColor at this point in the tree,
                    // and its slot is cleared.
                    selectedContentColor = startRestartGroup.consume(LocalContentColor)
                    dirty = dirty and 3670016.inv()
                }
                if (defaultBits and 128 != 0) {
                    dirty = dirty and 29360128.inv()
                    unselectedContentColor = selectedContentColor
                }
                if (defaultBits and 256 != 0) {
                    // The first composition finds Composer.Empty, so it stores a new source. Later
                    // compositions reuse the same stored instance.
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
                    -2128200360,
                    dirty,
                    -1,
                    "io.heap.autocapture.compose.instrumentation.Material3LeadingIconTabHeapWrapper (HeapInstrumentation.kt:2318)"
                )
            }
            // The tab receives dirty and 0xfffff8e. This clears bit 0 and onClick's slot (bits
            // 4-6), since the wrapped lambda is a new value, and keeps selected's bits 1-3 and the
            // seven slots above onClick.
            val interactionTracker: InteractionTracker = ClickTracker.interactionTracker
            // Wraps onClick so that taps are captured as touch interactions.
            LeadingIconTab(
                selected, ClickTracker.wrapOnClick(
                    startRestartGroup, false, InteractionType.TOUCH,
                    startRestartGroup.consume(HeapCompositionLocals.LocalCaptureFlag), onClick
                ), text, icon, modifier, enabled, selectedContentColor, unselectedContentColor, interactionSource,
                startRestartGroup, dirty and 0xfffff8e, 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            startRestartGroup.skipToGroupEnd()
        }
        // The restart instance receives the already resolved colors, modifier and source together
        // with the same defaults mask.
        val restartScope: ScopeUpdateScope? = startRestartGroup.endRestartGroup()
        restartScope?.updateScope(
            Material3LeadingIconTabHeapWrapperLambda(
                selected,
                onClick,
                text,
                icon,
                modifier,
                enabled,
                selectedContentColor,
                unselectedContentColor,
                interactionSource,
                updateChangedFlags,
                defaultBits
            )
        )
    }
}
