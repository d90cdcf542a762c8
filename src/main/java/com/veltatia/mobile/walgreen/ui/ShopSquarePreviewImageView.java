/*
 * An ImageView whose measured size follows a mode shared by all instances. In preview mode the
 * view is a minSize square. Otherwise it reuses a cached square taken from the first non-zero
 * width any instance measured. minSize comes from a dimension resource read in the constructor,
 * and because the cache is static, one view's first measure fixes the size of the views measured
 * after it.
 */
package com.veltatia.mobile.walgreen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nornenix.flagship.android.app.ui.shop.R;

public class ShopSquarePreviewImageView extends ImageView {

    public float minSize = 0;
    public static int cachedWidth = 0;
    public static int cachedHeight = 0;
    public static boolean previewMode = false;

    public ShopSquarePreviewImageView(Context context) {
        this(context, null);
    }

    public ShopSquarePreviewImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShopSquarePreviewImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        minSize = getResources().getDimension(R.dimen.image_thumbnail_size);
    }

    /**
     * Being static, this switches every instance at once, but each one changes only at its next
     * measure pass.
     */
    public static void setPreviewMode(boolean previewMode) {
        ShopSquarePreviewImageView.previewMode = previewMode;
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
        // In preview mode both sides stay 0 here, so only the minSize clamp below sets them.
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

        // Only the first non-preview pass with an empty cache stores a size, with the height set
        // to the width. Measuring 300x180 caches 300x300 but still applies 300x180 on that pass,
        // and later passes apply 300x300. If both sides are 0 the cache stays empty and the next
        // pass tries again.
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

        // Both sides are 0 here, so with a minSize of 96.0 the result is 96x96.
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
