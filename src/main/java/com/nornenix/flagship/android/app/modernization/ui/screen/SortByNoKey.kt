/*
 * Returns null for every argument; Nothing? permits no other result.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

private object SortByNoKey : (Any) -> Nothing? {
    override fun invoke(p1: Any): Nothing? = null
}
