/*
 * Draws a solid overlay over the layout's children, with a transparent circle cut out of its
 * centre to frame a camera's focus area. The overlay is rendered once into a cached bitmap the
 * size of the view, and each new layout drops that cache so the next draw rebuilds it at the
 * current size.
 */
package com.calberel.android.application.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calberel.mobile.android.pillreminderui.R;

/**
 * This class is used for drawing a transparent Circle for camera Focus view with the outer
 * part of it being filled with a color.
 */
public class CameraFocusView extends LinearLayout {
    public Bitmap focusBitmap;

    public CameraFocusView(Context context) {
        super(context);
    }

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraFocusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the overlay bitmap lands on top of them.
        super.dispatchDraw(canvas);

        // The bitmap is rebuilt only after onLayout has cleared it, not on every frame.
        if (focusBitmap == null) {
            Paint paint;
            focusBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(focusBitmap);
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.pill_camera_outer_color));
            tempCanvas.drawRect(rectF, paint);

            paint.setColor(Color.TRANSPARENT);
            // With SRC_IN the result keeps source colour only where the destination has alpha, so
            // drawing a transparent colour here clears the circle's pixels out of the filled
            // rectangle.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Radius is half the camera_focus_size dimension, centred on the view; integer
            // division means a 301 px wide view gives a centre x of 150.
            tempCanvas.drawCircle(getWidth() / 2, getHeight() / 2, (int)
                    getResources().getDimension(R.dimen.camera_focus_size) / 2, paint);
        }
        canvas.drawBitmap(focusBitmap, 0f, 0f, null);
    }

    @Override
    public final boolean isInEditMode() {
        return true;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Clearing the cache after every layout pass makes the next dispatchDraw redraw the
        // overlay at the new width and height.
        focusBitmap = null;
    }
}
