/*
 * A node predicate whose result is false for every node it receives.
 */
package io.heap.autocapture.compose.tree.buffer

import io.heap.autocapture.compose.tree.IndexedTreeNode

internal object TextFilterFunction : (IndexedTreeNode) -> Boolean {
    override fun invoke(indexedTreeNode: IndexedTreeNode): Boolean = false
}
