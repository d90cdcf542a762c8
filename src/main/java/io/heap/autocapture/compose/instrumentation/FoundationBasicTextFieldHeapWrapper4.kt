/*
 * Renders a BasicTextField for a call site, filling in defaulted arguments and routing value edits
 * through Heap's change tracking. Each instance holds every BasicTextField argument plus a bit
 * mask. Invoking it as a composable lambda first swaps each masked argument for its default. It
 * then reads whether Heap is enabled and calls BasicTextField with onValueChange replaced by a
 * ClickTracker wrapper around the caller's callback. singleLine must be resolved before maxLines.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import io.heap.autocapture.compose.HeapCompositionLocals
import io.heap.core.api.model.InteractionType

/**
 * Wrapper for BasicTextField with Heap tracking.
 */
internal class FoundationBasicTextFieldHeapWrapper4(
  private val value: TextFieldValue,
  private val onValueChange: (TextFieldValue) -> Unit,
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val readOnly: Boolean,
  private val textStyle: TextStyle,
  private val keyboardOptions: KeyboardOptions,
  private val keyboardActions: KeyboardActions,
  private val singleLine: Boolean,
  private val maxLines: Int,
  private val minLines: Int,
  private val visualTransformation: VisualTransformation,
  private val onTextLayout: ((TextLayoutResult) -> Unit),
  private val interactionSource: MutableInteractionSource?,
  private val cursorBrush: Brush,
  private val decorationBox: @Composable ((@Composable () -> Unit) -> Unit),
  private val defaultMask: Int,
) : @Composable () -> Unit {
  /**
   * Runs on every composition of the instance, so the defaults and the wrapped callback are
   * rebuilt each time from the stored arguments.
   */
  @Composable
  override fun invoke() {
    // Parameters whose bit is set in defaultMask take BasicTextField's default value.
    @Suppress("NAME_SHADOWING") val modifier = if (defaultMask and 0x004 != 0) Modifier else modifier
    // Each check tests one bit on its own; for example, a mask of 0x028 defaults both enabled
    // (0x008) and textStyle (0x020) and keeps every other stored value.
    @Suppress("NAME_SHADOWING") val enabled = if (defaultMask and 0x008 != 0) true else enabled
    @Suppress("NAME_SHADOWING") val readOnly = if (defaultMask and 0x010 != 0) false else readOnly
    @Suppress("NAME_SHADOWING") val textStyle = if (defaultMask and 0x020 != 0) TextStyle.Default else textStyle
    @Suppress("NAME_SHADOWING") val keyboardOptions = if (defaultMask and 0x040 != 0) KeyboardOptions.Default else keyboardOptions
    @Suppress("NAME_SHADOWING") val keyboardActions = if (defaultMask and 0x080 != 0) KeyboardActions.Default else keyboardActions
    @Suppress("NAME_SHADOWING") val singleLine = if (defaultMask and 0x100 != 0) false else singleLine
    // Uses the singleLine resolved just above, so this default also depends on bit 0x100. A mask
    // of 0x200 with singleLine true gives 1, while 0x300 forces singleLine to false and gives
    // Int.MAX_VALUE.
    @Suppress("NAME_SHADOWING") val maxLines = if (defaultMask and 0x200 != 0) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines
    @Suppress("NAME_SHADOWING") val minLines = if (defaultMask and 0x400 != 0) 1 else minLines
    @Suppress("NAME_SHADOWING") val visualTransformation = if (defaultMask and 0x800 != 0) VisualTransformation.None else visualTransformation
    // When defaulted, the FoundationBasicTextFieldHeapWrapper3 object is passed as the
    // TextLayoutResult handler.
    @Suppress("NAME_SHADOWING") val onTextLayout = if (defaultMask and 0x1000 != 0) FoundationBasicTextFieldHeapWrapper3 else onTextLayout
    @Suppress("NAME_SHADOWING") val interactionSource = if (defaultMask and 0x2000 != 0) null else interactionSource
    @Suppress("NAME_SHADOWING") val cursorBrush = if (defaultMask and 0x4000 != 0) SolidColor(Color.Black) else cursorBrush
    // The default decoration box draws only the inner text field, with nothing around it.
    @Suppress("NAME_SHADOWING") val decorationBox = if (defaultMask and 0x8000 != 0) { @Composable { innerTextField: @Composable () -> Unit -> innerTextField() } } else decorationBox

    val interactionTracker = ClickTracker.interactionTracker
    // Reading the composition local here ties the flag to the nearest provider, so a change to it
    // recomposes the field with a newly wrapped callback.
    val isHeapEnabled = HeapCompositionLocals.localHeapEnabled.current
    // currentText is taken from value at this composition, so when an edit fires the wrapper, it
    // holds the text shown before that edit.
    BasicTextField(
        value = value,
        onValueChange = ClickTracker.wrapValueChange(
            changeType = InteractionType.CHANGE,
            isHeapEnabled = isHeapEnabled,
            originalCallback = onValueChange,
            currentText = value.text,
        ),
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox,
    )
  }
}
