/*
 * Routes gesture callbacks to one of two targets chosen by type: type 0 treats the target as the
 * store locator activity, and any other type treats it as a parallax layout. For the layout it
 * records fling velocity, scroll delta and long-press state, and clears all three on each down
 * event. For the activity, a scroll opens the first store's details when stores are listed and
 * none is selected.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.calberel.android.cui.widget.parallax.ParallaxLayout;

public final class GestureHandler implements GestureDetector.OnGestureListener {

public final int type;
public final KeyEvent.Callback target;

/**
 * target must be a StoreLocatorActivity when type is 0 and a ParallaxLayout otherwise, because the
 * methods cast it without checking.
 */
public GestureHandler(KeyEvent.Callback target, int type) {
    this.type = type;
    this.target = target;
}

@Override
    public final boolean onDown(MotionEvent e) {
       // Returning true from onDown is what lets GestureDetector go on to deliver the scroll,
       // fling and long-press events.
       switch (type){
           default:
               ParallaxLayout parallaxLayout = ((ParallaxLayout)target);
               parallaxLayout.flingVelocity = 0.0F;
               parallaxLayout.scrollDelta = 0.0F;
               parallaxLayout.isLongPressed = false;

           // There is no break above, so after the layout state is reset control falls through to
           // this case and every down event returns true.
           case 0:
               return true;
       }
    }


    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (type){
            default:
                ((ParallaxLayout)target).flingVelocity = velocityY;
                return true;
            case 0:
                return true;
        }

    }


    @Override
    public final void onLongPress(MotionEvent e) {
        switch (type){
            default:
                ((ParallaxLayout)target).isLongPressed = true;
                break;
            case 0:
                break;
        }
    }


    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (type){
            default:
                // A zero vertical distance leaves the previous scroll delta in place.
                if (distanceY != 0.0F) {
                    ((ParallaxLayout)target).scrollDelta = distanceY;
                }
                return true;
            case 0:
                StoreLocatorActivity activity = (StoreLocatorActivity)target;
                // Acts only while the store list is non-null, non-empty and no store is selected;
                // the first store, index 0, is opened.
                if(activity.storeListFragment.getStoreItems() != null && !activity.storeListFragment.getStoreItems().isEmpty() && !activity.isStoreSelected){
                    activity.openStoreDetails(0);
                    activity.setSelectedMarker(activity.selectedMarker);
                }
                return true;
        }
    }


    @Override
    public final void onShowPress(MotionEvent e) {
        switch (type){
            default:
                break;
            case 0:
                break;
        }

    }


    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (type){
            default:
                return true;
            case 0:
                return true;
        }
    }
}
