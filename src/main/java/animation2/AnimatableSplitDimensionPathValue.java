/*
 * Joins two AnimatablePathValue objects, one per axis, into one animatable value: createKeyframes
 * builds each axis's animation and combines them in a SplitDimensionKeyframeAnimation.
 */
package animation2;

import animation.KeyframeAnimation;
import animation.PathValueKeyframeAnimation;
import animation.SplitDimensionKeyframeAnimation;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final AnimatablePathValue xValue;
    public final AnimatablePathValue yValue;

    @Override 
    
    public final KeyframeAnimation createKeyframes() {
        // The casts always hold, because AnimatablePathValue.createKeyframes always returns a
        // PathValueKeyframeAnimation.
        return new SplitDimensionKeyframeAnimation(
                (PathValueKeyframeAnimation) xValue.createKeyframes(),
                (PathValueKeyframeAnimation) yValue.createKeyframes()
        );
    }

    @Override 
    public final List getKeyframes() {
        // There is no combined keyframe list, so callers must use createKeyframes; this call
        // always throws.
        throw new UnsupportedOperationException(
                "Cannot call getKeyframes on AnimatableSplitDimensionPathValue."
        );
    }

    @Override 
    public final boolean isStatic() {
        // Static only when both axes are static.
        return xValue.isStatic() && yValue.isStatic();
    }

    public AnimatableSplitDimensionPathValue(
            AnimatablePathValue xValue,
            AnimatablePathValue yValue
    ) {
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
