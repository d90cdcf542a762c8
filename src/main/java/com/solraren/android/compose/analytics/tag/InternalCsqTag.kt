/*
 * Makes an InternalCsqTag visible to a subtree of composables through a composition local.
 */
package com.solraren.android.compose.analytics.tag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

@InternalCsqCoreApi
public val LocalInternalCsqTag: ProvidableCompositionLocal<InternalCsqTag?> =
  compositionLocalOf { null }

@Composable
public fun InternalCsqTag(tag: InternalCsqTag, content: @Composable () -> Unit) {
  CompositionLocalProvider(LocalInternalCsqTag provides tag) { content() }
}
