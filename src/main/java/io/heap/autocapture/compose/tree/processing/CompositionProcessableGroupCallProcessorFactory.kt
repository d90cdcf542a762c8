/*
 * A bare implementation of the factory marker interface that adds no members or behavior.
 */
package io.heap.autocapture.compose.tree.processing

import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessorFactory

class CompositionProcessableGroupCallProcessorFactory : ProcessableGroupCallProcessorFactory
