/*
 * Composable lambda that only invokes the inner text field slot it is given.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.runtime.Composable

internal val HeapInstrumentationLambda1 = @Composable { innerTextField: @Composable () -> Unit -> innerTextField() }
