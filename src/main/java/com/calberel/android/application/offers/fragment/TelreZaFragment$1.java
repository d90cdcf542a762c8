/*
 * A Runnable whose run method throws a NullPointerException each time it runs.
 */
package com.calberel.android.application.offers.fragment;

final class TelreZaFragment$1 implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
