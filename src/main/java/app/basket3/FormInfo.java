package app.basket3;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import java.io.Serializable;

import app.navigation2.AppUtils;
import callback.BasketCallback;

/**
 * One name for two roles:
 * <ul>
 * <li>the answer of a basket row's favourite request (built with the row, "add" or "remove", the
 * item and the request's timer);</li>
 * <li>the description of a form or card shown in a list item or an in-app form (built with its
 * kind; the item binding reads title, formType, buttonText and image, the chrome tab screen sets
 * description, url, icon and imageUrl);</li>
 * <li>the listener of a capture preview surface, told when the camera's texture is attached to it
 * (BrandTask kind 3).</li>
 * </ul>
 */
public final class FormInfo implements BasketCallback {

    public final int kind;

    public BasketItemHolder holder;
    public String action;
    public BasketOrderItem item;
    public Timer timer;

    public Object title;
    public Object formType;
    public Object buttonText;
    public Object image;
    public Object description;
    public Object url;
    public Object icon;
    public Object imageUrl;

    public FormInfo(BasketItemHolder holder, String action, BasketOrderItem item, Timer timer) {
        this.kind = 0;
        this.holder = holder;
        this.action = action;
        this.item = item;
        this.timer = timer;
    }

    /** The capture preview's listener: whether the camera's texture has been attached. */
    public boolean surfaceAttached;

    public void onSurfaceAttached() {
        surfaceAttached = true;
    }

    public FormInfo(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The favourite is stored: the row's label follows it. */
    @Override
    public void onSuccess(Serializable response) {
        BasketItemHolder holder = this.holder;
        holder.resetProgress();
        holder.favouriteText.setText("add".equals(action) ? R.string.basket_favourited : R.string.basket_favourite);
        AppUtils.endTimer(timer);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        BasketItemHolder holder = this.holder;
        holder.resetProgress();
        ShopBasketActivity.showInfoToast(holder.activity, null, errorMessage);
        AppUtils.endTimer(timer);
    }
}
