package app.animation;

/**
 * The values of the frame that a {@link LottieValueCallback} is asked about: the keyframe's start
 * and end frames and values, and how far the animation has got. The callback refills one instance
 * for each frame.
 */
public class ValueCallbackFrame<T> {
    public float startFrame;
    public float endFrame;
    public T startValue;
    public T endValue;
    public float linearKeyframeProgress;
    public float interpolatedKeyframeProgress;
    public float overallProgress;
}
