/*
 * A value that builds a keyframe animation, lists its keyframes and says whether it is static.
 */
package animation2;

import animation.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
     KeyframeAnimation createKeyframes();
     List getKeyframes();

    boolean isStatic();
}
