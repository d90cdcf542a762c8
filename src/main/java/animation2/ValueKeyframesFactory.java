/*
 * Chooses a keyframe animation class by the kind given at construction and builds it from the
 * inherited b_2 value cast to List.
 */
package animation2;

import animation.KeyframeAnimation;
import animation.ListKeyframeAnimation;
import animation.TypedKeyframeAnimation;
import animation.VariantKeyframeAnimation;

import java.util.List;

public final class ValueKeyframesFactory extends com.google.android.exoplayer2.d_2 {
    @Override 
    
    public final KeyframeAnimation createKeyframes() {
        // Kinds 0 and 2 give TypedKeyframeAnimation with 0 and 1. Kinds 1, 3 and 4 give
        // VariantKeyframeAnimation with 0, 1 and 2, and kind 5 gives ListKeyframeAnimation. Any
        // other kind, such as 6 or -1, gives TypedKeyframeAnimation with 2.
        switch (kind) {
            case 0 -> {
                return new TypedKeyframeAnimation((List) b_2, 0);
            }
            case 1 -> {
                return new VariantKeyframeAnimation((List) b_2, 0);
            }
            case 2 -> {
                return new TypedKeyframeAnimation((List) b_2, 1);
            }
            case 3 -> {
                return new VariantKeyframeAnimation((List) b_2, 1);
            }
            case 4 -> {
                return new VariantKeyframeAnimation((List) b_2, 2);
            }
            case 5 -> {
                return new ListKeyframeAnimation((List) b_2);
            }
            default -> {
                return new TypedKeyframeAnimation((List) b_2, 2);
            }
        }
    }

    public ValueKeyframesFactory(List list, int kind) {
        // The superclass always receives 4, whatever kind is; kind lives only in this class's
        // field.
        super(list, 4);
        this.kind = kind;
    }

    public final int kind;
}
