/*
 * Packet of kind 22 carrying one long, written as the kind byte followed by the long.
 */
package app.date;

import app.basket.ComposeHelpers;

public class TimedPacket extends BasePacket {
	public long value;

	public TimedPacket() {
		this.kind = 22;
	}

	@Override
	public String toString() {
		boolean flag = this.kind == 22;
		String bit = "";
		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode("", 430, 30, 52)).append(this.value).append(StringDecoder.decode("", 460, 17, 40));
		return ComposeHelpers.appendBooleanString(sb, flag, bit);
	}

	@Override
	public void readFrom(DataStream s) {
		// Reads only the long; the kind byte that writeTo emits first is not read here.
		this.value = s.readLong((int[])null);
	}

	@Override
	public void writeTo(DataStream s) {
		s.writeByte((byte) 22);
		s.writeLong(this.value);
	}
}
