/*
 * Serves two unrelated touch handlers, chosen by type. Types 0 to 3 expect target to be a
 * PromoLongClickListener: they forward the raw action to the banner's registry and feed the event
 * to the banner's gesture detector. Any other type expects a CompositeHandler wrapping a
 * BasketSummaryViewHolder and clears its offer code field. A target of the wrong class makes the
 * cast throw ClassCastException.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.view.MotionEvent;
import android.view.View;

import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.application.ui.nativebasket.R;

import app.basket3.BasketSummaryViewHolder;
import registry.AppRegistry;
import app.common2.AppHelper;

public final class PromoTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public PromoTouchListener(Object paramPrObject, int paramInt) {
        this.type = paramInt;
        this.target = paramPrObject;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
            case 1:
            case 2: {
                AppRegistry registry = ((PromoLongClickListener) target).fragment.registry;
                if (registry != null) {
                    registry.onTouchAction(motionEvent.getAction());
                }
                ((PromoLongClickListener) target).fragment.touchedView = view;
                return ((PromoLongClickListener) target).fragment.gestureDetector.onTouchEvent(motionEvent);
            }
            // The root leaves touchedView unchanged.
            case 3: {
                AppRegistry registry = ((PromoLongClickListener) target).fragment.registry;
                if (registry != null) {
                    registry.onTouchAction(motionEvent.getAction());
                }
                return ((PromoLongClickListener) target).fragment.gestureDetector.onTouchEvent(motionEvent);
            }
            default:
                // Tap on the right-hand drawable clears the offer code field
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    // With a field 600 px wide and a 48 px end drawable, a release at x = 552 or
                    // more counts as a tap on the drawable. The field must have a right compound
                    // drawable here, or reading its bounds fails.
                    if(motionEvent.getX() >= ((BasketSummaryViewHolder)((CompositeHandler)target).target).offerCodeEditText.getWidth() - ((BasketSummaryViewHolder)((CompositeHandler)target).target).offerCodeEditText.getCompoundDrawables()[2].getBounds().width()) {
                        ((BasketSummaryViewHolder)((CompositeHandler)target).target).offerCodeEditText.setText("");
                        ((BasketSummaryViewHolder)((CompositeHandler)target).target).offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null);
                        ((BasketSummaryViewHolder)((CompositeHandler)target).target).offerCodeEditText.setOnTouchListener(null);
                        ((BasketSummaryViewHolder)((CompositeHandler)target).target).offerCodeMessageText.setVisibility(View.GONE);
                        ((BasketSummaryViewHolder)((CompositeHandler)target).target).offerCodeEditText
                                .setBackground(((BasketSummaryViewHolder)((CompositeHandler)target).target).activity.getDrawable(R.drawable.bg_grey_rectangle));
                        ((BasketSummaryViewHolder)((CompositeHandler)target).target).offerCodeEditText.requestFocus();
                        // Focus is requested before the keyboard is shown. This listener was
                        // removed above together with the drawable, so later touches reach the
                        // field normally.
                        AppHelper.showKeyboard(((BasketSummaryViewHolder)((CompositeHandler)target).target)
                                .activity,((BasketSummaryViewHolder)((CompositeHandler)target).target).offerCodeEditText);

                        return true;
                    }
                }
                // Other touches return false, so the field handles them itself.
                return false;
        }
    }
}
