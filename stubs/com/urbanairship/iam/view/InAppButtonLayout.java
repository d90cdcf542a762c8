/*
 * Stand-in for the button row of an Airship in-app message (the Airship messaging SDK, which no
 * registry serves): a plain row whose listener f hears which button was tapped.
 */
package com.urbanairship.iam.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.urbanairship.iam.info.b;

public class InAppButtonLayout extends LinearLayout {

    /** Hears a tap on one of the row's buttons. */
    public interface ButtonClickListener {
        void h(View view, b buttonInfo);
    }

    public ButtonClickListener f;

    public InAppButtonLayout(Context context) {
        super(context);
    }
}
