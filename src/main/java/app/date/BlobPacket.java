/*
 * Holds a packet of type 6 that carries a timestamp and a byte payload, written as a type byte,
 * the timestamp, the payload length and then the raw bytes.
 */
package app.date;

import androidx.compose.material3.c_2;

public class BlobPacket extends BasePacket {

    public long timestamp;
    public byte[] payload;

    public BlobPacket() {
        // Leaves payload null, so readFrom must run before toString or writeTo, which both read
        // payload.length.
        type = 6;
    }

    public BlobPacket(long iTimestamp, byte[] iPayload) {
        type = 6;
        timestamp = iTimestamp;
        payload = iPayload;
    }

    @Override
    public String toString() {
        return c_2.q(new StringBuilder()
                .append(StringTable.decode("", 154, 17, 110)).append(this.timestamp)
                .append(StringTable.decode("", 171, 10, 111)), "", this.payload.length);
    }

    @Override
    public void readFrom(DataStream stream) {
        // Skips the type byte and reads fields in the order writeTo emits them after it.
        this.timestamp = stream.readLong((int[]) null);
        // payload is prefixed with its length
        this.payload = stream.readBytes((int) stream.readLong((int[]) null));
    }

    @Override
    public void writeTo(DataStream stream) {
        stream.writeByte((byte) 6);
        stream.writeLong(this.timestamp);
        // Written as a long to match readFrom, which narrows it back to int.
        stream.writeLong(this.payload.length);
        stream.writeBytes(this.payload);
    }

}
