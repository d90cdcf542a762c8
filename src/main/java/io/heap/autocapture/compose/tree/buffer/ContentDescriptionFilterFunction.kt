/*
 * A predicate over indexed tree nodes that returns false whatever node it receives.
 */
package io.heap.autocapture.compose.tree.buffer

import io.heap.autocapture.compose.tree.IndexedTreeNode

internal object ContentDescriptionFilterFunction : (IndexedTreeNode) -> Boolean {
    override fun invoke(indexedTreeNode: IndexedTreeNode): Boolean = false
}
