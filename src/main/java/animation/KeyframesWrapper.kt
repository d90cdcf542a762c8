package animation

import app.animation.Keyframe

/**
 * The keyframes that an animation runs through, as the animation asks about them: whether there
 * are none, whether a progress value needs a new frame (f), the current keyframe (e), the start
 * and end progress (g, h), and whether the value cached for a progress can be reused (d).
 */
interface KeyframesWrapper {
    fun isEmpty(): Boolean

    fun f(value: Float): Boolean

    fun e(): Keyframe

    fun g(): Float

    fun h(): Float

    fun d(value: Float): Boolean
}
