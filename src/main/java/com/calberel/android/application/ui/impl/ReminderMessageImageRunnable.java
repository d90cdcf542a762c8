/*
 * Runnable that, when run, makes the parent view of its ReminderMessageImageTarget visible.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

final class ReminderMessageImageRunnable implements Runnable {
    public final ReminderMessageImageTarget target;

    public ReminderMessageImageRunnable(final ReminderMessageImageTarget target){
        this.target = target;
    }

    @Override
    public final void run(){
       this.target.parent.setVisibility(View.VISIBLE);
    }
}
