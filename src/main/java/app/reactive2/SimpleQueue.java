package app.reactive2;

/**
 * A queue with non-blocking offer and poll.
 *
 * @param <T> the element type
 */
public interface SimpleQueue<T> {
    /**
     * Offer an element.
     *
     * @param value the element to offer
     * @return true if the element was accepted
     */
    boolean offer(T value);

    /**
     * Retrieves and removes the head of this queue.
     *
     * @return the head of this queue
     */
    T poll();

    /**
     * Returns {@code true} if this queue contains no elements.
     *
     * @return {@code true} if this queue contains no elements
     */
    boolean isEmpty();

    /**
     * Clears the queue.
     */
    void clear();
}
