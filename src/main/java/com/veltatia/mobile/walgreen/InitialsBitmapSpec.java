/*
 * Size and context that InitialsBitmapTask reads to draw its bitmap.
 */
package com.veltatia.mobile.walgreen;

import android.content.Context;

public abstract class InitialsBitmapSpec {
    public Context context;
    public int height;
    public int width;
}
