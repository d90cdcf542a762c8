/*
 * GridLayoutManager that passes its attribute-based constructor straight through and turns off
 * predictive item animations, so RecyclerView runs only simple ones.
 */
package com.nornenix.flagship.android.app.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class ShopWagNPAGridLayoutManager extends GridLayoutManager {
    public ShopWagNPAGridLayoutManager(Context context, AttributeSet attributeSet, int i,  int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
