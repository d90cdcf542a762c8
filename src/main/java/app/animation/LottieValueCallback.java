/*
 * Supplies a value for an animated property, either a fixed one given to the constructor or one
 * computed by a subclass overriding getValue. computeValue copies the keyframe span, both end
 * values and three progress figures into the single frameInfo object, then calls getValue with it.
 */
package app.animation;

import androidx.annotation.Nullable;

/**
 * Fills a reused frame object with the current frame values and passes it to getValue.
 */
public class LottieValueCallback<T> {

    /**
     * One instance is reused for every computeValue call, so an override of getValue that keeps
     * the frame sees its fields overwritten by the next call.
     */
    @SuppressWarnings("NullAway") public final ValueCallbackFrame frameInfo = new ValueCallbackFrame();
    @Nullable public final T value;

    /**
     * With no value, the base getValue returns null.
     */
    public LottieValueCallback() {
        this.value = null;
    }

    public LottieValueCallback(T value) {
        this.value = value;
    }

    @Nullable
    public T getValue(ValueCallbackFrame value) {
        return this.value;
    }

    @Nullable
    public final T computeValue(float valueCallbackStartFrame, float valueCallbackEndFrame,  T valueCallbackStartValue, T valueCallbackEndValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        frameInfo.startFrame = valueCallbackStartFrame;
        frameInfo.endFrame = valueCallbackEndFrame;
        frameInfo.startValue = valueCallbackStartValue;
        frameInfo.endValue = valueCallbackEndValue;
        frameInfo.linearKeyframeProgress = linearKeyframeProgress;
        frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }
}
