/*
 * Layout-change listener whose behaviour the constructor's mode fixes once. Mode 0 resizes the
 * sliding panel and shifts the background and map after each layout. Any other mode just reapplies
 * the panel's overflow dragging.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.view.View;

import com.calberel.mobile.android.storelocator.R;

public final class PanelLayoutChangeListener implements View.OnLayoutChangeListener
{
  /**
   * Only 0 has its own branch; every other value falls through to the default case.
   */
  public final int mode;
  public final StoreListFragment fragment;

  public PanelLayoutChangeListener(StoreListFragment fragment, int i)
  {
    this.mode = i;
    this.fragment = fragment;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
  {
    switch (mode)
    {
      default:
        this.fragment.slidingLayout.setDraggableOnOverFlow();
        return;
      case 0:
        // Size the sliding panel to the space left below the map container
        StoreListFragment fragment = this.fragment;
        // While the fragment is paused, layouts are ignored and the offsets from the last layout
        // stay in place.
        if (!fragment.isPaused)
        {
          fragment.baseOffset = fragment.mapContainer.getHeight();
          View rootContainer = fragment.rootView.findViewById(R.id.rootContainer);
          // Example: a 1200-high root with a 500-high map container gives a 700 panel height and
          // moves the background down by 500.
          fragment.slidingLayout.setPanelHeight(rootContainer.getHeight() - fragment.baseOffset);
          View view2 = fragment.dummyBackground;
          view2.setTranslationY(fragment.baseOffset);
          View view3 = fragment.slidingLayout;
          if (view3 != null)
          {
            View map = fragment.mapView;
            if (map != null)
            {
              // Example: a 1200 panel and a 500 map container give topOffset 350; with
              // toolbarHeight 100 the map is moved to 50 - 350 = -300.
              int topOffset = view3.getHeight() / 2 - fragment.mapContainer.getHeight() / 2;
              map.setTranslationY(fragment.toolbarHeight / 2 + -topOffset);
            }
          }
        }
        break;
    }
  }
}
