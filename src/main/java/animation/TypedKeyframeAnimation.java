package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import java.util.List;

/**
 * A single number animated along its keyframes, of the type that variant names: 0 a float (as
 * CheckoutUtils.parseFloatKeyframes reads them), 1 an integer such as an opacity, any other a
 * colour.
 */
public final class TypedKeyframeAnimation extends KeyframeAnimation {
    public final int variant;

    public TypedKeyframeAnimation(List keyframes, int variant) {
        super(create(keyframes, variant));
        this.variant = variant;
    }

    @SuppressWarnings("unchecked")
    private static BaseKeyframeAnimation<?, ?> create(List keyframes, int variant) {
        switch (variant) {
            case 0:
                return new FloatKeyframeAnimation(keyframes);
            case 1:
                return new IntegerKeyframeAnimation(keyframes);
            default:
                return new ColorKeyframeAnimation(keyframes);
        }
    }
}
