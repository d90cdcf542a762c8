/*
 * Declares a closeable, flushable destination with a Buffer-and-count method C and a Timeout
 * accessor.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
	@Override
	void close();

	@Override
	public void flush() throws IOException;

	public void C(Buffer buffer, long byteCount);
	public Timeout timeout();
}
