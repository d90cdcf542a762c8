/*
 * Bundles two input handlers into one single-argument callback, chosen by mode. Mode 0 filters
 * typed text into a String state and clears an error flag. Mode 1 shows or hides a view model's
 * error from a boolean and a language state. The two captured objects are stored untyped and cast
 * per mode, so each mode must be paired with matching first and second values or a cast throws
 * ClassCastException.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy

class ActionDispatcher(
    val mode: Int,
    val first: Any,
    val second: Any,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val raw  = arg as String
                @Suppress("UNCHECKED_CAST")
                val code = first as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val err  = second as MutableState<Boolean>
                // Keeps only letters and digits, so "ab-12 c" becomes "ab12c".
                val clean = buildString { for (c in raw) if (c.isLetterOrDigit()) append(c) }
                // Filtered input longer than five characters is dropped and both states stay as
                // they were, so the field stops growing at five.
                if (clean.length <= 5) { code.value = clean; err.value = false }
            }
            1 -> {
                val show = arg as Boolean
                val vm       = first as ProductGptViewModel
                @Suppress("UNCHECKED_CAST")
                val language = second as State<Boolean>
                // The error is shown only when show is true and the language state is false; every
                // other combination hides it.
                if (show && !language.value) {
                    vm.showError()
                } else {
                    vm.hideError()
                }
            }
            else -> {
                val self      = first  as NonReportingOverrideStrategy
                val fromSuper = second as CallableMemberDescriptor
                // The step itself is kotlin-reflect's private lambda over its override strategy,
                // which the library runs; nothing in the app creates this mode.
                throw UnsupportedOperationException("kotlin-reflect's own step")
            }
        }
    }
}
