/*
 * Callbacks for a panel that has become anchored, collapsed or expanded, each passed a view.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.view.View;

public interface PanelStateListener
{
  void onPanelAnchoredCallback(View view);

  void onPanelCollapsedCallback(View view);

  void onPanelExpandedCallback(View view);
}
