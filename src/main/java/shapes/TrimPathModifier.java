/*
 * Holds the start, end and offset float animations built from a ShapeTrimPath model and passes
 * their changes on. The constructor adds all three to the layer and subscribes to each. Any change
 * then reaches onValueChanged, which notifies every listener registered through addListener, in
 * registration order. It draws nothing and ignores neighbouring contents.
 */
package shapes;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathModifier implements Content, AnimationListener {
    /**
     * Keeps insertion order with no duplicate check, so a listener added twice is notified twice.
     */
    public final ArrayList<AnimationListener> listeners = new ArrayList();
    public final ShapeTrimPath.Type type;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;
    public final boolean hidden;
    public final String name;

    public TrimPathModifier(BaseLayer layer, ShapeTrimPath model) {
        this.name = model.getName();
        this.hidden = model.isHidden();
        this.type = model.getType();
        // Each model value must create a FloatKeyframeAnimation, or the cast throws.
        BaseKeyframeAnimation startAnimation = model.getStart().createAnimation();
        this.startAnimation = (FloatKeyframeAnimation)startAnimation;
        BaseKeyframeAnimation endAnimation = model.getEnd().createAnimation();
        this.endAnimation = (FloatKeyframeAnimation)endAnimation;
        BaseKeyframeAnimation offsetAnimation = model.getOffset().createAnimation();
        this.offsetAnimation = (FloatKeyframeAnimation)offsetAnimation;
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        for(int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onValueChanged();
        }

    }

    public void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Left empty: this modifier needs nothing from its neighbours, and TrimPathContent picks it up
     * in its own setContents.
     */
    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
    }
}
