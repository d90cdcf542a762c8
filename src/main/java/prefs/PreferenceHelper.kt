package prefs

import com.adobe.marketing.mobile.analytics.internal.m

/**
 * The consent SDK's preference store and a kind, as MultiTaskHandler's consent role (kind 23)
 * keeps them in its payload; it holds what it is given.
 */
class PreferenceHelper(@JvmField val preferences: m, @JvmField val kind: Int)
