/*
 * A Handler that also implements UpdateLayout and Runnable; run always throws a
 * NullPointerException, because throw null raises one.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils;

import android.os.Handler;
import android.text.style.UpdateLayout;

final class CustomPasswordTransformationMethod$Visible extends Handler implements UpdateLayout, Runnable {

    @Override
    public final void run() {
        throw null;
    }
}
