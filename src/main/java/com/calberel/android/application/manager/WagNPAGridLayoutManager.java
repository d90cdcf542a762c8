/*
 * Both constructors pass their arguments unchanged to GridLayoutManager, so only the animation
 * behaviour differs: one takes XML attributes and style resources, the other a fixed span count.
 */
package com.calberel.android.application.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

// Grid layout manager with predictive item animations turned off.
public class WagNPAGridLayoutManager extends GridLayoutManager {
    public WagNPAGridLayoutManager(final Context context, final AttributeSet attributeSet, final int defStyleAttr, final int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
    
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        // Because this returns false, RecyclerView runs no predictive pre-layout pass for this
        // grid.
        return false;
    }

    public WagNPAGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }
}
