package com.solraren.android.api.model

/**
 * A custom variable of the legacy API: a value under a name, in one of the numbered slots.
 */
class CustomVar(val index: Int, val name: String, val value: String)
