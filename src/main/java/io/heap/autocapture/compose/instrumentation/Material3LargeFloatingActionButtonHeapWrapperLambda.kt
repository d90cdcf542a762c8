/*
 * Re-runs a LargeFloatingActionButton call whenever its restart scope is invalidated, passing
 * onClick through ClickTracker.wrapOnClick so that taps are recorded. invoke first packs a 3-bit
 * changed slot for each parameter into dirty. It then either skips the group, or resolves the
 * parameters flagged in defaults and calls the button. Each run ends by handing the restart scope
 * a fresh instance that holds the resolved values, so the next restart begins from what this run
 * used. The composer calls must keep the order shown: restart group, defaults group, body, end.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.contentColorFor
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
import androidx.compose.ui.graphics.Shape
import io.heap.autocapture.compose.HeapCompositionLocals
import io.heap.core.api.model.InteractionType
import io.heap.core.common.util.InteractionTracker

/**
 * Restart lambda of the Material3 LargeFloatingActionButton wrapper that reports taps as touch interactions.
 */
@OptIn(InternalComposeApi::class)
internal class Material3LargeFloatingActionButtonHeapWrapperLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val elevation: FloatingActionButtonElevation,
    private val interactionSource: MutableInteractionSource,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * changed holds the caller's per-parameter flags. defaults has bit n set when parameter n was
     * omitted (modifier is bit 1, shape bit 2, and so on up to content at bit 7). Locals that a
     * default may replace are var.
     */
    override fun invoke(composer: Composer, i: Int) {
        val onClick = onClick
        var modifier = modifier
        var shape = shape
        var containerColor = containerColor
        var contentColor = contentColor
        var elevation = elevation
        var interactionSource = interactionSource
        val content = content
        // Bit 0 is set before updateChangedFlags. The skip mask below includes bit 0, while the
        // value it is compared with is even, so a surviving bit 0 makes the body run.
        val updateChangedFlags: Int = updateChangedFlags(changed or 1)
        val defaultBits = defaults
        val startRestartGroup = composer.startRestartGroup(-395290733)
        var dirty: Int
        // onClick's slot is bits 1-3 (mask 14) and modifier's is bits 4-6 (0x70), with each later
        // parameter taking the next three bits. In a slot, 2 means unchanged, 4 means changed and
        // 6 means omitted. A slot the caller already filled is kept.
        dirty = if (defaultBits and 1 != 0) {
            updateChangedFlags or 6
        } else if (updateChangedFlags and 14 == 0) {
            updateChangedFlags or if (startRestartGroup.changedInstance(onClick)) 4 else 2
        } else {
            updateChangedFlags
        }
        if (defaultBits and 2 != 0) {
            dirty = dirty or 0x30
        } else if (updateChangedFlags and 0x70 == 0) {
            dirty = dirty or if (startRestartGroup.changed(modifier)) 32 else 16
        }
        // Defaults that need composition (shape, both colors, elevation) report unchanged when
        // omitted, for example 128 here. Their slot is cleared once the default is resolved.
        if (updateChangedFlags and 0x380 == 0) {
            dirty = dirty or if (defaultBits and 4 == 0 && startRestartGroup.changed(shape)) {
                256
            } else {
                128
            }
        }
        if (updateChangedFlags and 0x1c00 == 0) {
            dirty = dirty or if (defaultBits and 8 == 0 && startRestartGroup.changed(containerColor.value.toLong())) {
                2048
            } else {
                1024
            }
        }
        if (updateChangedFlags and 0xe000 == 0) {
            dirty = dirty or if (defaultBits and 16 == 0 && startRestartGroup.changed(contentColor.value.toLong())) {
                16384
            } else {
                8192
            }
        }
        if (updateChangedFlags and 0x70000 == 0) {
            dirty = dirty or if (defaultBits and 32 == 0 && startRestartGroup.changed(elevation)) {
                131072
            } else {
                65536
            }
        }
        if (defaultBits and 64 != 0) {
            dirty = dirty or 1572864
        } else if (updateChangedFlags and 0x380000 == 0) {
            dirty = dirty or if (startRestartGroup.changed(interactionSource)) 1048576 else 524288
        }
        if (defaultBits and 128 != 0) {
            dirty = dirty or 12582912
        } else if (updateChangedFlags and 0x1c00000 == 0) {
            dirty = dirty or if (startRestartGroup.changedInstance(content)) 8388608 else 4194304
        }
        // 4793490 is 2+16+128+1024+8192+65536+524288+4194304, the sum of all eight unchanged
        // values. The body is skipped only when every slot says unchanged and the composer is
        // skipping.
        if (dirty and 0x16db6db != 4793490 || !startRestartGroup.skipping) {
            startRestartGroup.startDefaults()
            // On a forced restart with valid defaults, the defaults group is skipped and the
            // values this instance holds are used as they are. The slots of computed defaults are
            // zeroed because the caller did not supply those values.
            if (updateChangedFlags and 1 != 0 && !startRestartGroup.defaultsInvalid) {
                startRestartGroup.skipToGroupEnd()
                if (defaultBits and 4 != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if (defaultBits and 8 != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if (defaultBits and 16 != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if (defaultBits and 32 != 0) {
                    dirty = dirty and 0x70000.inv()
                }
            } else {
                // Each omitted parameter gets its Material3 default. Shape, colors and elevation
                // read the theme through the composer, and their slots are set to 0 so that they
                // are not treated as known-unchanged.
                if (defaultBits and 2 != 0) {
                    modifier = Modifier
                }
                if (defaultBits and 4 != 0) {
                    shape = FloatingActionButtonDefaults.getLargeShape(
                        startRestartGroup,
                        FloatingActionButtonDefaults.`$stable`
                    )
                    dirty = dirty and 0x380.inv()
                }
                if (defaultBits and 8 != 0) {
                    containerColor = FloatingActionButtonDefaults.getContainerColor(
                        startRestartGroup,
                        FloatingActionButtonDefaults.`$stable`
                    )
                    dirty = dirty and 0x1c00.inv()
                }
                if (defaultBits and 16 != 0) {
                    // The shift moves containerColor's slot (bits 10-12) into the first-parameter
                    // slot. For example, a dirty holding 2048 gives 2048 shr 9 = 4, and 4 and 14 =
                    // 4. containerColor must therefore be resolved first, and its slot is already
                    // 0 when it was itself defaulted.
                    contentColor = contentColorFor(
                        containerColor,
                        startRestartGroup,
                        dirty shr 9 and 14
                    )
                    dirty = dirty and 0xe000.inv()
                }
                if (defaultBits and 32 != 0) {
                    elevation = FloatingActionButtonDefaults.elevation(
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        startRestartGroup,
                        FloatingActionButtonDefaults.`$stable` shl 12,
                        15
                    )
                    dirty = dirty and 0x70000.inv()
                }
                if (defaultBits and 64 != 0) {
                    // The source is kept in the slot table. Composer.Empty on the first
                    // composition creates and stores a new one, and later compositions get the
                    // same instance back.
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
                    -395290733,
                    dirty,
                    -1,
                    "io.heap.autocapture.compose.instrumentation.Material3LargeFloatingActionButtonHeapWrapper (HeapInstrumentation.kt:1731)"
                )
            }
            // The button receives dirty and 0x1fffff0. This drops bit 0 and onClick's slot,
            // because the wrapped lambda is a different value from onClick, and keeps the other
            // seven slots.
            val interactionTracker: InteractionTracker = ClickTracker.interactionTracker
            // Wraps onClick so that taps are captured as touch interactions.
            LargeFloatingActionButton(
                ClickTracker.wrapOnClick(
                    startRestartGroup, false, InteractionType.TOUCH,
                    startRestartGroup.consume(HeapCompositionLocals.LocalCaptureFlag), onClick
                ), modifier, shape, containerColor, contentColor, elevation, interactionSource, content, startRestartGroup,
                dirty and 0x1fffff0,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            startRestartGroup.skipToGroupEnd()
        }
        // When a scope is returned, the instance given to it carries the resolved values and the
        // same defaults mask. This is what runs on the next restart.
        val restartScope: ScopeUpdateScope? = startRestartGroup.endRestartGroup()
        restartScope?.updateScope(
            Material3LargeFloatingActionButtonHeapWrapperLambda(
                onClick,
                modifier,
                shape,
                containerColor,
                contentColor,
                elevation,
                interactionSource,
                content,
                updateChangedFlags,
                defaultBits
            )
        )
    }
}
