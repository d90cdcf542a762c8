/*
 * Source that accepts a Subscriber and delivers signals to it.
 */
package app.reactive;

public interface Subscribable {
    void subscribe(Subscriber subscriber);
}
