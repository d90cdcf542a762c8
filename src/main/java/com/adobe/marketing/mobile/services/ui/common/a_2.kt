package com.adobe.marketing.mobile.services.ui.common

/**
 * Something shown on screen over the app (the floating preview button, the assurance status), as
 * its listeners receive it; [d] takes it off the screen.
 */
interface a_2 {
    fun d()
}
