/*
 * Holds one keyframe of an animated property: a start and end value, the frame span they cover and
 * the interpolators that shape the change. The progress getters turn frames into a fraction of the
 * owning LottieComposition's frame range. They cache that fraction in startProgress and
 * endProgress, using Float.MIN_VALUE to mean not yet computed. A keyframe built from a single
 * value has no composition and spans the whole range, 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {

    /**
     * Null only for the single-value constructor; the progress getters use that null to return the
     * full 0-to-1 span.
     */
    public final LottieComposition composition;

    /**
     * Set by the first constructor alone; the second constructor leaves it null and uses the
     * separate x and y interpolators instead.
     */
    @Nullable
    public final Interpolator interpolator;

    @Nullable
    public final Interpolator xInterpolator;

    @Nullable
    public final Interpolator yInterpolator;

    public final float startFrame;

    /**
     * Null means the keyframe has no end frame of its own, and getEndProgress then reports
     * progress 1. A value set after getEndProgress has cached its result is not picked up unless
     * endProgress is reset to Float.MIN_VALUE.
     */
    @Nullable
    public Float endFrame;

    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one; the getters treat it as
     * the uncomputed marker, so a progress equal to it would be recomputed on every call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;

    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    public PointF pathStartPoint = null;
    public PointF pathEndPoint = null;

    @Nullable public final Object startValue;
    /**
     * Not final, unlike startValue, so it can be replaced after construction.
     */
    @SuppressWarnings("CanBeFinal")
    @Nullable public Object endValue;

    public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * For values animated on x and y separately; endFrame is left null, so getEndProgress returns
     * 1 once a composition is set.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Makes a constant keyframe: start and end hold the same object, no interpolator is set so
     * isStatic returns true, and the frame span runs from Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Adds the keyframe's share of the composition's frame range to the start progress. For
     * example, frames 0 to 100 with startFrame 20 and endFrame 50 give 0.2 + 30/100 = 0.5.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                // If the end frame equals the start frame, float division gives infinity or NaN
                // rather than throwing.
                float durationProgress = durationFrames / (composition.getEndFrame() - composition.getStartFrame());
                endProgress = startProgress + durationProgress;
            }
        }

        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // For example, frames 0 to 100 and startFrame=20 give 0.2.
            startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
        }

        return startProgress;
    }

    /**
     * True when all three interpolators are null, as with the single-value constructor or the
     * first constructor given a null interpolator.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
