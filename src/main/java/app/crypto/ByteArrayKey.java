/*
 * Wraps a byte array so it can act as a hash key, caching its hash at construction and delegating
 * equality to a helper over both arrays.
 */
package app.crypto;

import com.solretix.util.l8_2;

public final class ByteArrayKey {
    public final int hash;
    public final byte[] bytes;

    public ByteArrayKey(byte[] bArr) {
        this.hash = l8_2.j(bArr);
        this.bytes = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ByteArrayKey) {
            return l8_2.b(this.bytes, ((ByteArrayKey) obj).bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
