package androidx.navigation;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.nornenix.flagship.android.app.model.KlarnaFaqModel;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemPromotion;

import java.util.ArrayList;
import java.util.HashMap;

import app.basket.adapter.BasketMessageAdapter;
import app.basket.adapter.OfferAdapter;
import app.checkout.adapters.OrderItemAdapter;
import app.config2.ShopUtils;
import faq.FaqChildAdapter;

/**
 * The click on one row of a list, chosen by kind; target is the row's adapter and position the
 * row it was bound at.
 * Kind 6 (OfferAdapter): the basket offer's products are searched by its promotion text; the
 * adapter's handler then shows them, or the offer's page when none match.
 * Kind 7 (BasketMessageAdapter): the message's close button takes the message off the list.
 * Kind 9 (OrderItemAdapter): an order item's picture opens the order summary, where the screen
 * has one.
 * Kind 13 (FaqChildAdapter): a Klarna FAQ section opens its answers (KlarnaFAQActivity).
 */
public final class b implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public b(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 6: {
                OfferAdapter adapter = (OfferAdapter) target;
                BasketItemPromotion promotion = (BasketItemPromotion) adapter.items.get(position);
                adapter.url = promotion.getPromotionURL();
                adapter.selectedTitle = promotion.getDescription();
                ArrayList<String> promotionalText = new ArrayList<>();
                promotionalText.add(adapter.selectedTitle);
                HashMap<String, ArrayList<String>> filters = new HashMap<>();
                filters.put("promotionalText", promotionalText);
                adapter.utils.showDialog(adapter.activity);
                ShopServiceManager.searchProducts(adapter.activity, "", adapter.clickListener, false, true, true, filters,
                        ShopUtils.lookupString("Shop", "SearchMxDefaultSortKey"), 0, false, "", false, true, false, "", false);
                break;
            }
            case 7: {
                BasketMessageAdapter adapter = (BasketMessageAdapter) target;
                adapter.response.getMessages().remove(position);
                adapter.notifyDataSetChanged();
                break;
            }
            case 9: {
                OrderItemAdapter adapter = (OrderItemAdapter) target;
                // Only the order confirmation gives its item pictures a summary to open.
                if (adapter.headerSection != null) {
                    adapter.headerSection.openSummary();
                }
                break;
            }
            default: {
                FaqChildAdapter adapter = (FaqChildAdapter) target;
                KlarnaFaqModel section = (KlarnaFaqModel) adapter.items.get(position);
                // Named, not referenced: the FAQ screen builds on the app's core and comes in after it.
                Intent intent = new Intent();
                intent.setClassName(adapter.helpActivity, "com.nornenix.flagship.android.app.ui.home.activity.KlarnaFAQActivity");
                intent.putExtra("title", section.getTitle());
                intent.putExtra("faqData", new Gson().toJson(section));
                adapter.helpActivity.startActivity(intent);
                break;
            }
        }
    }
}
