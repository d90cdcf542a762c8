package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import java.util.List;

/**
 * A geometric value animated along its keyframes, of the kind that variant names: 0 a point,
 * 1 a scale, any other a shape's path.
 */
public final class VariantKeyframeAnimation extends KeyframeAnimation {
    public final int variant;

    public VariantKeyframeAnimation(List keyframes, int variant) {
        super(create(keyframes, variant));
        this.variant = variant;
    }

    @SuppressWarnings("unchecked")
    private static BaseKeyframeAnimation<?, ?> create(List keyframes, int variant) {
        switch (variant) {
            case 0:
                return new PointKeyframeAnimation(keyframes);
            case 1:
                return new ScaleKeyframeAnimation(keyframes);
            default:
                return new ShapeKeyframeAnimation(keyframes);
        }
    }
}
