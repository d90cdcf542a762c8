/*
 * Reads the native bridge script from a raw Android resource into a string. The constructor fills
 * its own items list from a source object.
 */
package bridge;

import android.content.Context;

import com.urbanairship.R;
import com.urbanairship.UALog;
import com.urbanairship.automation.utils.m;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class NativeBridgeLoader {

	public final ArrayList items;

	public NativeBridgeLoader(m source) {
		items = new ArrayList(source.a);
	}

	public static String readNativeBridgeScript(Context context) throws IOException {
		InputStream openRawResource = context.getResources().openRawResource(R.raw.ua_native_bridge);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int read;

		try {
			byte[] buf = new byte[1024];
			// Reads in 1024-byte chunks until read returns -1 at the end of the stream, and writes
			// only the bytes actually read in each chunk.
			while ((read = openRawResource.read(buf)) != -1) {
				byteArrayOutputStream.write(buf, 0, read);
			}
			// toString decodes the bytes with the platform default charset.
			return byteArrayOutputStream.toString();
		} finally {
			// A failure while closing is only logged, so it never replaces the returned string or
			// an exception thrown while reading.
			try {
				openRawResource.close();
				byteArrayOutputStream.close();
			} catch (Exception e) {
				UALog.d(e, "Failed to close streams");
			}
		}
	}
}
