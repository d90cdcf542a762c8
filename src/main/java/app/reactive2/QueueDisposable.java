package app.reactive2;

/**
 * A fuseable queue that can also be disposed.
 * @param <T> the type of items polled
 */
public interface QueueDisposable<T> extends FusionQueue<T>, io.reactivex.disposables.b { }
