package androidx.core.content.res;

/**
 * A timer step that a plain thread runs: it waits the given number of seconds, then runs the
 * callback on that thread. An interrupt ends the wait without running the callback.
 */
public final class a_2 implements Runnable {
    private final int seconds;
    private final Runnable callback;

    public a_2(int seconds, Runnable callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        callback.run();
    }
}
