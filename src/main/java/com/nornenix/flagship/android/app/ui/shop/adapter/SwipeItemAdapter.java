/*
 * Abstract RecyclerView adapter that also implements SwipeAdapterInterface; each instance builds
 * its own SwipeItemMangerImpl, bound to itself, during field initialisation.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.utils.SwipeItemMangerImpl;

import swipe.SwipeAdapterInterface;

public abstract class SwipeItemAdapter extends RecyclerView.Adapter implements SwipeAdapterInterface {
  public final SwipeItemMangerImpl swipeManager = new SwipeItemMangerImpl(this);
}
