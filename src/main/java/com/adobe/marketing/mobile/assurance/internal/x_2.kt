package com.adobe.marketing.mobile.assurance.internal

/**
 * The Assurance session's persisted state: [a] is the client id, [b] the session id (either may be
 * empty when none is known yet).
 */
data class x_2(@JvmField val a: String, @JvmField val b: String)
