/*
 * Declares a buffered sink contract that extends Sink and a writable byte channel, adds an exposed
 * Buffer and an OutputStream view, and has its write methods return a BufferedSink so calls can be
 * chained; flush is the only method declared here to throw IOException.
 */
package okio;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
	@Override
	void flush() throws IOException;

	public Buffer getBuffer();

	public BufferedSink write(byte[] byteString);

	public BufferedSink l(int i);

	public BufferedSink i0(int beginIndex, int endIndex, String string);
	public BufferedSink writeUtf8(String string);
	public BufferedSink b0(int scale, byte[] readInt);
	public BufferedSink p0(ByteString serializedOptions);

	public BufferedSink O(long l);
	public BufferedSink U(int i);
	
	public OutputStream outputStream();
	public BufferedSink W(int i);
}
