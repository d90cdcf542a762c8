/*
 * Animates the activity's scroll view over 500 ms to the bottom edge of the pill widget's bottom
 * view, reaching the activity through the listener that holds it.
 */
package com.calberel.android.application.ui.impl;

import android.animation.ObjectAnimator;

final class TimePickerScrollRunnable implements Runnable {
    public final ReminderTimePickerListener listener;

    public TimePickerScrollRunnable(ReminderTimePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ObjectAnimator.ofInt(this.listener.activity.scrollView, "scrollY", new int[]{this.listener.activity.pillWidget.getBottomView().getBottom()}).setDuration(500L).start();
    }
}
