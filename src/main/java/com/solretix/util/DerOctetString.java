/*
 * Wraps a byte array as a DER octet string: it encodes as tag 4, then the length, then the raw
 * bytes, and prints as hex. Equality and hashing both go by the byte contents.
 */
package com.solretix.util;

public final class DerOctetString extends DerParser implements Encodable
{
    public final byte[] data;

    @Override
    public final boolean isComposite() {
        return false;
    }

    @Override
    public final boolean contentEquals(final DerParser derParser) {
        boolean b  = false;
        if (derParser instanceof DerOctetString) {
            final DerOctetString derOctetString = (DerOctetString)derParser;
            b = Bytes.areEqual(data, derOctetString.data);
        }

        return b;
    }

    /**
     * Keeps the caller's array itself, so later changes to it show in the encoding and hash.
     */
    public DerOctetString(final byte[] data) {
        this.data = data;
    }

    @Override
    public final int encodedLength() {
        final int length = this.data.length;
        // Tag byte plus length bytes plus content, so 3 content bytes give byteCount(3) + 4.
        return DerLength.byteCount(length) + 1 + length;
    }

    @Override
    public final String getString() {
        return Hex.toText(data);
    }

    @Override
    public final void encode(final Writer2 writer2) {
        try {
            writer2.writeTag(4);
            final byte[] data = this.data;
            writer2.writeLength(data.length);
            writer2.out.write(data);
        } catch (Throwable thrown) {
            // Rethrows any write failure unchanged, without a checked throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int hashCode() {
        return Bytes.hashOf(data);
    }

    @Override
    public final String toString() {
        return Hex.toText(data);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
