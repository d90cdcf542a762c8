package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

/**
 * A number animated along its keyframes (Lottie's float animation); two of them make the x and
 * y of a split position.
 */
public final class PathValueKeyframeAnimation extends KeyframeAnimation {

    @SuppressWarnings("unchecked")
    public PathValueKeyframeAnimation(List keyframes) {
        super(new FloatKeyframeAnimation(keyframes));
    }

    @SuppressWarnings("unchecked")
    final BaseKeyframeAnimation<Float, Float> floats() {
        return (BaseKeyframeAnimation<Float, Float>) animation;
    }
}
