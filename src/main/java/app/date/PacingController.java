/*
 * Maintains a flow-control window: targetOffset is the furthest allowed send offset, and
 * updateTarget moves it forward, possibly after growing the window, once remaining credit drops to
 * a quarter of the window. The timing state set by markUpdated decides whether the window grows.
 * Sequence fields feed getOutstanding and advanceLastHighest, and state is logged through the
 * shared logger.
 */
package app.date;

import app.basket.ComposeHelpers;

public class PacingController {
    public static final String logPrefix = StringTable.decode("", 0, 15, 14);
    public Logger2 context;

    public long lowestSeq = 0;
    public long highestSeq = 0;

    public long lastHighestSeq = 0;

    public long sendOffset = 0;
    public long targetOffset = 0;

    public long window = 0;
    public long maxWindow = 0;

    public long lastUpdateTime = 0;
    public long offsetAtLastUpdate = 0;

    public DelayConfig sampler = null;

    public PacingController(Logger2 context) {
        this.context = context;
        this.sampler = this.context.getDelayConfig();
    }

    // Doubles the window (up to maxWindow) when more than half of it was used up quickly.
    public long updateTarget() {
        boolean isBelowQuarter = isBelowQuarterWindow();
        if (!isBelowQuarter) {
            // Returns 0, not the current target, while more than a quarter of the window is
            // unused; targetOffset stays as it was.
            return 0L;
        }

        long offset = sendOffset - offsetAtLastUpdate;
        if (offset > window / 2) {
            int timeout = sampler.getTimeoutMs();
            if (timeout != 0) {
                float relation = (float)offset / (float)window;
                long currentTime = System.currentTimeMillis();
                // Example: window 1000, offset 600 gives relation 0.6; with timeout 100 ms the
                // limit is 240 ms, so a faster use doubles the window to 2000, capped at
                // maxWindow.
                if (currentTime - lastUpdateTime < 4 * relation * timeout) {
                    window = Math.min(2 * window, maxWindow);
                }
                // Runs whether or not the window grew, so the next measurement starts from this
                // time and send offset.
                markUpdated(currentTime);
            }
        }

        targetOffset = sendOffset + window;
        return targetOffset;
    }

    public void setHighestSeq(long seq) {
        // Only increases are stored and logged.
        if (seq > highestSeq) {
            highestSeq = seq;
            logDebug(StringTable.decode("", 15, 21, 58));
        }
    }

    public void markUpdated(long time) {
        lastUpdateTime = time;
        offsetAtLastUpdate = sendOffset;
    }

    public void logDebug(String action) {
        if (context.level < 3 || !context.enabled)
            return;

        context.log(logPrefix + action + "" + this.toString());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(StringTable.decode("", 36, 10, 62))
                .append(lowestSeq)
                .append(StringTable.decode("", 46, 14, 119))
                .append(highestSeq)
                .append(StringTable.decode("", 60, 17, 126))
                .append(lastHighestSeq)
                .append(StringTable.decode("", 77, 3, 127))
                .append(StringTable.decode("", 80, 10, 101))
                .append(sendOffset)
                .append(StringTable.decode("", 90, 17, 113))
                .append(targetOffset)
                .append(StringTable.decode("", 107, 21, 120));
        return ComposeHelpers.buildLongString(window, "", builder);
    }

    public long getOutstanding() {
        // Guards an inverted range, e.g. lowestSeq 10 and highestSeq 7 yields 0 instead of -3.
        if (lowestSeq > highestSeq)
            return 0L;
        return highestSeq - lowestSeq;
    }

    public boolean isBelowQuarterWindow() {
        // Example: window 1000 gives a limit of 250.0, so target 1200 with sendOffset 1000 leaves
        // 200 and returns true.
        return targetOffset - sendOffset <= window * 0.25;
    }

    public boolean advanceLastHighest() {
        // Returns true once per new highestSeq, and only when nothing is outstanding.
        if (getOutstanding() == 0L && highestSeq != lastHighestSeq) {
            lastHighestSeq = highestSeq;
            return true;
        }

        return false;
    }
}
