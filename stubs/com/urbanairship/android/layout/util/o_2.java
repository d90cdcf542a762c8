/*
 * Stand-in for the Airship messaging SDK's layout views (no registry serves the SDK): the
 * listener that a checkable layout view hands a toggle's checked changes to.
 */
package com.urbanairship.android.layout.util;

import android.widget.CompoundButton;

public interface o_2 {
    void b(CompoundButton button, boolean isChecked);
}
