/*
 * Runnable that switches the landing activity's empty-state layout, reached through the image
 * target's activity field, to VISIBLE when it runs.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

final class ReminderLandingActivity$5$1 implements Runnable {
    public final ReminderLandingImageTarget target;
    
	public ReminderLandingActivity$5$1(final ReminderLandingImageTarget target){
		this.target = target;
		
	}
    
	@Override
	public final void run() {
                  target.activity.noRemindersLayout.setVisibility(View.VISIBLE);
              }
}
