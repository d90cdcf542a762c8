/*
 * Provides an animated shape's path with simultaneous trim paths applied, and caches it until
 * something changes. The constructor adds a shape keyframe animation to the layer and listens to
 * it. setContents links trim modifiers and shape modifiers that come before this content. getPath
 * rebuilds the cached Path only after onContentChanged has cleared pathValid, and onContentChanged
 * also invalidates the drawable.
 */
package shapes;

import android.graphics.Path;

import animation.AnimationListener;
import animation.ShapeKeyframeAnimation;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath$Type;
import com.nornenix.flagship.android.app.utils.CompositeHandler;

import java.util.ArrayList;
import java.util.List;

import layer.Layer;
import model.ShapePathModel;

public final class TrimPathContent implements PathContent, AnimationListener {
    public final Path path;
    public final LottieDrawable drawable;
    public final ShapeKeyframeAnimation pathAnimation;
    public final CompositeHandler trimPaths;
    public final boolean hidden;
    /**
     * Starts false and is cleared on every change; while it is true, getPath returns the cached
     * path untouched.
     */
    public boolean pathValid;

    public TrimPathContent(LottieDrawable drawable, Layer layer, ShapePathModel trimPath) {
        this.path = new Path();
        this.trimPaths = new CompositeHandler(2);

        this.hidden = trimPath.hidden;
        this.drawable = drawable;

        this.pathAnimation = new ShapeKeyframeAnimation((List) trimPath.shape.keyframes);
        layer.addAnimation(this.pathAnimation);
        this.pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onContentChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Simultaneous trim paths are applied here; other modifiers go to the shape animation.
        ArrayList shapeModifiers = null;
        // Only contents placed before this one are scanned; contentsAfter is ignored. Trim
        // modifiers of any other type are neither stored nor listened to.
        for(int i = 0; i < contentsBefore.size(); ++i) {
            Content content = (Content)contentsBefore.get(i);
            if (content instanceof TrimPathModifier) {
                TrimPathModifier trimPath = (TrimPathModifier)content;
                if (trimPath.type == ShapeTrimPath$Type.SIMULTANEOUSLY) {
                    ((ArrayList) this.trimPaths.target).add(trimPath);
                    trimPath.addListener(this);
                }
            } else if (content instanceof ShapeModifierContent) {
                // Stays null when no shape modifier comes before this content, and that null is
                // what the animation receives.
                if (shapeModifiers == null) {
                    shapeModifiers = new ArrayList();
                }
                shapeModifiers.add((ShapeModifierContent)content);
            }
        }
        this.pathAnimation.shapeModifiers = shapeModifiers;
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        } else {
            // The path is reset before the hidden check, so a hidden shape gives an empty path
            // that is cached as valid.
            this.path.reset();
            if (this.hidden) {
                this.pathValid = true;
                return this.path;
            } else {
                Path path = (Path)this.pathAnimation.getValue();
                // A null animation value returns the empty path without marking it valid, so the
                // next call tries again.
                if (path == null) {
                    return this.path;
                } else {
                    this.path.set(path);
                    // The copy gets even-odd fill and is then trimmed in place by the stored
                    // simultaneous trim paths.
                    this.path.setFillType(Path.FillType.EVEN_ODD);
                    this.trimPaths.applyPathTrim(this.path);
                    this.pathValid = true;
                    return this.path;
                }
            }
        }
    }
}
