/*
 * Converts between an object identifier's dotted string and its encoded bytes under tag 6: encode
 * passes dotted to the writer's OID encoder, and decode reads the inherited contents and length
 * fields and rebuilds dotted from them.
 */
package app.date;

import app.ui.widget.MiscHelpers;

public class ObjectIdentifier extends Asn1Object {

    public String dotted;

    @Override
    public void encode(Asn1Writer writer) throws Asn1Exception {
        writer.write(Asn1Writer.encodeOid(dotted), 6);
    }

    @Override
    public void decode() {
        int off = 0;
        int nID = 1;
        // Slot 0 stays free because decoded values are stored from index 1, leaving room to split
        // the packed first value into two arcs.
        int[] ivec = new int[255];
        int _len = length;

        if (_len == 0) {
            throw new Asn1Exception(null, 446, StringTable.lookup("", 198, 15, 26));
        }

        while (_len > 0) {
            int acc = 0;

            // each arc is stored base-128; a set high bit means more bytes follow
            do {
                if (_len <= 0) {
                    throw new Asn1Exception(null, 446, StringTable.lookup("", 198, 15, 26));
                }

                int c = contents[off++];

                // Fails if any top seven bits are set, since the next seven-bit shift would
                // overflow 32 bits.
                if ((acc & 0xFE000000) != 0) {
                    throw new Asn1Exception(null, 446, StringTable.lookup("", 213, 40, 110));
                }

                acc = (acc << 7) + (c & 0x7F);

                _len--;

                if ((c & 0x80) == 0) {
                    break;
                }

            } while (true);

            // At most 254 values fit, because ivec has 255 slots and index 0 is reserved.
            if (nID == 255) {
                throw new Asn1Exception(null, 446, MiscHelpers.formatWithLocale(285, 19, 39, "", new StringBuilder().append(StringTable.lookup("", 253, 32, 97)).append(255)));
            }

            ivec[nID++] = acc;
        }

        int[] oid = new int[nID];

        System.arraycopy(ivec, 0, oid, 0, nID);
        // the first encoded value packs the first two arcs together
        oid[0] = oid[1] / 40;
        // For example, a first value of 42 gives oid[0] = 1 and oid[1] = 2, so dotted starts
        // "1.2".
        oid[1] = oid[1] % 40;

        StringBuffer dot = new StringBuffer();

        for (int ii = 0; ii < nID; ii++) {
            // The mask prints each arc as an unsigned number.
            dot.append((long)oid[ii] & 0xFFFFFFFFL);

            if (ii < nID - 1) {
                dot.append('.');
            }
        }

        dotted = dot.toString();
    }

    public ObjectIdentifier() {
        tag = 6;
    }
}
