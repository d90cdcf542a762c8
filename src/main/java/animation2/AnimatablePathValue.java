/*
 * Builds a PathValueKeyframeAnimation from the inherited b_2 value cast to List in
 * createKeyframes; the constructor passes both arguments on to the superclass.
 */
package animation2;

import animation.KeyframeAnimation;
import animation.PathValueKeyframeAnimation;

import java.util.List;

public final class AnimatablePathValue extends com.google.android.exoplayer2.d_2 {
    @Override 
    
    public final KeyframeAnimation createKeyframes() {
        return new PathValueKeyframeAnimation((List) b_2);
    }

    public AnimatablePathValue(Object p_list, int p_kind) {
        super(p_list, p_kind);
    }
}
