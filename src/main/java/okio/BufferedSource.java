/*
 * Declares a buffered source contract over a readable byte channel, with single-value reads,
 * Charset string decoding, skipping, selection against Options, and access to its Buffer and an
 * InputStream view; only require and K are declared to throw EOFException.
 */
package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
	public byte readByte();

	public void require(long l) throws EOFException;
	public Buffer getBuffer();

	public String readString(Charset charset);

	public long Y(Buffer sink);

	public ByteString readByteString(long l);

	public boolean request(long l);

	public void skip(long l);

	public int readInt();
	
	public int select(Options options);

	public int l0();

	public short readShort();

	public long K() throws EOFException;
	public InputStream inputStream();

	public long p(ByteString range);
	long u(ByteString targetBytes);

}
