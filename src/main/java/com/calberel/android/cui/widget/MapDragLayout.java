/*
 * A FrameLayout that watches the touches reaching the map and drives store-locator behaviour from
 * them without consuming any. It reaches the activity through the target of the registered drag
 * listener, which must be a CompositeHandler wrapping a StoreLocatorActivity. A down slides the
 * store detail panel away, a move reports a drag when the map is focused on a store, and an up or
 * cancel slides the details out. The same event is then fed to gesture and scale detectors that
 * are built on first use.
 */
package com.calberel.android.cui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.calberel.android.application.offers.utils.BadgeAnimationListener;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorScaleListener;
import com.calberel.android.application.storelocator.ui.activity.impl.GestureHandler;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreDetailFragment;
import com.calberel.android.cui.widget.parallax.ParallaxLayout;
import com.calberel.mobile.android.storelocator.R;

public class MapDragLayout extends FrameLayout {
	public MapDragListener dragListener;

	public MapDragLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean dispatchTouchEvent(final MotionEvent ev) {
		if (dragListener != null) {
			// The cast fails with ClassCastException if the listener is anything other than a
			// CompositeHandler whose target is a StoreLocatorActivity.
			StoreLocatorActivity activity = (StoreLocatorActivity) ((CompositeHandler) this.dragListener).target;
			// Map touches are ignored only while both the search action layout and its progress view are shown
			if (activity.findViewById(R.id.search_action_layout).getVisibility() != View.VISIBLE
					|| activity.findViewById(R.id.search_progress_view).getVisibility() != View.VISIBLE) {
				switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (activity.isStoreSelected) {
						StoreDetailFragment detailFragment = activity.storeDetailsFragment;
						ParallaxLayout layout = detailFragment.slidingLayout;
						// Only a collapsed, idle panel is hidden. An expanded or mid-drag panel is
						// left alone and keeps sliding enabled.
						if (layout != null && !layout.isExpanded() && !layout.isDragging) {
							layout.setSlidingEnabled(false);
							// Slide the bottom panel out of the way while the map is touched
							if (detailFragment.isActivityAlive() && !detailFragment.slidingLayout.isExpanded()
									&& !detailFragment.slidingLayout.isAnchored()) {
								View panel = detailFragment.listContainer;
								Animation animation = AnimationUtils.loadAnimation(detailFragment.getActivity(),
										R.anim.slide_bottom);
								detailFragment.slidingLayout.setSlidingEnabled(false);
								animation.setDuration(300L);
								animation.setAnimationListener(new BadgeAnimationListener(panel, 3));
								panel.startAnimation(animation);
							}
						}
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (activity.mapFocusedOnStore) {
						activity.onMapDragged();
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (activity.isStoreSelected) {
						StoreDetailFragment detailFragment = activity.storeDetailsFragment;
						ParallaxLayout layout = detailFragment.slidingLayout;
						// A missing panel counts as idle: when layout is null, both tests pass and
						// the details are slid out.
						if ((layout == null || !layout.isExpanded()) && (layout == null || !layout.isDragging)) {
							detailFragment.slideOutDetails();
						}
					}
					break;
				default:
					break;
				}

				ParallaxLayout listLayout = activity.storeListFragment.slidingLayout;
				// While the list panel is being dragged, neither detector gets the touch, so a
				// list drag does not also pan or zoom the map.
				if (listLayout == null || !listLayout.isDragging) {
					// Detectors are created on the first touch even before the map is ready, but
					// they are fed events only once mapInitialized is set.
					if (activity.scaleDetector == null) {
						activity.scaleDetector = new ScaleGestureDetector(activity,
								new StoreLocatorScaleListener(activity));
					}
					if (activity.gestureDetector == null) {
						activity.gestureDetector = new GestureDetector(activity, new GestureHandler(activity, 0));
					}
					if (activity.mapInitialized) {
						activity.gestureDetector.onTouchEvent(ev);
						activity.scaleDetector.onTouchEvent(ev);
					}
				}
			}
		}
		// The event always continues to the children, so the map still receives every touch this
		// layout observes.
		return super.dispatchTouchEvent(ev);
	}

	public void setOnDragListener(final MapDragListener l) {
		dragListener = l;
	}
}
