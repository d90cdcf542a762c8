package com.solraren.android.core.communication.analytics.model

/**
 * What scrolls a [UiNode]'s content for capture; a node that cannot scroll has none.
 */
internal interface UiNodeScroller
