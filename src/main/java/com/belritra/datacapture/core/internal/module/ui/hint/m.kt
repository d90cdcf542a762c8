package com.belritra.datacapture.core.internal.module.ui.hint

import android.view.View

/**
 * The end step of an animated hide: the faded-out hint is made INVISIBLE, as an unanimated hide
 * leaves it, and then the caller's continuation runs.
 */
class m(private val view: HintView, private val then: () -> Unit) : () -> Unit {
    override fun invoke() {
        view.visibility = View.INVISIBLE
        then()
    }
}
