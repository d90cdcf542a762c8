package app.reactive2;

/**
 * A queue that can be asked for a fusion mode.
 *
 * @param <T> the element type
 */
public interface FusionQueue<T> extends SimpleQueue<T> {

    /**
     * Requests a fusion mode.
     *
     * @param mode the requested mode
     * @return the mode that was established
     */
    int requestFusion(int mode);

}
