/*
 * Lazily builds a debug line naming the popped index, the stack's joinpoints, and the name and id
 * of the thread that invokes it.
 */
package io.heap.autocapture.compose.tree.processing.stack

internal class EndCurrentStackFrameMessage(private val compositionStack: CompositionStack) : () -> String {
    override fun invoke() =
        "popping ${compositionStack.lastKnownCurrentIndex()} " +
            "from ${compositionStack.stack.debugString { it.joinpoint }} " +
            "on thread ${Thread.currentThread().name} @ ${Thread.currentThread().id}"
}
