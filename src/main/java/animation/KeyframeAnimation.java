package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * The animation of one of the app's animatable values (animation2): Lottie's keyframe animation
 * over the value's keyframes, whose value follows the progress that it is set to.
 */
public abstract class KeyframeAnimation {
    public final BaseKeyframeAnimation<?, ?> animation;

    protected KeyframeAnimation(BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    /** Moves the animation to progress (0 to 1); the listeners hear of it when the value changes. */
    public void setProgress(float progress) {
        animation.setProgress(progress);
    }

    /** The value at the current progress. */
    public Object getValue() {
        return animation.getValue();
    }

    public void addUpdateListener(AnimationListener listener) {
        animation.addUpdateListener(listener::onContentChanged);
    }
}
