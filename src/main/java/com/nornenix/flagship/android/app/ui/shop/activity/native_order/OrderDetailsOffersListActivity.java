/*
 * Shows the offers applied to one order as a vertical list. onCreate reads the order id, product
 * id, premium flag and serialized offer list from the launching intent. It regroups the offers
 * through three filters, hands the result and the premium flag to an OfferListAdapter, and logs an
 * applied-offers event carrying whichever ids are non-empty. onResume reports the screen name to
 * the feedback tracker. The toolbar home button and the system back button both go through goBack,
 * which logs back-button analytics only when an order id is known and then finishes.
 */
package com.nornenix.flagship.android.app.ui.shop.activity.native_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.utils.TrackingUtils;
import app.common2.AppHelper;
import app.orderhistory.OfferListAdapter;
import android.appcompat.base.OfferCodeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class OrderDetailsOffersListActivity extends OfferCodeActivity {


    public RecyclerView offersRecyclerView;
    public String orderId;
    public String productId;
    public Boolean premiumTemplateBrand;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen takes no text input, so the soft keyboard is kept hidden when it opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_order_detail_offer);

        this.setTitle(this.getString(R.string.order_applied_offer_screen_title));

        offersRecyclerView=this.findViewById(R.id.order_offer_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        offersRecyclerView.setLayoutManager(layoutManager);

        orderId = getIntent().getStringExtra("orderId");

        productId = getIntent().getStringExtra("productId");

        // getBooleanExtra falls back to false when the extra is absent, so the boxed field is
        // never null after this line and the unboxing below cannot fail.
        premiumTemplateBrand = getIntent().getBooleanExtra("isPremiumTemplateBrand", false);

        boolean premiumTemplateBrand = this.premiumTemplateBrand;

        // The offers arrive as a Serializable extra under this key and are used as a raw list; the
        // adapter receives the regrouped copy, not this list.
        ArrayList offerList=(ArrayList) getIntent().getSerializableExtra("native_order_offer_list");

        OfferListAdapter listAdapter = new OfferListAdapter();
        listAdapter.premium = premiumTemplateBrand;
        listAdapter.activity = this;
        ArrayList allOffers = new ArrayList<>();
        // Offers are listed group by group, in the order of the filters below
        List nonProgramOffer = (List) offerList.stream()
                .filter(new ShopItemFilter(26))
                .collect(Collectors.toList());
        // Each group is a separate stream over the same list. An offer that passes two filters
        // appears once per matching group, and an offer that passes none is left out of allOffers.
        List cardOfferCodeDetails = (List) offerList.stream()
                .filter(new ShopItemFilter(27))
                .collect(Collectors.toList());
        List shopOfferCodeForAllAccess = (List) offerList.stream()
                .filter(new ShopItemFilter(28))
                .collect(Collectors.toList());

        if(nonProgramOffer != null && nonProgramOffer.size() > 0){
            allOffers.addAll(nonProgramOffer);
        }
        if(cardOfferCodeDetails != null && cardOfferCodeDetails.size() > 0){
            allOffers.addAll(cardOfferCodeDetails);
        }
        if(shopOfferCodeForAllAccess != null && shopOfferCodeForAllAccess.size() > 0){
            allOffers.addAll(shopOfferCodeForAllAccess);
        }
        // The adapter's fields are filled before setAdapter, so the first layout pass already
        // binds the full list and the premium flag.
        listAdapter.offers = allOffers;
        offersRecyclerView.setAdapter(listAdapter);
        HashMap<String, String> custom = new HashMap<>();
        // Keys are added only for non-empty ids, so the event can carry an empty map when the
        // intent had neither id.
        if(!TextUtils.isEmpty(orderId)) {
            custom.put("orderid", orderId);
        }
        if(!TextUtils.isEmpty(productId)) {
            custom.put("productid", productId);
        }
        getApplication();
        String environment = AppHelper.environment;
        TrackingUtils.trackEvent("appAppliedOffers", null, custom, null);

    }


    @Override
    public final void onResume() {
        super.onResume();
        d_2 tracker = FeedbackController.buildPassiveForm(OrderDetailsOffersListActivity.this);
        String screenName = "OrderAppliedOffers";
        tracker.b_2 = screenName;
        tracker.p().onScreenChanged(screenName);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            goBack();
        }
        // Returns true for every item, so any selected menu item counts as handled, not just home.
        return true;
    }

    /**
     * Both tracking calls run only when orderId is non-empty. The second passes the action with
     * dots turned into underscores, "bootsapp_backbutton". finish runs in every case.
     */
    public final void goBack(){
        if (!TextUtils.isEmpty(orderId)) {
            CheckoutHelper.trackOrderAction(this,
                    "bootsapp.backbutton", orderId, "app_AppliedOffers");
            CheckoutHelper.trackOrderPage(this, "bootsapp.backbutton".replace(".", "_"),
                    orderId, "app_AppliedOffers");
        }
        finish();
    }

    @Override
    public final void onBackPressed(){
        // Back is routed through goBack so the back key and the toolbar arrow log the same events;
        // goBack's finish closes the screen, and super is not called.
        goBack();
    }
}
