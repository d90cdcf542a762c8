/*
 * Walks an Asn1Stream, mixing reads and writes: it writes the given tag and a 48 header, branches
 * on the next tag byte, fills the shared EncodingState, and ends with the ExtensionsWriter.
 */
package app.date;

import androidx.core.graphics.a_2;

import java.util.Vector;

public class DerSequenceWriter {
    /**
     * Collects what encode finds: the object writer or item vector from the branch, the parsed
     * elements, and the sequences found in the loop.
     */
    public EncodingState state = new EncodingState();
    public ExtensionsWriter extensions = new ExtensionsWriter();

    public DerSequenceWriter() {
        boolean debug = Asn1Debug.enabled;
    }

    public void encode(Asn1Stream stream, int tag) {
        stream.writeByte(tag);
        EncodingState encodingState = this.state;
        encodingState.getClass();
        stream.writeByte(48);
        // When this byte is 2, its length is skipped before the branch tag is read.
        if (stream.readByte() == 2) {
            stream.skipLength();
        }

        tag = stream.readByte();
        stream.writeByte(tag);
        // Only tags 160 and 161 are accepted here; any other tag raises Asn1Exception with code
        // 446.
        if (tag == 160) {
            encodingState.objectWriter = new Asn1ObjectWriter();
            encodingState.objectWriter.write(stream, 48);
        } else {
            if (tag != 161) {
                throw new Asn1Exception(null, 446, a_2.q(new StringBuilder(), StringDecoder.decode("", 1080, 31, 37), tag));
            }

            encodingState.items = new Vector();
            TaggedElement.parseSequence(stream, encodingState.items);
        }

        stream.finish();
        TaggedElement.parseSequence(stream, encodingState.elements);
        encodingState.nullElement.write(stream, 48);
        stream.readLength();
        encodingState.endMarker.getClass();
        stream.writeByte(48);
        Asn1LengthWriter.writeLength(stream.readLength());
        Asn1LengthWriter.writeLength(stream.readLength());
        stream.markEnd();

        encodingState.taggedElement.parse(stream);

        // Tag 3 elements are skipped; every other element must be a sequence (48)
        while(stream.hasMore()) {
            tag = stream.readByte();
            if (tag == 3) {
                stream.skipElement();
            } else {
                if (tag != 48) {
                    throw new Asn1Exception(null, 446, a_2.q(new StringBuilder(), StringDecoder.decode("", 1111, 43, 86), tag));
                }

                // The vector is created only when it is first needed, so it stays null if no tag
                // 48 element follows.
                if (encodingState.sequences == null) {
                    encodingState.sequences = new Vector();
                }
                Asn1SequenceWriter.write(stream, 48, encodingState.sequences);
            }
        }

        stream.markEnd();
        this.extensions.write(stream, 48);
        stream.skipElement();
        stream.finish();
    }
}
