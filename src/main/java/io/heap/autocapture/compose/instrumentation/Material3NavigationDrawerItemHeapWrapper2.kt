/*
 * Draws a Material 3 NavigationDrawerItem whose click handler first goes through
 * ClickTracker.trackClick, while keeping the skip and default-argument handling of a restartable
 * composable. The constructor captures the nine item arguments and two bit sets. `$changed` gives
 * each argument a 3-bit slot, and `$default` gives each argument one bit that is set when the
 * caller omitted it. invoke builds a dirty mask from these bits and from composer comparisons,
 * then either skips the group or resolves defaults and draws the item. It then registers a new
 * copy of itself as the restart scope, and startRestartGroup/endRestartGroup and
 * startDefaults/endDefaults must stay paired.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import io.heap.autocapture.compose.HeapCompositionLocals
import io.heap.autocapture.compose.instrumentation.ClickTracker
import io.heap.core.api.model.InteractionType
import io.heap.core.common.util.InteractionTracker

/**
 * Restartable body of the instrumented NavigationDrawerItem, re-run by the recomposer
 * with the captured arguments.
 */
@OptIn(ComposeCompilerApi::class, InternalComposeApi::class)
internal class Material3NavigationDrawerItemHeapWrapper2(
    private val label: Function2<Composer, Int, Unit>,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val icon: Function2<Composer, Int, Unit>?,
    private val badge: Function2<Composer, Int, Unit>?,
    private val shape: Shape,
    private val colors: NavigationDrawerItemColors,
    private val interactionSource: MutableInteractionSource,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(`$composer`: Composer, `$changed`: Int) {
    var label = this@Material3NavigationDrawerItemHeapWrapper2.label
    val selected = this@Material3NavigationDrawerItemHeapWrapper2.selected
    val onClick = this@Material3NavigationDrawerItemHeapWrapper2.onClick
    var modifier = this@Material3NavigationDrawerItemHeapWrapper2.modifier
    var icon = this@Material3NavigationDrawerItemHeapWrapper2.icon
    var badge = this@Material3NavigationDrawerItemHeapWrapper2.badge
    var shape = this@Material3NavigationDrawerItemHeapWrapper2.shape
    var colors = this@Material3NavigationDrawerItemHeapWrapper2.colors
    var interactionSource = this@Material3NavigationDrawerItemHeapWrapper2.interactionSource
    // Bit 0 is forced on, and the later defaults check reads it to decide whether values resolved
    // in an earlier run can be kept.
    val `$changed` = updateChangedFlags(this@Material3NavigationDrawerItemHeapWrapper2.`$changed` or 1)
    // Bits in argument order: label 1, selected 2, onClick 4, modifier 8, icon 16, badge 32, shape
    // 64, colors 128, interactionSource 256.
    val `$dirty0` = this@Material3NavigationDrawerItemHeapWrapper2.`$default`
    val `$composer` = `$composer`.startRestartGroup(1985391151)
    var `$dirty` = `$changed`
    // Slot n covers bits 3n+1 to 3n+3, so slot 0 is mask 14. An omitted argument gets 6 and is
    // never compared. A slot the caller left empty becomes 4 if changedInstance reports a change
    // and 2 if it does not.
    if (`$dirty0` and 1 != 0) {
      `$dirty` = `$dirty` or 6
    } else if (`$changed` and 14 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changedInstance(label)) 4 else 2
    }
    if (`$dirty0` and 2 != 0) {
      `$dirty` = `$dirty` or 48
    } else if (`$changed` and 112 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(selected)) 32 else 16
    }
    if (`$dirty0` and 4 != 0) {
      `$dirty` = `$dirty` or 384
    } else if (`$changed` and 896 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changedInstance(onClick)) 256 else 128
    }
    if (`$dirty0` and 8 != 0) {
      `$dirty` = `$dirty` or 3072
    } else if (`$changed` and 7168 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(modifier)) 2048 else 1024
    }
    if (`$dirty0` and 16 != 0) {
      `$dirty` = `$dirty` or 24576
    } else if (`$changed` and 57344 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changedInstance(icon)) 16384 else 8192
    }
    if (`$dirty0` and 32 != 0) {
      `$dirty` = `$dirty` or 196608
    } else if (`$changed` and 458752 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changedInstance(badge)) 131072 else 65536
    }
    // Shape and colors are not preset when omitted. They are compared only when supplied and are
    // otherwise recorded as unchanged: 524288 is the value 2 shifted into slot 6, bits 19 to 21.
    if (`$changed` and 3670016 == 0) {
      `$dirty` = `$dirty` or if (`$dirty0` and 64 == 0 && `$composer`.changed(shape)) 1048576
          else 524288
    }
    if (`$changed` and 29360128 == 0) {
      `$dirty` = `$dirty` or if (`$dirty0` and 128 == 0 && `$composer`.changed(colors)) 8388608
          else 4194304
    }
    if (`$dirty0` and 256 != 0) {
      `$dirty` = `$dirty` or 100663296
    } else if (`$changed` and 234881024 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(interactionSource)) 67108864 else 33554432
    }
    // The mask keeps bit 0 plus the 2 and 8 positions of all nine slots. Skipping needs bit 0
    // clear and each slot at 2 without 8. Example: a changed selected puts 32 instead of 16 in
    // slot 1, the masked value misses 16, and the body runs.
    if (`$dirty` and 191739611 != 38347922 || !`$composer`.skipping) {
      `$composer`.startDefaults()
      // If the defaults from a previous run are still valid, they are skipped and the captured
      // values are kept. The shape and colors slots are still cleared; -29360129 is the bitwise
      // inverse of 29360128.
      if (`$changed` and 1 != 0 && !`$composer`.defaultsInvalid) {
        `$composer`.skipToGroupEnd()
        if (`$dirty0` and 64 != 0) {
          `$dirty` = `$dirty` and 3670016.inv()
        }
        if (`$dirty0` and 128 != 0) {
          `$dirty` = `$dirty` and -29360129
        }
      } else {
        // Each omitted argument receives its default inside the defaults group. The slots for
        // shape and colors are zeroed after assignment because those values were never compared.
        if (`$dirty0` and 8 != 0) {
          modifier = Modifier
        }
        if (`$dirty0` and 16 != 0) {
          icon = null
        }
        if (`$dirty0` and 32 != 0) {
          badge = null
        }
        if (`$dirty0` and 64 != 0) {
          shape = CircleShape
          `$dirty` = `$dirty` and 3670016.inv()
        }
        if (`$dirty0` and 128 != 0) {
          colors = NavigationDrawerItemDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
              `$composer`, NavigationDrawerItemDefaults.`$stable` shl 24, 255)
          `$dirty` = `$dirty` and -29360129
        }
        if (`$dirty0` and 256 != 0) {
          // The composer stores the interaction source the first time, so later runs of this group
          // reuse the same instance.
          var remembered = `$composer`.rememberedValue()
          if (remembered == Composer.Companion.Empty) {
            remembered = MutableInteractionSource()
            `$composer`.updateRememberedValue(remembered)
          }
          interactionSource = remembered as MutableInteractionSource
        }
      }
      `$composer`.endDefaults()
      // Tracing runs only while a trace is recording, and it uses the same key as the restart
      // group.
      if (isTraceInProgress()) {
        traceEventStart(1985391151, `$dirty`, -1,
            "io.heap.autocapture.compose.instrumentation.Material3NavigationDrawerItemHeapWrapper (HeapInstrumentation.kt:2462)")
      }
      val interactionTracker: InteractionTracker =
          ClickTracker.interactionTracker
      // onClick becomes the lambda that ClickTracker.trackClick builds from the original handler,
      // TOUCH and the touchEnabled composition local. The mask 268434558 keeps bits 1 to 27 but
      // clears bit 0 and the onClick slot (bits 7 to 9), because the item receives a different
      // lambda from the one that was compared.
      NavigationDrawerItem(
          label = label,
          selected = selected,
          onClick = ClickTracker.trackClick(
            `$composer`,
            false,
            InteractionType.TOUCH,
            `$composer`.consume(HeapCompositionLocals.touchEnabled),
            onClick,
          ),
          modifier = modifier,
          icon = icon,
          badge = badge,
          shape = shape,
          colors = colors,
          interactionSource = interactionSource,
          `$composer`,
          `$dirty` and 268434558,
          0,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
    // If a scope is returned, it receives a wrapper with the resolved arguments, `$changed` with
    // bit 0 set, and the original default bits, so a restart decides again whether to reuse the
    // defaults.
    val endRestartGroup = `$composer`.endRestartGroup()
    if (endRestartGroup != null) endRestartGroup.updateScope(
      Material3NavigationDrawerItemHeapWrapper2(label, selected, onClick, modifier, icon, badge, shape,
          colors, interactionSource, `$changed`, `$dirty0`)
    )
  }
}
