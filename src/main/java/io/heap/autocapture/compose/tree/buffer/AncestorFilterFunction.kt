/*
 * A predicate over indexed tree nodes that answers false for every node it is given.
 */
package io.heap.autocapture.compose.tree.buffer

import io.heap.autocapture.compose.tree.IndexedTreeNode

internal object AncestorFilterFunction : (IndexedTreeNode) -> Boolean {
    override fun invoke(indexedTreeNode: IndexedTreeNode): Boolean {
        return false
    }
}
