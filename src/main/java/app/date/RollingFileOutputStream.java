/*
 * An OutputStream that writes to a buffered file and, when maxFileSize is positive, closes that
 * file and opens a new one once its byte count reaches the limit. All writes go through
 * currentStream, which openFile replaces. bytesWritten counts bytes in the current file and is
 * reset by openFile, while fileIndex keeps growing across rollovers. The constructor opens the
 * first file, so write, flush and close always act on an existing stream.
 */
package app.date;

import androidx.compose.animation.c_2;
import androidx.core.graphics.a_2;

import app.ui.widget.MiscHelpers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RollingFileOutputStream extends OutputStream {
    /**
     * Byte limit per file. Zero or negative turns rolling off, so everything goes to one file.
     */
    public long maxFileSize;
    public String pathTemplate;
    public boolean allowOverwrite;

    public OutputStream currentStream = null;
    public long bytesWritten = 0;
    /**
     * Number used to name the next file. It only grows when a placeholder run is expanded.
     */
    public int fileIndex = 0;

// CONSTRUCTORS //
    public RollingFileOutputStream(final String fileName, final long maxFileSize, final boolean allowOverwrite)
            throws Asn1Exception {
        this.maxFileSize = maxFileSize;
        this.pathTemplate = fileName;
        this.allowOverwrite = allowOverwrite;
        openFile(fileName);
    }

// METHODS //
    @Override
    public void write(final byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(final byte[] data, final int offset, final int length) throws IOException {
        // getClass() throws NullPointerException for null data before any bounds check.
        data.getClass();
        // The (offset + length) < 0 test catches int overflow of the sum.
        if (offset < 0 || offset > data.length || length < 0 || (offset + length) > data.length || (offset + length) < 0)
            throw new IndexOutOfBoundsException();
        if (length == 0) return;

        int localLength;
        int localOffset = offset;
        int remainingBytes = length;

        while (remainingBytes > 0) {
            // Each chunk is capped by the room left in the current file. With a limit of 100, 90
            // bytes written and 25 to write, it writes 10, rolls over, then writes 15 into the new
            // file.
            if (this.maxFileSize > 0) localLength = (int)Math.min(remainingBytes, this.maxFileSize - bytesWritten);
            else localLength = remainingBytes;

            this.currentStream.write(data, localOffset, localLength);
            localOffset += localLength;
            remainingBytes -= localLength;
            bytesWritten += localLength;

            // Roll over to the next file once the size limit is reached
            if (this.maxFileSize > 0 && bytesWritten >= this.maxFileSize) openFile(this.pathTemplate);
        }
    }

    @Override
    public void write(final int b) throws Asn1Exception {
        // The limit is checked before the byte is written, so the byte lands in a file that still
        // has room.
        if (this.maxFileSize > 0 && bytesWritten >= this.maxFileSize) openFile(this.pathTemplate);
        try {
            this.currentStream.write(b);
        } catch (IOException e) {
            throw new Asn1Exception(null, 3,
                c_2.v(new StringBuilder().append(StringTable.get("", 2134, 20, 103)), this.pathTemplate, ""));
        }
        bytesWritten ++;
    }

    @Override
    public void close() throws IOException {
        this.currentStream.close();
    }

    @Override
    public void flush() throws IOException {
        this.currentStream.flush();
    }

    public final void openFile(final String fileName) throws Asn1Exception {
        String index;
        int offset, numDigits;
        try {
            // Closing flushes the buffered bytes of the previous file before switching.
            if (this.currentStream != null) this.currentStream.close();
        } catch (IOException e) {
            throw new Asn1Exception(null, 304,
                a_2.r(new StringBuilder(), StringTable.get("", 2049, 20, 80), fileName, ""));
        }
        // Reset so the limit applies afresh to the new file.
        this.bytesWritten = 0;

        String expandedName = fileName;
        // Replace the run of '?' placeholders with the padded file index
        if (this.maxFileSize > 0 && (offset = expandedName.indexOf("")) > 0) {
            numDigits = 0;
            // Counts consecutive '?' characters from offset to get the placeholder width.
            for (int i = offset; i < expandedName.length(); i++) {
                char c = expandedName.charAt(i);
                if (c != '?') break;
                numDigits ++;
            }

            // Uses fileIndex before incrementing it, so the first expanded name carries 0.
            index = Integer.toString(this.fileIndex);
            while (numDigits > index.length()) index = "" + index;
            expandedName = expandedName.substring(0, offset) + index +
                expandedName.substring(offset + numDigits);

            this.fileIndex ++;
        }

        File fileHandle = new File(expandedName);
        // This runs after the old stream was closed, so on refusal currentStream still refers to a
        // closed stream.
        if (!this.allowOverwrite && fileHandle.exists()) throw new Asn1Exception(null,
                8,
                MiscHelpers.formatWithLocale(2075, 39, 93, "",
                    new StringBuilder().append(StringTable.get("", 2069, 6, 112)).append(expandedName)));

        try {
            // Bytes reach the file only on flush, on close, or when the buffer fills.
            this.currentStream = new BufferedOutputStream(new FileOutputStream(expandedName));
        } catch (IOException e) {
            throw new Asn1Exception(null, 3,
                a_2.r(new StringBuilder(), StringTable.get("", 2114, 20, 96), expandedName, ""));
        }
    }
}
