/*
 * Stand-in for the Airship messaging SDK (which no registry serves): the web view of a layout.
 * d is its model, whose a is the info that the model was built from.
 */
package com.urbanairship.android.layout.view;

import android.content.Context;
import android.widget.FrameLayout;

public class d0_2 extends FrameLayout {

    /** A layout model: the info it was built from. */
    public static final class Model {
        public final Object a;

        public Model(Object info) {
            this.a = info;
        }
    }

    public final Model d;

    public d0_2(Context context, Model model) {
        super(context);
        this.d = model;
    }
}
