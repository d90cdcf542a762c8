/*
 * When run, it builds a TimerTask2 around this launcher, stores it in Timer2's shared task field,
 * steps Timer2's counter and lastState, and then starts Timer2's worker.
 */
package com.solretix.util;

final class TimerLauncher implements Runnable {
    public final Timer2 timer;

    public TimerLauncher(Timer2 timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        final long interval = 300000;
        final TimerTask2 task = new TimerTask2(this, interval, interval);
        int p = Timer2.counter;
        final int mixed = (p ^ 106) + ((p & 106) << 1) - 1;
        p = mixed % 128;
        Timer2.lastState = p;
        Timer2.task = task;
        if (mixed % 2 != 0) {
            throw null;
        }
        final int doubled = ((p ^ 7) | (p & 7)) << 1;
        final int negated = -((~p & 7) | (p & ~7));
        Timer2.counter = ((doubled & negated) + (negated | doubled)) % 128;
        // Started last, after the task and counters are stored.
        Timer2.getWorker().start();
    }
}
