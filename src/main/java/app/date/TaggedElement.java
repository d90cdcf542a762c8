/*
 * Parses DER-style tagged elements, choosing a branch from one peeked tag byte and recording the
 * kind seen by allocating one of four holder fields. parseSequence opens a tag-48 container, calls
 * parse once per child until the reader reports no more, and appends each result to the caller's
 * vector. Tags 129, 130, 134 and 135 only have their length read and logged. Tag 136 is skipped.
 * These five tags leave every field null.
 */
package app.date;

import androidx.core.graphics.ComposableContentLambda;

import java.util.Vector;

public class TaggedElement {
    /**
     * One parse call sets at most one of these four fields, chosen by the tag.
     */
    public ExplicitTagged explicitTagged = null;
    public SequenceBlock sequenceBlock = null;
    public AlternativeElement alternative = null;
    public NullElement nullElement = null;

    public TaggedElement() {
    }

    // Reads one tagged element; any tag not handled here is rejected.
    public void parse(DerReader derReader) {
        int i = derReader.peekTag();
        // 160 is 0xA0, the constructed context-specific tag [0].
        if (i == 160) {
            this.explicitTagged = new ExplicitTagged();
            derReader.expect(i);
            derReader.skipValue();
            derReader.skipHeader();
            derReader.end();
        } else if (i != 163) {
            if (i == 165) {
                this.nullElement = new NullElement();
                derReader.expect(i);
                // An optional inner 0xA0 header is consumed before the required one.
                if (derReader.peekTag() == 160) {
                    derReader.skipHeader();
                }
                derReader.skipHeader();
                derReader.end();
            } else if (i != 134) {
                if (i != 135) {
                    if (i == 136) {
                        derReader.skipValue();
                    } else if (i != 164) {
                        if (i == 129) {
                            Trace.log(derReader.readLength());
                        } else if (i == 130) {
                            Trace.log(derReader.readLength());
                        } else {
                            // Any unlisted tag, for example 161, throws with the tag number
                            // appended to the message.
                            throw new ParseException2(null, 446, ComposableContentLambda.concat(new StringBuilder(), StringDecoder.decode("", 1205, 28, 106), i));
                        }
                    } else {
                        derReader.expect(i);
                        this.alternative = new AlternativeElement();
                        this.alternative.parse(derReader);
                        derReader.end();
                    }
                } else {
                    Trace.log(derReader.readLength());
                }
            } else {
                Trace.log(derReader.readLength());
            }
        } else {
            this.sequenceBlock = new SequenceBlock();
            derReader.expect(i);
            derReader.skipHeader();
            if (derReader.hasMore()) {
                // 48 (0x30) and 49 (0x31) are each optional and peeked only while hasMore holds,
                // so no tag is read past the container's end.
                if (derReader.peekTag() == 48) {
                    derReader.skipHeader();
                }
            }
            if (derReader.hasMore()) {
                if (derReader.peekTag() == 49) {
                    derReader.skipHeader();
                }
            }
            derReader.end();
        }
    }

    public static void parseSequence(DerReader derReader, Vector<TaggedElement> vector) {
        derReader.expect(48);
        // An empty sequence adds nothing, and the vector is appended to, never cleared.
        while (derReader.hasMore()) {
            TaggedElement taggedElement = new TaggedElement();
            taggedElement.parse(derReader);
            vector.add(taggedElement);
        }
        derReader.end();
    }
}
