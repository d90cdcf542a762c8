package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Builds a decoration-box lambda for a basic text field. The returned composable wraps whatever
 * inner field it is given in the Material 3 TextField decoration, using the placeholder, shape and
 * colors passed here. Error state is always off and no label is set, so padding comes from the
 * no-label variant: 4 dp at the start and 0 dp elsewhere. The value, visualTransformation and
 * interactionSource should match those given to the text field itself, since the decoration reads
 * them for things such as showing the placeholder when the value is empty.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun CustomTextFieldDecorator(
    value: String,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    placeholder: @Composable () -> Unit,
    shape: Shape,
    colors: TextFieldColors
): @Composable (@Composable () -> Unit) -> Unit =
    @Composable { innerTextField: @Composable () -> Unit ->
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = false,
            placeholder = placeholder,
            shape = shape,
            colors = colors,
            contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                start = 4.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
        )
    }
