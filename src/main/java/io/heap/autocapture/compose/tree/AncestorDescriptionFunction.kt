/*
 * Turns an interaction-target node into one line: its group key, target plugin type (or null) and
 * indices, separated by spaces.
 */
package io.heap.autocapture.compose.tree

internal object AncestorDescriptionFunction : (InteractionTargetNode) -> CharSequence {
    override fun invoke(ancestor: InteractionTargetNode): CharSequence =
        "${ancestor.node.groupKey} ${ancestor.interactionTarget?.pluginType} ${ancestor.indices}"
}
