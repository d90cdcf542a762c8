/*
 * A one-shot task that writes a single ping frame with two int payloads through the connection's
 * writer. If the write throws IOException, it fails the whole connection rather than rethrowing.
 */
package app.http2;

import java.io.IOException;

import app.concurrent.Task;

public final class PingTask extends Task {
    public final IsitetvListener connection;
    public final int payload1;
    public final int payload2;

    public PingTask(String name, IsitetvListener connection, int payload1, int payload2) {
        super(name, true);
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final long runOnce() {
      IsitetvListener connection = this.connection;
        int payload1 = this.payload1;
        int payload2 = this.payload2;

        try {
            connection.writer.ping(payload1, payload2, true);
        } catch (IOException e) {
            // The IOException is not rethrown; failConnection receives it instead.
            connection.failConnection(e);
        }
        return -1L;
    }
}
