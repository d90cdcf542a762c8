package com.calberel.android.application.ui.impl;

/**
 * Posted by loadReminders; does nothing when run.
 */
final class ReminderLandingActivity$3 implements Runnable {
    public final ReminderLandingActivity activity;
    
	public ReminderLandingActivity$3(final ReminderLandingActivity activity){
		this.activity = activity;
		
	}
    
	@Override
	public final void run() {
		// Nothing has to be done on the UI thread here.
	}
}
