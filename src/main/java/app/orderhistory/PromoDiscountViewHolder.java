/*
 * Shows one applied promotion as its description and a negative amount, whose color depends on the
 * VAT-exempt flag and the promotion type.
 */
package app.orderhistory;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ItemLevelAppliedPromotionModel;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OfferAppliedPromotionalModel;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.framework.font.FontTextView;

public final class PromoDiscountViewHolder extends BaseItemViewHolder {
    public final PromoAdapter adapter;
    public final FontTextView descriptionText;
    public final FontTextView amountText;

    public PromoDiscountViewHolder(@NonNull PromoAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        descriptionText = (FontTextView) itemView.findViewById(R.id.uiDiscountLabel);
        amountText = (FontTextView) itemView.findViewById(R.id.tv_discount_code);
    }

    @Override
    public void bind(int pos) {
        // Each entry must be an OfferAppliedPromotionalModel; its data field supplies the text and
        // the amount.
        OfferAppliedPromotionalModel pm = (OfferAppliedPromotionalModel) adapter.promotions.get(pos);
        ItemLevelAppliedPromotionModel promotion = pm.data;
        descriptionText.setText(promotion.description);

        String currency = promotion.amount.currencySymbol;
        // An empty currency symbol falls back to the app's currency string.
        if (TextUtils.isEmpty(currency))
            currency = adapter.context.getString(R.string.currency);
        // The minus sign is prepended to whatever ShopUtils.formatPointsOrAmount returns.
        String amount = "-" + ShopUtils.formatPointsOrAmount(currency, promotion.amount.amount, true);
        amountText.setText(amount);
        // VAT-exempt entries take the auto-applied color without consulting type. Otherwise
        // AutoApplied, ignoring case, selects that color, and every other type gets the applied
        // promo code color.
        if (pm.isVatExempt) {
            amountText.setTextColor(adapter.context.getColor(R.color.auto_applied_promo_code_offer_color));
        } else if (promotion.type.equalsIgnoreCase("AutoApplied")) {
            amountText.setTextColor(adapter.context.getColor(R.color.auto_applied_promo_code_offer_color));
        } else {
            amountText.setTextColor(adapter.context.getColor(R.color.applied_promo_code_offer_color));
        }
    }
}
