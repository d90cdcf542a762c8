package app.reactive2;

import app.reactive.Subscription;

/**
 * A subscription that is also a fuseable queue.
 * @param <T> the element type
 */
public interface ConditionalFusion<T> extends FusionQueue<T>, Subscription {
}
