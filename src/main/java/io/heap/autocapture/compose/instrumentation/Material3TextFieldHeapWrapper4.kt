/*
 * Renders a Material3 TextField with the same parameters and defaults as the library composable,
 * except that the caller's onValueChange is first passed through
 * ComposeTracker.trackedValueChange. That call also receives the current composer, a CHANGE
 * interaction type, the heap context read from currentHeapContext and the text held at this
 * composition. Every other argument flows through unchanged, so the field looks and behaves as if
 * TextField were called directly. Defaults are evaluated in the caller's composition: maxLines is
 * 1 when singleLine is true and Int.MAX_VALUE otherwise. The default interaction source is
 * remembered, so it survives recomposition.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

import io.heap.autocapture.compose.currentHeapContext

/**
 * Wrapper for Material3 TextField.
 * Instruments onValueChange callback with heap tracking.
 */
@Composable
internal fun Material3TextFieldHeapWrapper(
    value: androidx.compose.ui.text.input.TextFieldValue,
    onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> kotlin.Unit,
    modifier: androidx.compose.ui.Modifier = Modifier,
    enabled: kotlin.Boolean = true,
    readOnly: kotlin.Boolean = false,
    textStyle: androidx.compose.ui.text.TextStyle = LocalTextStyle.current,
    label: (@Composable () -> kotlin.Unit)? = null,
    placeholder: (@Composable () -> kotlin.Unit)? = null,
    leadingIcon: (@Composable () -> kotlin.Unit)? = null,
    trailingIcon: (@Composable () -> kotlin.Unit)? = null,
    prefix: (@Composable () -> kotlin.Unit)? = null,
    suffix: (@Composable () -> kotlin.Unit)? = null,
    supportingText: (@Composable () -> kotlin.Unit)? = null,
    isError: kotlin.Boolean = false,
    visualTransformation: androidx.compose.ui.text.input.VisualTransformation = VisualTransformation.None,
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: androidx.compose.foundation.text.KeyboardActions = KeyboardActions.Default,
    singleLine: kotlin.Boolean = false,
    maxLines: kotlin.Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: kotlin.Int = 1,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource = remember { MutableInteractionSource() },
    shape: androidx.compose.ui.graphics.Shape = TextFieldDefaults.shape,
    colors: androidx.compose.material3.TextFieldColors = TextFieldDefaults.colors(),
) {
    // Arguments are passed by position, so their order must match the TextField overload that
    // takes a TextFieldValue, and inserting or reordering one would bind it to the wrong parameter
    // or fail to compile. trackedValueChange runs again each time this body recomposes, so the
    // value.text it is given is the text shown at that recomposition.
    TextField(
        value,
        ComposeTracker.trackedValueChange(
            androidx.compose.runtime.currentComposer,
            io.heap.core.api.model.InteractionType.CHANGE,
            currentHeapContext.current,
            onValueChange,
            value.text
        ),
        modifier,
        enabled,
        readOnly,
        textStyle,
        label,
        placeholder,
        leadingIcon,
        trailingIcon,
        prefix,
        suffix,
        supportingText,
        isError,
        visualTransformation,
        keyboardOptions,
        keyboardActions,
        singleLine,
        maxLines,
        minLines,
        interactionSource,
        shape,
        colors
    )
}
