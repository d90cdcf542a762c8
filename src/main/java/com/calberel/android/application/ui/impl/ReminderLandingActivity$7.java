/*
 * Deferred adapter refresh that, when run, copies the activity's reminder list and the captured
 * time cards into the reminder adapter and tells it the data changed. Because activity.reminders
 * is read when run executes and not at construction, the adapter gets whatever list the activity
 * holds after the delay.
 */
package com.calberel.android.application.ui.impl;

import com.calberel.android.application.ui.adapter.ReminderAdapter;

import java.util.ArrayList;

final class ReminderLandingActivity$7 implements Runnable {
   public final ReminderLandingActivity activity;
   public final ArrayList timeCards;
   
	public ReminderLandingActivity$7(final ReminderLandingActivity activity,final ArrayList timeCards){
		this.activity = activity;
		this.timeCards = timeCards;
		
	}
            @Override
            public final void run() {
               ReminderAdapter adapter = activity.reminderAdapter;
               adapter.reminders = activity.reminders;
               adapter.promotions = timeCards;
               adapter.notifyDataSetChanged();

           }

}
