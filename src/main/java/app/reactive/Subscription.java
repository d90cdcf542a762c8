/*
 * Handle a subscriber uses to request more values or cancel.
 */
package app.reactive;

public interface Subscription {
    void cancel();

    void request(long n);
}
