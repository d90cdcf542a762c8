package callbacks;

/**
 * Told once a capture future (NativeWrappedFuture) has completed; AppUtils.onFutureComplete
 * registers it on the future.
 */
public interface FutureCallback {
    void onComplete();
}
