package com.calberel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberel.android.application.appupgrade.ActionHandler;
import com.calberel.android.application.momentummap.model.PromoSpot;

/**
 * A promotion row: the promo spot it is given is shown in the promotion layout (header and
 * description text, coloured for its feature, a click opening the link), or the row is hidden when
 * the spot has no text. Its handler (an ActionHandler of kind 1) does the showing and hiding.
 */
public class PromoSpotWidget extends LinearLayout {
    /** What the handler last did with a promo row: 0 shown, 1 hidden. */
    public static int displayState;

    /** The feature the row belongs to; it picks the promo colour (12 is the pill reminder). */
    public int colorKey;
    public PromoSpot promoContent;

    public LinearLayout promotionLayout;
    public TextView headerText;
    public TextView descriptionText;
    public FrameLayout newLayout;
    public TextView newHeaderText;
    public TextView newDescriptionText;

    // The views that the handler fills: the promotion layout and its texts, with the new layout
    // as the placeholder that a shown promo replaces.
    public View placeholder;
    public View container;
    public TextView headerView;
    public TextView descView;

    public final ActionHandler handler = new ActionHandler(this);

    public PromoSpotWidget(Context context) {
        super(context);
    }

    public PromoSpotWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFeatureId(int featureId) {
        this.colorKey = featureId;
    }

    public void setPromoSpotResponse(PromoSpot promoSpot) {
        this.promoContent = promoSpot;
    }

    /** Shows the promo spot that was set (message 0), or hides the row when none was set (1). */
    public void setPromoSpot() {
        this.container = this.promotionLayout;
        this.headerView = this.headerText;
        this.descView = this.descriptionText;
        this.placeholder = this.newLayout;
        if (this.promoContent == null) {
            this.handler.sendEmptyMessage(1);
        } else {
            displayState = 0;
            this.handler.sendEmptyMessage(0);
        }
    }

    public void hideWidget() {
        displayState = 1;
        setVisibility(View.GONE);
    }
}
