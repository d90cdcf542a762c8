/*
 * A marker interface that declares no members of its own.
 */
package io.heap.autocapture.compose.tree.interfaces

interface ProcessableGroupCallProcessorFactory
