/*
 * Consumes clicks without doing anything, and setting it as a listener makes the view clickable.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Intentionally empty.
    }
}
