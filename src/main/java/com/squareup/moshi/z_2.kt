package com.squareup.moshi

import com.urbanairship.push.notifications.d_2

/**
 * Collects the buttons of a notification action button group while its XML is read (kind 1, the
 * one its callers use); the group is then made from [a].
 */
class z_2(private val kind: Int) {
    @JvmField
    val a: MutableList<d_2> = ArrayList()
}
