/*
 * Builds a debug message about an interaction received by the shadow composition. Because the
 * class is a () -> String, the text is assembled only when it is invoked. The message joins the
 * interaction type, the target's last successful joinpoint details, its ancestors, the truncated
 * ancestors and a dump of the whole composition.
 */
package io.heap.autocapture.compose.tree

import io.heap.core.api.model.InteractionType

internal class ReceiveUserInteractionDescription(
    private val interactionType: InteractionType,
    private val uiInteractionTarget: InteractionTargetNode,
    private val shadowComposition: ShadowComposition,
    private val truncatedAncestors: List<InteractionTargetNode>,
) : () -> String {
    /**
     * Every joinpoint field is reached through safe calls, so a node with no successful joinpoint
     * prints null instead of throwing.
     */
    override fun invoke(): String {
        return "(ShadowCompositionImpl) receiveUserInteraction called. " +
            "interactionType = $interactionType. " +
            "className = ${uiInteractionTarget.node.lastSuccessfulJoinpoint?.joinpoint?.packageName}.${uiInteractionTarget.node.lastSuccessfulJoinpoint?.joinpoint?.className}. " +
            "interactionTarget = ${uiInteractionTarget.node.lastSuccessfulJoinpoint?.joinpoint?.interactionTarget?.javaClass?.name}. " +
            "composeUiId = ${uiInteractionTarget.node.composeUiId}. " +
            "ancestors = ${ancestorDescription()}. " +
            "groupKey = ${uiInteractionTarget.node.groupKey}. " +
            "rootGroupKey = ${shadowComposition.rootGroupKeyInternal}. " +
            "truncatedAncestors = ${truncatedAncestorDescription()}. " +
            "composition = ${shadowComposition.debugString()}\n\n"
    }

    /**
     * Lists one ancestor per line inside brackets, using the joinpoint class name or, when there
     * is none, the composeUiId.
     */
    private fun ancestorDescription(): String {
        return uiInteractionTarget.node.ancestors.joinToString(
            prefix = "[",
            separator = "\n",
            postfix = "]"
        ) { ancestor ->
            ancestor.lastSuccessfulJoinpoint?.joinpoint?.className
                ?: ancestor.composeUiId.toString()
        }
    }

    /**
     * An empty list gives [], and each entry is formatted by AncestorDescriptionFunction as group
     * key, plugin type and indices.
     */
    private fun truncatedAncestorDescription(): String {
        return truncatedAncestors.joinToString(
            prefix = "[",
            separator = "\n",
            postfix = "]",
            transform = AncestorDescriptionFunction
        )
    }
}
