package com.adobe.marketing.mobile.rulesengine

import com.google.common.reflect.x_2

/**
 * A function that a rule condition calls while it is evaluated: f gets the context the rule runs
 * in and gives back the value the condition compares (CallbackHandler's event history count).
 */
interface e_2 {
    fun f(context: x_2): Any?
}
