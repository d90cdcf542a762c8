/*
 * Declares a closeable read into a Buffer with a count, plus a Timeout accessor.
 */
package okio;

import java.io.Closeable;

public interface Source extends Closeable {
	public long read(Buffer buffer, long l);

	public Timeout timeout();
}
