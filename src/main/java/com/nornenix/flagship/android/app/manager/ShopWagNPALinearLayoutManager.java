/*
 * LinearLayoutManager whose three constructors go straight to the superclass; it differs only in
 * turning off predictive item animations.
 */
package com.nornenix.flagship.android.app.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ShopWagNPALinearLayoutManager extends LinearLayoutManager {

    /**
     * Returning false makes RecyclerView skip the predictive pre-layout pass for items entering or
     * leaving.
     */
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
    public ShopWagNPALinearLayoutManager(Context context) {
        super(context);
    }
    public ShopWagNPALinearLayoutManager(Context context, int i, boolean z) {
        super(context,i, z);
    }
    public ShopWagNPALinearLayoutManager(Context context, AttributeSet attributeSet, int i,  int i2) {
        super(context, attributeSet, i, i2);
    }
}
