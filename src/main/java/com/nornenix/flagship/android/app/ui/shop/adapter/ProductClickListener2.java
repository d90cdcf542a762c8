/*
 * One click handler shared by three adapters, chosen by kind: 0 opens product details from a
 * review, 1 passes a tapped brand to the brand adapter's callback, and any other value fires a
 * sponsored product's click beacon and then opens product details. owner and payload are cast to
 * the types that branch expects, so the kind given at construction must match the objects passed.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.Hit;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;

import java.util.List;

public final class ProductClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; SponsoredProductAdapter passes 2 with itself and the Hit.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ProductClickListener2(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (i) {
            case 0:
                ReviewsRatingAdapter$1 reviewsListener = (ReviewsRatingAdapter$1) owner;
                ReviewsRatingAdapter reviewsRatingAdapter = reviewsListener.adapter;
                String partNumber = "";
                // The lookup keys on the payload's product id, not on index, so every pass reads
                // the same model; when ratingCache is empty the scan never runs. partNumber ends
                // as the last model number that differs, ignoring case, from sortOrder: for
                // ["A1","B2"] with sortOrder "a1" it is "B2".
                for (int index = 0; index < reviewsRatingAdapter.ratingCache.size(); index++) {
                    RatingResponseModel.ProductReviewModel productReviewModel = (RatingResponseModel.ProductReviewModel) reviewsRatingAdapter.ratingCache.get(((RatingResponseModel.ProductReviewsDetailModel) payload).getProductId());
                    if (!(productReviewModel == null || productReviewModel.getModelNumbers() == null)) {
                        List<String> modelNumbers = productReviewModel.getModelNumbers();
                        for (int j = 0; j < modelNumbers.size(); j++) {
                            String modelNumber = productReviewModel.getModelNumbers().get(j);
                            if (!reviewsRatingAdapter.sortOrder.equalsIgnoreCase(modelNumber)) {
                                partNumber = modelNumber;
                            }
                        }
                    }
                }
                // With no qualifying model number, nothing is opened.
                if (!TextUtils.isEmpty(partNumber)) {
                    Intent intent = new Intent();
                    intent.putExtra("partNumber", partNumber);
                    intent.putExtra("catentryId", ((RatingResponseModel.ProductReviewsDetailModel) payload).getProductId());
                    intent.putExtra("isFromReviewFlow", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context activityContext;
                    // The details screen is named by a class-name string and started from the
                    // adapter's activity with FLAG_ACTIVITY_NEW_TASK.
                    intent.setComponent(new ComponentName(activityContext = reviewsRatingAdapter.activity,
                            "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
                    activityContext.startActivity(intent);
                    return;
                }
                return;
            case 1:
                ShopBrandAdapter shopBrandAdapter = (ShopBrandAdapter) owner;
                // The item is taken at the holder's current binding position, so the callback gets
                // what the row shows now rather than what it showed at bind time.
                shopBrandAdapter.brandItemClickCallBack.invoke(shopBrandAdapter.items.get(((BrandViewHolder) payload).getBindingAdapterPosition()));
                return;
            default:
                SponsoredProductAdapter sponsoredProductAdapter = (SponsoredProductAdapter) owner;
                Hit hit = (Hit) payload;
                String onClickBeacon = hit.getOnClickBeacon();
                Context context = sponsoredProductAdapter.context;
                ShopServiceManager.fetchRetailerPage(context, sponsoredProductAdapter.sdkHelper, onClickBeacon, "BEACON_EVENT_ONVIEW_API_ERROR");
                String productId = hit.getProductId();
                Intent intent = new Intent(context, ProductDetailsPageActivity.class);
                // Any id containing "p" has ".p" removed: "12345.p" becomes "12345", while "p100"
                // stays unchanged because it has no ".p".
                intent.putExtra("partNumber", productId.contains("p") ? productId.replace(".p", "") : productId);
                intent.putExtra("catentryId", "1111");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
        }
    }
}
