/*
 * Stand-in for the Airship messaging SDK's layout views (no registry serves the SDK): a checkable
 * layout view's state, which keeps the checked value that its toggle reports (the app's
 * CheckedChangeHandler, kind 7).
 */
package com.urbanairship.android.layout.widget;

import android.widget.CompoundButton;

import com.urbanairship.android.layout.util.o_2;

public final class d_2 implements o_2 {
    public boolean checked;

    @Override
    public void b(CompoundButton button, boolean isChecked) {
        checked = isChecked;
    }
}
