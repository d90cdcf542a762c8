/*
 * Handles taps on the controls of one basket line item, chosen by an option code. Option 0 opens
 * YourOffersActivity with the item. Options 1 and 2 open the item's patient form or VAT form URL,
 * unless a SHOP holding page exists, in which case that page opens instead. Any other option
 * removes the item. Each path that does not redirect to the SHOP page sends a page-action event
 * and a native-page tracking event. It then starts an analytics timer and marks it interactive
 * before handing off.
 */
package app.basket3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.basket2.BasketAnalytics;
import app.basket2.BasketUtils;
import app.holding.GarteRenLookup;
import app.navigation2.AppUtils;
import com.lorvofen.analytics.Timer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.YourOffersActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;

import java.util.HashMap;

public final class BasketItemClickListener implements View.OnClickListener {

    /**
     * 0 means offers, 1 the patient form, 2 the VAT form, and any other value means remove.
     */
    public final int option;
    public final BasketOrderItem item;
    public final BasketItemHolder presenter;

    public BasketItemClickListener(int option, BasketOrderItem item, BasketItemHolder presenter) {
        this.option = option;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0:
                // The basket activity is reached through presenter.actionHandler. Its carousel and
                // tag-star flags are set to true before the offers screen starts.
                ShopBasketActivity shopBasketActivity = presenter.actionHandler.activity;
                shopBasketActivity.carouselEnabled = true;
                shopBasketActivity.tagStarEnabled = true;
                CheckoutHelper.sendPageActionEvent(presenter.activity, "bootsapp_OffersApplied", "NativeBasket");
                CheckoutHelper.trackNativePage(presenter.activity, "bootsapp_OffersApplied", "NativeBasket");
                // The timer is ended right after startActivity. Because startActivity returns
                // before the new screen appears, the timer covers only the launch call.
                Timer timer = AppUtils.startTimer("Ntv Basket Viewoffers");
                AppUtils.markTimerInteractive(timer);
                Intent yourOffersIntent = new Intent(presenter.activity, YourOffersActivity.class);
                Bundle b = new Bundle();
                // The item travels as a Serializable extra under "BASKET_PRODUCT_ITEM", so
                // BasketOrderItem must be Serializable.
                b.putSerializable("BASKET_PRODUCT_ITEM", item);
                yourOffersIntent.putExtras(b);
                presenter.activity.startActivity(yourOffersIntent);
                AppUtils.endTimer(timer);
                break;
            case 1:
                int indexForShop = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.readString(presenter.activity, "HOLDING_PAGE_RESPONCES"));
                if (indexForShop != -1) {
                    BasketUtils.openBasket(presenter.activity, indexForShop);
                } else {
                    CheckoutHelper.sendPageActionEvent(presenter.activity, "bootsapp_ViewPatient", "NativeBasket");
                    CheckoutHelper.trackNativePage(presenter.activity, "bootsapp_ViewPatient", "NativeBasket");
                    Timer timer2 = AppUtils.startTimer("Ntv Basket Viewpmedform");
                    AppUtils.markTimerInteractive(timer2);
                    // timer2 is not ended in this method; it is passed on to openWebPage together
                    // with the form URL.
                    presenter.openWebPage(item.getPatientFormURL(), timer2);
                    Context context = presenter.activity;
                    // Pushes a link-click event whose "link" entry names the tapped link and whose
                    // page id is "Shopping Basket". The last argument is null.
                    HashMap map = new HashMap<>();
                    map.put("link", "View patient details link");
                    EventDataLayer layer = BasketAnalytics.createEventLayer(context.getString(R.string.str_link_click));
                    layer.setPageId("Shopping Basket");
                    BasketAnalytics.pushEvent(context, layer, map, null);
                }
                break;
            case 2:
                int indexForShop1 = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.readString(presenter.activity, "HOLDING_PAGE_RESPONCES"));
                if (indexForShop1 != -1) {
                    BasketUtils.openBasket(presenter.activity, indexForShop1);
                } else {
                    CheckoutHelper.sendPageActionEvent(presenter.activity, "bootsapp_ViewVAT", "NativeBasket");
                    CheckoutHelper.trackNativePage(presenter.activity, "bootsapp_ViewVAT", "NativeBasket");
                    Timer timer3 = AppUtils.startTimer("Ntv Basket Viewvatexemptform");
                    AppUtils.markTimerInteractive(timer3);
                    // Works like option 1, but with the VAT form URL, its own event names and its
                    // own link label.
                    presenter.openWebPage(item.getVatFormURL(), timer3);
                    Context context2 = presenter.activity;
                    HashMap map2 = new HashMap<>();
                    map2.put("link", "VAT exempt form link");
                    EventDataLayer layer2 = BasketAnalytics.createEventLayer(context2.getString(R.string.str_link_click));
                    layer2.setPageId("Shopping Basket");
                    BasketAnalytics.pushEvent(context2, layer2, map2, null);
                }
                break;
            default:
                CheckoutHelper.sendPageActionEvent(presenter.activity, "bootsapp_RemoveItem", "NativeBasket");
                CheckoutHelper.trackNativePage(presenter.activity, "bootsapp_RemoveItem", "NativeBasket");
                Timer timer4 = AppUtils.startTimer("Ntv Basket Removeitem");
                AppUtils.markTimerInteractive(timer4);
                // Every option value other than 0, 1 and 2 lands here, and the timer is passed on
                // to removeItem.
                presenter.removeItem(item, timer4);
        }
    }
}
