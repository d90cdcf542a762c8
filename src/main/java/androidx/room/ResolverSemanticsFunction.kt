package androidx.room

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Ref

// Shared function body; [mode] selects which behaviour runs.
class ResolverSemanticsFunction(val ref: Ref.ObjectRef<*>, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // Mode 0 hands the list to the column resolver, and any other mode sets the node text to
        // "<value> button", so "Close" reads "Close button".
        when (mode) {
            0 -> {
                // Room's own column resolver keeps the best match in ref; only Room runs it.
                throw UnsupportedOperationException("Room resolves its columns itself")
            }

            else -> {
                (obj as SemanticsPropertyReceiver).text =
                    AnnotatedString("${ref.element} button")
                return Unit
            }
        }
    }
}
