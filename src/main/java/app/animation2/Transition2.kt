package app.animation2

class Transition2(
    @JvmField val from: AnimationSpec<Any?>,
    @JvmField val to: AnimationSpec<Any?>
)
