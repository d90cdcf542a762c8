/*
 * Holds timing settings and turns them into a delay deadline by adding a timeout and a per-slot
 * margin to a given time.
 */
package app.date;

import androidx.compose.material3.c_2;

public class DelayConfig {
    public int ceiling = 0x7FFFFFFF;
    public int timeoutMs = 0;
    public int slotCount;
    public int flags;
    public long baseTime = 0L;

    // Returns the computed delay point including margin.
    public long computeDelay(long now) {
        int effectiveDelay = getTimeoutMs();
        int slots = slotCount == 0 ? 0x000000A6 : slotCount;
        int margin = slots * 4;
        // A negative slotCount gives a negative margin, so the guard lifts it to 1.
        int guard = Math.max(margin, 1);
        // With timeoutMs and slotCount both 0 and now 1000, the result is 333 + 166*4 + 1000 =
        // 1997.
        return effectiveDelay + guard + now;
    }

    // Returns the timeout in ms, defaulting to 333ms when unset.
    public int getTimeoutMs() {
        return timeoutMs == 0 ? 0x0000014D : timeoutMs;
    }

    @Override
    public String toString() {
        String seg1 = StringTable.lookup("", 0x00000311, 0x0000000F, 0x00000041);
        String seg2 = StringTable.lookup("", 0x00000320, 0x00000010, 0x00000006);
        String seg3 = StringTable.lookup("", 0x00000330, 0x0000000A, 0x0000000C);
        String seg4 = StringTable.lookup("", 0x0000033A, 0x0000000E, 0x00000056);
        StringBuilder sb = new StringBuilder();
        sb.append(seg1).append(ceiling);
        // Appends the raw timeoutMs field, so an unset value shows as 0, not the 333 default.
        sb.append(seg2).append(timeoutMs);
        sb.append(seg3).append(slotCount);
        sb.append(seg4);
        return c_2.q(sb, "", flags);
    }
}
