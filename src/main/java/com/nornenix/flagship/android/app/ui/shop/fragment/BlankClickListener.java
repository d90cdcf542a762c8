/*
 * Click listener that does nothing with any click it receives.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

public final class BlankClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        // no-op
    }
}
