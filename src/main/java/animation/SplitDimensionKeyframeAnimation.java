package animation;

import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

/**
 * A position whose x and y are animated on their own (Lottie's split-dimension animation); its
 * value is the point made of the two.
 */
public final class SplitDimensionKeyframeAnimation extends KeyframeAnimation {

    public SplitDimensionKeyframeAnimation(PathValueKeyframeAnimation x, PathValueKeyframeAnimation y) {
        super(new SplitDimensionPathKeyframeAnimation(x.floats(), y.floats()));
    }
}
