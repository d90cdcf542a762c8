/*
 * Draws a Material 3 NavigationRailItem whose click handler is first wrapped by
 * ClickTracker.trackClick, using restartable skip and default logic. The constructor captures nine
 * arguments, a per-argument 3-bit `$changed` set and a `$default` bit set marking omitted
 * arguments. invoke merges these into a dirty mask, fills in omitted values, and calls
 * NavigationRailItem with the tracked handler. It then hands the composer a fresh wrapper for
 * later restarts. Only colors defers its comparison when omitted; every other omitted argument is
 * simply marked unchanged.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemColors
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.heap.autocapture.compose.HeapCompositionLocals
import io.heap.autocapture.compose.instrumentation.ClickTracker
import io.heap.core.api.model.InteractionType
import io.heap.core.common.util.InteractionTracker

/**
 * Restartable body of the instrumented NavigationRailItem, re-run by the recomposer
 * with the captured arguments.
 */
@OptIn(ComposeCompilerApi::class, InternalComposeApi::class)
internal class Material3NavigationRailItemHeapWrapper2(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val icon: Function2<Composer, Int, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val label: Function2<Composer, Int, Unit>?,
    private val alwaysShowLabel: Boolean,
    private val colors: NavigationRailItemColors,
    private val interactionSource: MutableInteractionSource,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(`$composer`: Composer, `$changed`: Int) {
    val selected = this@Material3NavigationRailItemHeapWrapper2.selected
    val onClick = this@Material3NavigationRailItemHeapWrapper2.onClick
    val icon = this@Material3NavigationRailItemHeapWrapper2.icon
    var modifier = this@Material3NavigationRailItemHeapWrapper2.modifier
    var enabled = this@Material3NavigationRailItemHeapWrapper2.enabled
    var label = this@Material3NavigationRailItemHeapWrapper2.label
    var alwaysShowLabel = this@Material3NavigationRailItemHeapWrapper2.alwaysShowLabel
    var colors = this@Material3NavigationRailItemHeapWrapper2.colors
    var interactionSource = this@Material3NavigationRailItemHeapWrapper2.interactionSource
    // Bit 0 is set here so that, on a restart, the defaults branch can keep previously resolved
    // values.
    val `$changed` = updateChangedFlags(this@Material3NavigationRailItemHeapWrapper2.`$changed` or 1)
    // Bits in argument order: selected 1, onClick 2, icon 4, modifier 8, enabled 16, label 32,
    // alwaysShowLabel 64, colors 128, interactionSource 256.
    val `$dirty0` = this@Material3NavigationRailItemHeapWrapper2.`$default`
    val `$composer` = `$composer`.startRestartGroup(214939096)
    var `$dirty` = `$changed`
    // An omitted argument fills its slot with 6, its 2 and 4 values together. A supplied argument
    // whose slot the caller left at zero is compared: changed for values, changedInstance for
    // lambdas.
    if (`$dirty0` and 1 != 0) {
      `$dirty` = `$dirty` or 6
    } else if (`$changed` and 14 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(selected)) 4 else 2
    }
    if (`$dirty0` and 2 != 0) {
      `$dirty` = `$dirty` or 48
    } else if (`$changed` and 112 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changedInstance(onClick)) 32 else 16
    }
    if (`$dirty0` and 4 != 0) {
      `$dirty` = `$dirty` or 384
    } else if (`$changed` and 896 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changedInstance(icon)) 256 else 128
    }
    if (`$dirty0` and 8 != 0) {
      `$dirty` = `$dirty` or 3072
    } else if (`$changed` and 7168 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(modifier)) 2048 else 1024
    }
    if (`$dirty0` and 16 != 0) {
      `$dirty` = `$dirty` or 24576
    } else if (`$changed` and 57344 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(enabled)) 16384 else 8192
    }
    if (`$dirty0` and 32 != 0) {
      `$dirty` = `$dirty` or 196608
    } else if (`$changed` and 458752 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changedInstance(label)) 131072 else 65536
    }
    if (`$dirty0` and 64 != 0) {
      `$dirty` = `$dirty` or 1572864
    } else if (`$changed` and 3670016 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(alwaysShowLabel)) 1048576 else 524288
    }
    // Colors is compared only when the caller supplied it. An omitted colors is recorded as
    // unchanged with 4194304, the value 2 in slot 7, bits 22 to 24.
    if (`$changed` and 29360128 == 0) {
      `$dirty` = `$dirty` or if (`$dirty0` and 128 == 0 && `$composer`.changed(colors)) 8388608
          else 4194304
    }
    if (`$dirty0` and 256 != 0) {
      `$dirty` = `$dirty` or 100663296
    } else if (`$changed` and 234881024 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(interactionSource)) 67108864 else 33554432
    }
    // Skipping requires bit 0 clear and every slot showing 2 without 8. Example: enabled switching
    // from true to false stores 16384 instead of 8192 in slot 4, the comparison fails, and the
    // item is redrawn.
    if (`$dirty` and 191739611 != 38347922 || !`$composer`.skipping) {
      `$composer`.startDefaults()
      // With valid earlier defaults, only the colors slot is zeroed. -29360129 equals the inverse
      // of 29360128, bits 21 to 23.
      if (`$changed` and 1 != 0 && !`$composer`.defaultsInvalid) {
        `$composer`.skipToGroupEnd()
        if (`$dirty0` and 128 != 0) {
          `$dirty` = `$dirty` and -29360129
        }
      } else {
        // Omitted values: Modifier, enabled true, no label, alwaysShowLabel true, rail default
        // colors, and a remembered interaction source. The colors slot is zeroed because its value
        // was never compared.
        if (`$dirty0` and 8 != 0) {
          modifier = Modifier
        }
        if (`$dirty0` and 16 != 0) {
          enabled = true
        }
        if (`$dirty0` and 32 != 0) {
          label = null
        }
        if (`$dirty0` and 64 != 0) {
          alwaysShowLabel = true
        }
        if (`$dirty0` and 128 != 0) {
          colors = NavigationRailItemDefaults.colors(`$composer`, NavigationRailItemDefaults.`$stable`)
          `$dirty` = `$dirty` and -29360129
        }
        if (`$dirty0` and 256 != 0) {
          // The first run stores a new MutableInteractionSource in the composer, and later runs
          // read back that same object.
          var remembered = `$composer`.rememberedValue()
          if (remembered == Composer.Companion.Empty) {
            remembered = MutableInteractionSource()
            `$composer`.updateRememberedValue(remembered)
          }
          interactionSource = remembered as MutableInteractionSource
        }
      }
      `$composer`.endDefaults()
      // Trace events bracket the item call only while tracing is active.
      if (isTraceInProgress()) {
        traceEventStart(214939096, `$dirty`, -1,
            "io.heap.autocapture.compose.instrumentation.Material3NavigationRailItemHeapWrapper (HeapInstrumentation.kt:2355)")
      }
      val interactionTracker: InteractionTracker =
          ClickTracker.interactionTracker
      // The tracked onClick comes from trackClick with TOUCH and the touchEnabled local. The mask
      // 268435342 drops bit 0 and the onClick slot (bits 4 to 6), because the item gets a new
      // lambda, and it passes the other slots through.
      NavigationRailItem(
          selected = selected,
          onClick = ClickTracker.trackClick(
            `$composer`,
            false,
            InteractionType.TOUCH,
            `$composer`.consume(HeapCompositionLocals.touchEnabled),
            onClick,
          ),
          icon = icon,
          modifier = modifier,
          enabled = enabled,
          label = label,
          alwaysShowLabel = alwaysShowLabel,
          colors = colors,
          interactionSource = interactionSource,
          `$composer`,
          `$dirty` and 268435342,
          0,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
    // The restart wrapper carries the resolved arguments together with the unchanged default bits.
    // For example, a defaulted colors keeps bit 128 set, so its slot is cleared again on the next
    // run.
    val endRestartGroup = `$composer`.endRestartGroup()
    if (endRestartGroup != null) endRestartGroup.updateScope(
      Material3NavigationRailItemHeapWrapper2(selected, onClick, icon, modifier, enabled, label,
          alwaysShowLabel, colors, interactionSource, `$changed`, `$dirty0`)
    )
  }
}
