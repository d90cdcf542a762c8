package app.reactive2;

import io.reactivex.o_2;

/**
 * Gives access to an upstream source.
 */
public interface ObservableProvider {
    /**
     * Returns the upstream source.
     */
    o_2 getSource();
}
