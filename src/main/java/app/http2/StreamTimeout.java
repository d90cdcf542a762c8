/*
 * An okio AsyncTimeout bound to one stream. When it fires, the stream is closed, and a ping is
 * scheduled through the connection's task runner unless an earlier ping has no pong yet.
 * throwIfTimedOut turns an elapsed timeout into a SocketTimeoutException for the caller.
 */
package app.http2;

import java.net.SocketTimeoutException;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;

import okio.AsyncTimeout;

import app.concurrent.TaskRunner;

public final class StreamTimeout extends AsyncTimeout {
    public final CarouselAdapter stream;

    public StreamTimeout(CarouselAdapter cacheStrategy) {
        this.stream = cacheStrategy;
    }

    // Cancels the stream and sends a ping unless one is still awaiting its pong
    @Override
    public final void timedOut() {
        this.stream.close(ErrorCode.CANCEL);
        final IsitetvListener isitetvListener = this.stream.connection;
        // The ping counters and the deadline are read and updated under the connection's lock.
        synchronized (isitetvListener) {
          long pongs = isitetvListener.pongsReceived;
          long pings = isitetvListener.pingsSent;
          // For example, with pingsSent 3 and pongsReceived 2, a ping is still outstanding, so
          // nothing is sent. With both at 3, pingsSent becomes 4 and the pong deadline is set one
          // second ahead.
          if (pongs < pings) {
            return;
          }
          isitetvListener.pingsSent = pings + 1;
          isitetvListener.pongDeadlineNanos = System.nanoTime() + 1000000000;
          Unit unit = Unit.INSTANCE;
        }

        TaskRunner taskRunner = isitetvListener.taskRunner;
        String port = androidx.compose.animation.c_2.v(new StringBuilder(), isitetvListener.connectionName, " ping");
        okhttp3.internal.cache.g_2 f2 = new okhttp3.internal.cache.g_2(port, isitetvListener, 3);
        // The ping task is scheduled with a zero delay.
        taskRunner.schedule(f2, 0L);
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        // AsyncTimeout.exit() returns true when the timeout elapsed while the operation was
        // running.
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
