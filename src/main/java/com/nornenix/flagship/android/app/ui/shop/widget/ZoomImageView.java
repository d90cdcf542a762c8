/*
 * Shows an image through one Matrix that pinches scale around the fingers' focus point and
 * one-finger moves translate, each edit pushed to the view with setImageMatrix. onTouchEvent hands
 * every event to the ScaleGestureDetector first; its listener sets state to ZOOM and changes
 * scale, then the switch tracks the last touch point and the DRAG or NONE state. The total scale
 * stays within minScale and MAX_SCALE, and state, scale, minScale and the nine matrix values are
 * saved and restored together.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The product image of the full-screen gallery: pinch to zoom between minScale and MAX_SCALE,
 * drag to move the zoomed image. Its scale, mode and matrix survive a configuration change
 * through SavedState (written in the order that SavedStateCreator reads).
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * Gesture state: DRAG from the first touch, ZOOM once the detector begins a pinch, NONE after
     * any finger lifts; only DRAG lets ACTION_MOVE translate the image.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Upper bound of the total scale, with minScale as the lower bound.
     */
    static final float MAX_SCALE = 4f;

    /**
     * Holds the whole transform; translations and scales are post-applied onto what it already
     * holds.
     */
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Updated on every down and move, so each move translates by the distance since the previous
     * event, not since the touch began.
     */
    private final Vector2D last = new Vector2D();
    private int state = NONE;
    private float scale = 1f;
    private float minScale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                state = ZOOM;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the running product before applying it: scale 3 with factor 1.5 gives
                // min(4, 4.5) = 4, so the matrix grows by 4/3, not 1.5, and scale ends at exactly
                // 4.
                float target = Math.max(minScale, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs before the switch, so a second finger sets ZOOM and later moves of the
        // pinch do not drag.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.x = event.getX();
                last.y = event.getY();
                state = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                // The image moves only while it is zoomed in, so an unzoomed image stays in place.
                if (state == DRAG && scale > minScale) {
                    Vector2D delta = new Vector2D(event.getX(), event.getY()).subtract(last);
                    imageMatrix.postTranslate(delta.x, delta.y);
                    setImageMatrix(imageMatrix);
                }
                last.x = event.getX();
                last.y = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            // After a pinch, the finger still down does not drag until the next ACTION_DOWN sets
            // DRAG again.
            case MotionEvent.ACTION_POINTER_UP:
                state = NONE;
                break;
            default:
                break;
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.state = state;
        savedState.scale = scale;
        savedState.minScale = minScale;
        // Matrix.getValues fills exactly nine values.
        savedState.matrixValues = new float[9];
        imageMatrix.getValues(savedState.matrixValues);
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // A state saved by something else goes to the superclass unchanged and leaves the zoom as
        // it is.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        // The superclass gets back its own state, not the wrapper.
        super.onRestoreInstanceState(savedState.getSuperState());
        state = savedState.state;
        scale = savedState.scale;
        minScale = savedState.minScale;
        imageMatrix.setValues(savedState.matrixValues);
        setImageMatrix(imageMatrix);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public int state;
        public float scale;
        public float minScale;
        public float[] matrixValues;

        /** Reads the super state only; SavedStateCreator reads the fields that follow it. */
        public SavedState(Parcel in) {
            super(in);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The superclass's data comes first, then an int, two floats and a float array in this
            // order; whatever reads the parcel must read the same types in the same order.
            super.writeToParcel(out, flags);
            out.writeInt(state);
            out.writeFloat(scale);
            out.writeFloat(minScale);
            out.writeFloatArray(matrixValues);
        }
    }
}
