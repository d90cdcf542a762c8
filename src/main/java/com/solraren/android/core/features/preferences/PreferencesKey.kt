package com.solraren.android.core.features.preferences

/**
 * The keys of the values that the SDK keeps in its preferences; each is stored under its name.
 */
enum class PreferencesKey {
    IS_OPT_OUT
}
