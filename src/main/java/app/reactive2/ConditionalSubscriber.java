package app.reactive2;

/**
 * A subscriber that can report whether it consumed a value.
 *
 * @param <T> the value type
 */
public interface ConditionalSubscriber<T> extends io.reactivex.h_2 {

    /**
     * Try consuming the value.
     * @param t the value to consume
     * @return true if the value was consumed
     */
    boolean tryOnNext(T t);
}
