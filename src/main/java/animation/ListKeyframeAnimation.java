package animation;

import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;

import java.util.List;

/**
 * A list of colours (a gradient's stops) animated along its keyframes, as Lottie's gradient
 * animation blends them.
 */
public final class ListKeyframeAnimation extends KeyframeAnimation {

    @SuppressWarnings("unchecked")
    public ListKeyframeAnimation(List keyframes) {
        super(new GradientColorKeyframeAnimation(keyframes));
    }
}
