/*
 * Combines both roles, receiving signals and accepting subscribers of its own.
 */
package app.reactive;

public interface SubscribableSubscriber extends Subscriber, Subscribable {
}
