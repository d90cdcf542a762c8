// Stand-in for the Lorrovia feedback SDK (no registry serves it): the form's image loader, which
// hands each loaded bitmap, with the image it was loaded for, to the callback it was built with (b).
package com.lorrovia.sdk.ubform.utils;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class j {
    public final Function2<i, Bitmap, Unit> b;

    public j(Function2<i, Bitmap, Unit> onLoaded) {
        this.b = onLoaded;
    }
}
