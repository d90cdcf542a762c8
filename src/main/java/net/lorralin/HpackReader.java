/*
 * Decodes HPACK header fields from a buffered ContinuationSource. Indexed names resolve first
 * against the static table and then the dynamic table. The dynamic table fills its array from the
 * end toward the front: dynamicTableHead is the next free slot, the newest entry sits just after
 * it and the oldest at the array's end. insertIntoDynamicTable keeps dynamicTableByteCount within
 * maxHeaderTableSize by evicting the oldest entries. readByteString and readInt decode string
 * literals and prefix-coded integers from the stream.
 */
package net.lorralin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okio.ByteString;
import okio.d0_2;
import streams.DialogUtils;

public final class HpackReader {
    public final ArrayList headerList = new ArrayList();
    public HeaderEntry[] dynamicTable;
    public int dynamicTableHead;
    public int dynamicTableCount;
    public int dynamicTableByteCount;
    public int headerTableSizeSetting;
    public int maxHeaderTableSize;
    public final d0_2 source;

    public HpackReader(ContinuationSource continuationSource) {
        // Starts with 8 empty slots and both size limits at 4096 bytes, the HPACK default table
        // size.
        this.dynamicTable = new HeaderEntry[8];
        this.dynamicTableHead = this.dynamicTable.length - 1;
        this.dynamicTableCount = 0;
        this.dynamicTableByteCount = 0;
        this.headerTableSizeSetting = 4096;
        this.maxHeaderTableSize = 4096;
        this.source = DialogUtils.buffer(continuationSource);
    }

    public final int evictToRecoverBytes(int bytesToRecover) {
        int evictedCount = 0;
        if (bytesToRecover > 0) {
            // determine how many headers need to be evicted.
            for (int j = this.dynamicTable.length - 1; j >= this.dynamicTableHead && bytesToRecover > 0; --j) {
                bytesToRecover -= this.dynamicTable[j].size;
                this.dynamicTableByteCount -= this.dynamicTable[j].size;
                --this.dynamicTableCount;
                ++evictedCount;
            }
            // Moves the surviving entries toward the array's end by the number evicted, so they
            // stay packed at the end with the newest just after the moved head.
            System.arraycopy(this.dynamicTable, this.dynamicTableHead + 1, this.dynamicTable, this.dynamicTableHead + 1 + evictedCount, this.dynamicTableCount);
            this.dynamicTableHead += evictedCount;
        }
        return evictedCount;
    }

    public final ByteString getHeaderName(final int index) throws IOException {
        if (index >= 0 && index <= StaticTable.STATIC_HEADER_TABLE.length - 1) {
            return StaticTable.STATIC_HEADER_TABLE[index].name;
        }
        // Indices past the static table count into the dynamic table from the newest entry: the
        // first dynamic index maps to dynamicTableHead + 1.
        final int dynamicTableIndex = this.dynamicTableHead + 1 + (index - StaticTable.STATIC_HEADER_TABLE.length);
        if (dynamicTableIndex >= 0 && dynamicTableIndex < this.dynamicTable.length) {
            return this.dynamicTable[dynamicTableIndex].name;
        }
        // The message reports the index one-based.
        throw new IOException("Header index too large " + (index + 1));
    }

    public final void insertIntoDynamicTable(HeaderEntry headerEntry) {
        // Every inserted entry is appended to headerList, including one too large for the table.
        this.headerList.add(headerEntry);

        int headerBytes = headerEntry.size;
        // An entry larger than the whole limit empties the table instead of being stored.
        if (headerBytes > this.maxHeaderTableSize) {
            Arrays.fill(this.dynamicTable, null);
            this.dynamicTableHead = this.dynamicTable.length - 1;
            this.dynamicTableCount = 0;
            this.dynamicTableByteCount = 0;
            return;
        }

        int bytesToRecover = (this.dynamicTableByteCount + headerBytes) - this.maxHeaderTableSize;
        this.evictToRecoverBytes(bytesToRecover);

        // Grows only when full, with the head at -1. E.g. 8 slots become 16, the old entries are
        // copied into slots 8 to 15 and the head moves to 7, so order is kept.
        if (this.dynamicTableCount + 1 > this.dynamicTable.length) {
            HeaderEntry[] doubled = new HeaderEntry[this.dynamicTable.length * 2];
            System.arraycopy(this.dynamicTable, 0, doubled, this.dynamicTable.length, this.dynamicTable.length);
            this.dynamicTableHead = this.dynamicTable.length - 1;
            this.dynamicTable = doubled;
        }
        dynamicTable[dynamicTableHead--] = headerEntry;
        dynamicTableCount++;
        dynamicTableByteCount += headerBytes;
    }

    public final ByteString readByteString() {
        d0_2 source = this.source;
        byte raw = source.readByte();
        // The top bit of the first byte flags Huffman coding; the low 7 bits begin the length.
        boolean huffmanDecode = (raw & 0x80) == 0x80; // 1NNNNNNN

        int length = readInt(raw & 0xFF, 0x7F); // now read the length provided by the remaining bits.
        if (huffmanDecode) {
            Huffman huffman = Huffman.INSTANCE;
            long byteCount = length;
            source.M(byteCount);
            byte[] encoded = source.b_2.n(byteCount);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Walk the Huffman tree one byte of input at a time.
            com.google.android.exoplayer2.audio.b root = huffman.root;
            com.google.android.exoplayer2.audio.b node = root;
            int current = 0;
            int bitCount = 0;
            for (int i = 0; i < encoded.length; i++) {
                // Each input byte adds 8 pending bits. The top 8 pending bits index the current
                // node's d array, descending until a node with a null d is reached; that node's b
                // is written out and its c bits are consumed before restarting at root.
                current = current << 8 | encoded[i] & 0xff;
                bitCount += 8;
                while (bitCount >= 8) {
                    node = ((com.google.android.exoplayer2.audio.b[]) node.d)[current >>> bitCount - 8 & 0xff];
                    if (node.d == null) {
                        out.write(node.b);
                        bitCount -= node.c;
                        node = root;
                        continue;
                    }
                    bitCount -= 8;
                }
            }
            // Leftover bits are zero-filled by the left shift. They are decoded only while they
            // lead to a node with a null d needing no more bits than remain; otherwise they are
            // dropped as padding.
            while (bitCount > 0) {
                com.google.android.exoplayer2.audio.b child =
                        ((com.google.android.exoplayer2.audio.b[]) node.d)[current << 8 - bitCount & 0xff];
                if (child.d != null) {
                    break;
                }
                int childBits = child.c;
                if (childBits > bitCount) {
                    break;
                }
                out.write(child.b);
                bitCount -= childBits;
                node = root;
            }
            return ByteString.of(out.toByteArray());
        } else {
            return source.T(length);
        }
    }

    /**
     * Values below the all-ones prefix are returned directly. Otherwise each following byte adds
     * its low 7 bits at shifts of 0, 7, 14 and so on, until a byte with its top bit clear. E.g.
     * mask 0x7F with bytes 0x7F, 0x82, 0x01 gives 127 + 2 + 128 = 257.
     */
    public final int readInt(int firstByte, int prefixMask) {
        int bitShift;
        int value = firstByte & prefixMask;
        if (value < prefixMask) {
            return value;
        }

        int b;
        for (bitShift = 0; true; bitShift += 7) {
            b = source.readByte();
            if ((b & 0x80) != 0) {
                value += ((b & 0x7F) << bitShift);
            } else {
                return value + ((b & 0xFF) << bitShift);
            }
        }
    }
}
