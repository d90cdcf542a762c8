/*
 * A one-shot task that sends one window update for the given stream and increment through the
 * connection's writer. If the write throws IOException, it fails the whole connection instead of
 * propagating.
 */
package app.http2;

import java.io.IOException;

import app.concurrent.Task;

public final class WindowUpdateTask extends Task {
    public final IsitetvListener connection;
    public final int streamId;
    public final long windowIncrement;

    public WindowUpdateTask(String name, IsitetvListener connection, int streamId, long windowIncrement) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.windowIncrement = windowIncrement;
    }

    @Override
    public final long runOnce() {
        IsitetvListener connection = this.connection;

        try {
            connection.writer.windowUpdate(streamId, windowIncrement);
        } catch (IOException e) {
            connection.failConnection(e);
        }
        return -1L;
    }
}
