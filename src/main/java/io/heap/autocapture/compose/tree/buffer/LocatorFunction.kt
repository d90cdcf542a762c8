/*
 * Maps an unconverted index to the node index of its predecessor by delegating to the filtered gap
 * buffer.
 */
package io.heap.autocapture.compose.tree.buffer

internal object LocatorFunction : (FilteredGapBuffer, UnconvertedIndex) -> UnconvertedIndex {
    override fun invoke(filteredGapBuffer: FilteredGapBuffer, unconvertedIndex: UnconvertedIndex): UnconvertedIndex {
        return filteredGapBuffer.nodeIndexOfPredecessor(unconvertedIndex)
    }
}
