/*
 * Long-pressing a banner view installs a PromoTouchListener on that view, so from then on its
 * touches are routed through the fragment's gesture detector.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.view.View;

public final class PromoLongClickListener implements View.OnLongClickListener {

    public final int type;
    public final PromoBannerItemFragment fragment;

    public PromoLongClickListener(PromoBannerItemFragment promoBannerItemFragment, int paramInt) {
        this.type = paramInt;
        this.fragment = promoBannerItemFragment;
    }

    @Override
    public final boolean onLongClick(View paramView) {
        View.OnTouchListener onTouchListener;
        // Types 0 to 2 pass through unchanged and any other value becomes 3. Each long press
        // replaces the view's touch listener with a new one, and returning true consumes the long
        // click.
        switch (this.type) {
            case 0:
                onTouchListener = new PromoTouchListener(this, 0);
                paramView.setOnTouchListener(onTouchListener);
                return true;
            case 1:
                onTouchListener = new PromoTouchListener(this, 1);
                paramView.setOnTouchListener(onTouchListener);
                return true;
            case 2:
                onTouchListener = new PromoTouchListener(this, 2);
                paramView.setOnTouchListener(onTouchListener);
                return true;
            default:
                onTouchListener = new PromoTouchListener(this, 3);
                paramView.setOnTouchListener(onTouchListener);
                return true;
        }
    }
}
