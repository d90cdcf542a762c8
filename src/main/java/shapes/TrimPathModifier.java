package shapes;

import animatable.AnimatableFloatValue;

import animation.AnimationListener;
import animation.FloatKeyframeAnimation;
import animation.KeyframeAnimation;

import com.airbnb.lottie.model.content.ShapeTrimPath$Type;

import java.util.ArrayList;
import java.util.List;

import layer.Layer;
import model.TrimPathModel;

/**
 * Trim modifier whose start, end and offset animations advance with the layer. Any change is
 * forwarded to every registered listener.
 */
public final class TrimPathModifier implements Content, AnimationListener {
    public final ArrayList<AnimationListener> listeners = new ArrayList();
    public final ShapeTrimPath$Type type;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;
    public final boolean hidden;

    public TrimPathModifier(Layer layer, TrimPathModel model) {
        this.hidden = model.hidden;
        this.type = (ShapeTrimPath$Type)model.type;
        KeyframeAnimation startAnimation = model.start.createAnimation();
        this.startAnimation = (FloatKeyframeAnimation)startAnimation;
        KeyframeAnimation endAnimation = ((AnimatableFloatValue)model.end).createAnimation();
        this.endAnimation = (FloatKeyframeAnimation)endAnimation;
        KeyframeAnimation offsetAnimation = ((AnimatableFloatValue)model.offset).createAnimation();
        this.offsetAnimation = (FloatKeyframeAnimation)offsetAnimation;
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        // This modifier listens to all three animations, so a change in any of them reaches the
        // paths that use it.
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onContentChanged() {
        // Listeners are called in registration order. Duplicates are not filtered, so a listener
        // added twice is notified twice.
        for(int i = 0; i < this.listeners.size(); ++i) {
            ((AnimationListener)this.listeners.get(i)).onContentChanged();
        }

    }

    public void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
    }
}
