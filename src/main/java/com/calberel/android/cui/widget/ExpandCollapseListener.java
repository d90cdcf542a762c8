package com.calberel.android.cui.widget;

/**
 * The listener type that CollapsableView and CollapsableBoldView take for their expand and
 * collapse; both views keep no listener, so it declares no callback.
 */
public interface ExpandCollapseListener {
}
