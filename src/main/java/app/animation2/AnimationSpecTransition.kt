/*
 * Holds a pair of animation specs: the one to start from and the one to end at.
 */
package app.animation2

class AnimationSpecTransition(
    @JvmField val from: AnimationSpec,
    @JvmField val to: AnimationSpec
)
