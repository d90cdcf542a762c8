/*
 * A Runnable whose run method always throws a NullPointerException.
 */
package com.calberel.android.application.ui.impl;

final class ReminderEditNullRunnable implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
