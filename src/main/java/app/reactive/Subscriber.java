/*
 * Receiver of a subscription, then values, errors and completion signals.
 */
package app.reactive;

public interface Subscriber {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(Object value);

    void onSubscribe(Subscription subscription);
}
