/*
 * Renders an indexed tree node as a parenthesised, comma-separated summary of its composeUiId,
 * group key, joinpoint class name and interaction target, with missing joinpoint data shown as
 * null.
 */
package io.heap.autocapture.compose.tree

internal object ToStringDescriptionFunction : (IndexedTreeNode) -> CharSequence {
    override fun invoke(indexedTreeNode: IndexedTreeNode): CharSequence =
        "(composeUiId: ${indexedTreeNode.composeUiId}, " +
            "groupKey: ${indexedTreeNode.groupKey}, " +
            "className: ${indexedTreeNode.lastSuccessfulJoinpoint?.joinpoint?.className}, " +
            "interactionTarget: ${indexedTreeNode.lastSuccessfulJoinpoint?.interactionTarget}" +
            ")"
}
