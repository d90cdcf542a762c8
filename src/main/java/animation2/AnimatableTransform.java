/*
 * Holds the animatable parts of a transform: each is given once to the constructor and exposed as
 * a public final field. The fields mix AnimatableValue, ValueKeyframesFactory and
 * AnimatablePathValue types.
 */
package animation2;

import com.airbnb.lottie.z_2;
import com.braintreepayments.api.n;

import content.Content;

import layer.BaseLayer;

import model.ContentModel;

public final class AnimatableTransform implements ContentModel {
    public final n anchorPoint;
    /**
     * Position accepts any AnimatableValue, so an AnimatableSplitDimensionPathValue with separate
     * x and y values can be used here.
     */
    public final AnimatableValue position;
    /**
     * Scale and skew use ValueKeyframesFactory, whose kind chooses the keyframe animation class.
     */
    public final ValueKeyframesFactory scale;
    public final AnimatablePathValue rotation;
    public final ValueKeyframesFactory skew;
    public final AnimatablePathValue startOpacity;
    public final AnimatablePathValue endOpacity;
    public final AnimatablePathValue skewAngle;
    public final AnimatablePathValue opacity;

    @Override 
    public final Content toContent(z_2 p_lottieDrawable, BaseLayer p_baseLayer) {
        return null;
    }

    public AnimatableTransform(
            n anchorPoint,
            AnimatableValue position,
            ValueKeyframesFactory scale,
            AnimatablePathValue rotation,
            ValueKeyframesFactory skew,
            AnimatablePathValue startOpacity,
            AnimatablePathValue endOpacity,
            AnimatablePathValue skewAngle,
            AnimatablePathValue opacity
    ) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skewAngle = skewAngle;
        this.opacity = opacity;
    }
}
