/*
 * Keeps shared static references to offer-screen views and a drawable, plus a task that hides the
 * stored text view when run.
 */
package com.calberel.android.application.offers.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AnimationUtil {

    public static TextView loadedTelreZa;
    public static ImageView offerImage;
    public static View productDivider;
    public static RelativeLayout justForMeLayout;
    public static Drawable offerDrawable;

    /**
     * The field is read when the task runs, so whichever view is assigned at that moment is the
     * one hidden.
     */
    public static Runnable hideTelreZaTask = new Runnable() {

        @Override
        public void run() {
            // loadedTelreZa must be assigned before this task runs.
            loadedTelreZa.setVisibility(View.GONE);

        }
    };

}
