/*
 * Draws a Lottie stroke whose colour comes from a keyframe animation and can be overridden through
 * value callbacks. The constructor passes the model's cap, join, miter limit, opacity, width and
 * dash settings to the base class, then adds the colour animation to the layer and listens to it.
 * On each draw, the current colour and any colour filter are set on the inherited paint before the
 * base class draws. Hidden strokes draw nothing.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import animation.ColorKeyframeAnimation;
import animation.ConstantAnimator;
import animation.KeyframeAnimation;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import layer.Layer;
import model.StrokeModel;
import value.ValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    public final Layer animationHost;
    public final String contentName;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;
    public ConstantAnimator colorFilterAnimation;

    public StrokeContent(LottieDrawable drawable, Layer layer, StrokeModel strokeModel) {
        super(drawable, layer, strokeModel.capType.toPaintCap(), strokeModel.joinType.toPaintJoin(), strokeModel.miterLimit, strokeModel.opacity, strokeModel.width, strokeModel.lineDashPattern, strokeModel.dashOffset);
        this.animationHost = layer;
        this.contentName = strokeModel.name;
        this.hidden = strokeModel.hidden;
        // The model's colour animation must be a ColorKeyframeAnimation, or the cast throws.
        KeyframeAnimation animation = strokeModel.color.createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation)animation;
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    @Override
    public void addValueCallback(Object property, ValueCallback callback) {
        // The superclass sees every property first; the two colour cases are checked only
        // afterwards.
        super.addValueCallback(property, callback);
        // Key 2 selects the stroke colour animation.
        Integer strokeColor = 2;
        if (property == strokeColor) {
            this.colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // A new colour-filter callback replaces the old one: the earlier animator is removed
            // from the layer before the new one is added, so only one stays registered.
            if (this.colorFilterAnimation != null) {
                this.animationHost.removeAnimation(this.colorFilterAnimation);
            }

            this.colorFilterAnimation = new ConstantAnimator(callback, null);
            this.colorFilterAnimation.addUpdateListener(this);
            this.animationHost.addAnimation(this.colorFilterAnimation);
        }

    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!this.hidden) {
            ColorKeyframeAnimation colorAnim = this.colorAnimation;
            // The colour is recomputed from the current keyframe and interpolated progress on
            // every draw.
            int color = colorAnim.getIntValue(colorAnim.getCurrentKeyframe(), colorAnim.getInterpolatedProgress());
            super.paint.setColor(color);
            // The filter is set only when an animator exists; this method never clears a filter
            // from the paint.
            if (this.colorFilterAnimation != null) {
                super.paint.setColorFilter((ColorFilter)this.colorFilterAnimation.getValue());
            }

            super.drawContent(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public String getName() {
        return this.contentName;
    }
}
