/*
 * Composable lambda that just calls the inner text field it receives, adding nothing.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.runtime.Composable

internal val HeapInstrumentationLambda2 = @Composable { innerTextField: @Composable () -> Unit -> innerTextField() }
