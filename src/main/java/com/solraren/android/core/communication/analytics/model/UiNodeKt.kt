/*
 * Gives breadth-first search and ancestor walks over UiNode trees. iterateByLevel visits nodes
 * level by level and hands matches to a callback, calling iterateNodeChildren to queue children,
 * optionally with the current pager page first. findNodesByLevel collects those matches into a
 * list, and parentsToRoot follows parent links upward.
 */
package com.solraren.android.core.communication.analytics.model

/**
 * Traverses a [UiNode] tree in a breadth-first manner.
 * @param accumulator called for every node that matches [filter].
 * @param iterateFilteredNodeChildren if true, children of every matching node will be traversed.
 * @param ignoreEmptyOverlays if empty overlays and their children should be ignored.
 * @param prioritizeCurrentPage if for nodes that belong to a pager the current page should be traversed first.
 * @param stopWhenAccumulatedNum the maximum number of results to collect until stopping the search.
 * @param filter predicate that is called for every node being visited.
 */
internal fun UiNode.iterateByLevel(
    accumulator: (UiNode) -> Unit,
    iterateFilteredNodeChildren: Boolean = true,
    ignoreEmptyOverlays: Boolean = false,
    prioritizeCurrentPage: Boolean = false,
    stopWhenAccumulatedNum: Int = 0,
    filter: (UiNode) -> Boolean,
) {
    // The list works as a FIFO queue: nodes leave from the front and children join at the back, so
    // this node is visited first, then each deeper level in turn.
    val queue = mutableListOf(this)
    var accumulatedNum = 0

    while (queue.isNotEmpty()) {
        val node = queue.removeAt(0)

        // Skip empty overlays and keep looking through the remaining nodes.
        if (ignoreEmptyOverlays && node.isEmptyOverlay()) {
            // The overlay's children are never queued, so its whole subtree is skipped.
            continue
        }

        if (filter(node)) {
            accumulator(node)
            accumulatedNum++

            if (stopWhenAccumulatedNum in 1..accumulatedNum) {
                // A limit of 0 can never fall within 1..accumulatedNum, so 0 means no limit. With
                // a limit of 3, the loop ends right after the third match and nodes still in the
                // queue are not visited.
                break
            }

            if (iterateFilteredNodeChildren) {
                iterateNodeChildren(node, prioritizeCurrentPage, queue)
            }
        } else {
            // A node that does not match always has its children queued, whatever
            // iterateFilteredNodeChildren says.
            iterateNodeChildren(node, prioritizeCurrentPage, queue)
        }
    }
}

/**
 * Adds a node's children to the end of the shared queue, putting the pager's current page first
 * when asked.
 */
private fun iterateNodeChildren(
    node: UiNode,
    prioritizeCurrentPage: Boolean,
    queue: MutableList<UiNode>,
) {
    val childNodes = node.childNodes

    if (prioritizeCurrentPage) {
        // If a child is the current page of a pager, it is queued before all other children
        node.currentPageIndex?.let { currentPageIndex ->
            childNodes.firstOrNull { it.pageIndex == currentPageIndex }
        }?.let { child ->
            queue += child
            // Children are compared by their underlying object, so any child that wraps the same
            // object as the current page is left out as well.
            queue += childNodes.filter { otherChild ->
                otherChild.getNodeObject() != child.getNodeObject()
            }
            // Returns early so the plain append below does not queue the children a second time.
            return
        }
    }

    // Also reached when the node has no current page index or no child has that page index.
    queue += childNodes
}

internal fun UiNode.findNodesByLevel(
    iterateFilteredNodeChildren: Boolean = true,
    ignoreEmptyOverlays: Boolean = false,
    prioritizeCurrentPage: Boolean = false,
    stopWhenAccumulatedNum: Int = 0,
    filter: (UiNode) -> Boolean,
) = buildList<UiNode> {
    // Matches are added in the order they are visited.
    iterateByLevel(
        { add(it) },
        iterateFilteredNodeChildren,
        ignoreEmptyOverlays,
        prioritizeCurrentPage,
        stopWhenAccumulatedNum,
        filter
    )
}

internal fun UiNode.parentsToRoot(includeNode: Boolean = false) = buildList<UiNode> {
    // The list runs from the nearest node up to the root, and is empty for a root node when
    // includeNode is false.
    var current = if (includeNode) this@parentsToRoot else this@parentsToRoot.parent
    while (current != null) {
        this += current
        current = current.parent
    }
}
