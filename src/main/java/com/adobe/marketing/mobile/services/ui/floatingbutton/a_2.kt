package com.adobe.marketing.mobile.services.ui.floatingbutton

import com.adobe.marketing.mobile.services.ui.common.a_2 as Presentable
import com.adobe.marketing.mobile.services.ui.i

/**
 * Listener of a floating button's life: [x] when it is shown, [c] when it is tapped, [m] when it
 * is dismissed, [A] when it fails to show; [j] and [D] are the other presentation events, which
 * the app's listeners ignore.
 */
interface a_2 {
    fun x(presentable: Presentable)

    fun c(presentable: Presentable)

    fun m(presentable: Presentable)

    fun A(presentable: Presentable, error: i)

    fun j(presentable: Presentable)

    fun D(presentable: Presentable)
}
