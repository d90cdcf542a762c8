package app.animation2

class Transition2(
    @JvmField val from: AnimationSpec,
    @JvmField val to: AnimationSpec
)
