/*
 * Measures the same way as ShopSquarePreviewImageView but keeps its own static cache and preview
 * flag. Preview mode yields a minSize square. Otherwise every instance reuses the square taken
 * from the first non-zero width measured by any instance of this class.
 */
package com.veltatia.mobile.walgreen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calberel.mobile.android.pillreminderui.R;

public class SquarePreviewImageView extends ImageView {

    public float minSize = 0;
    public static int cachedWidth = 0;
    public static int cachedHeight = 0;
    public static boolean previewMode = false;

    public SquarePreviewImageView(Context context) {
        this(context, null);
    }

    public SquarePreviewImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SquarePreviewImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        minSize = getResources().getDimension(R.dimen.image_thumbnail_size);
    }

    /**
     * Static, so this changes every instance, and each one follows only at its next measure.
     */
    public static void setPreviewMode(boolean previewMode) {
        SquarePreviewImageView.previewMode = previewMode;
    }

    public int getMinDimension() {
        return (int) minSize;
    }

    public int getPreviewHeight() {
        return 0;
    }

    public int getPreviewWidth() {
        return 0;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paramWidth = 0;
        int paramHeight = 0;
        // Preview mode ignores the measured size, and the clamp below sets both sides.
        if (previewMode) {
            paramWidth = paramHeight;
        } else {
            paramWidth = getMeasuredWidth();
        }
        if (previewMode) {
            paramHeight = 0;
        } else {
            paramHeight = getMeasuredHeight();
        }

        // The first non-preview pass with an empty cache caches (width, width) but applies the
        // real measure. For example, 240x150 is applied once, then 240x240 on later passes. A 0x0
        // first measure leaves the cache empty.
        if (previewMode != true && cachedWidth == 0 && cachedHeight == 0) {
            cachedWidth = paramWidth;
            cachedHeight = paramHeight;
            if (paramWidth != 0) {
                cachedHeight = paramWidth;
            }
        } else if (previewMode != true) {
            paramWidth = cachedWidth;
            paramHeight = cachedHeight;
        }

        // Both sides are 0 in preview mode, so each becomes (int) minSize, and 72.5 gives 72x72.
        if (previewMode) {
            if (paramWidth < minSize) {
                paramWidth = (int) minSize;
            }

            if (paramHeight < minSize) {
                paramHeight = (int) minSize;
            }
        }
        setMeasuredDimension(paramWidth, paramHeight);
    }
}
