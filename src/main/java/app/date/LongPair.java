/*
 * Packet of type 5 carrying two long values, written to a stream as a tag byte followed by first
 * and then second.
 */
package app.date;

import app.basket.ComposeHelpers;

public class LongPair extends BasePacket {
   public long first;
   public long second;

   public LongPair() {
      this.type = 5;
   }

   public LongPair(long first, long second) {
      this.type = 5;
      this.first = first;
      this.second = second;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append(StringTable.lookup("", 113, 25, 34)).append(this.first).append(StringTable.lookup("", 138, 16, 99));
      return ComposeHelpers.buildLongString(this.second, "", builder);
   }

   @Override
   public void read(DataStream st) {
      // Reads only the two longs, in the same order write emits them; unlike write, it does not
      // consume the tag byte.
      this.first = st.readLong((int[]) null);
      this.second = st.readLong((int[]) null);
   }

   @Override
   public void write(DataStream st) {
      // The tag byte equals the type both constructors set.
      st.writeByte((byte)5);
      st.writeLong(this.first);
      st.writeLong(this.second);
   }
}
