/*
 * Fills one payment row of an order's details: a tender label and icon, the date charged and the
 * amount charged. bind first sets visibility according to whether the adapter holds one tender or
 * several. It then fills the amount for a gift card or a card, and finally picks the icon and
 * label by matching paymentType and paymentBrand, ignoring case. Strings, drawables and the order
 * total come from the owning PaymentAdapter. Later blocks can overwrite labels set by earlier
 * ones, so the order of the blocks decides what is shown.
 */
package app.orderhistory;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.shared.util.AppUtils;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.MultiTenderPaymentDetail;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.framework.font.FontTextView;

public final class PaymentViewHolder extends BaseItemViewHolder {

    public final PaymentAdapter adapter;
    public final FontTextView paymentValue;
    public final FontTextView dateChargedValue;
    public final FontTextView amountChargedLabel;
    public final FontTextView amountChargedValue;
    public final AppCompatImageView paymentCardIcon;
    public final View dividerPayment;
    public final View dividerAmountCharged;
    public final View dividerDateCharged;

    public PaymentViewHolder(PaymentAdapter paymentAdapter, View view) {
        super(view);
        adapter = paymentAdapter;

        paymentValue = view.findViewById(R.id.payment_value);
        dateChargedValue = view.findViewById(R.id.date_charged_value);
        amountChargedLabel = view.findViewById(R.id.amount_charged_label);
        amountChargedValue = view.findViewById(R.id.amount_charged_value);
        paymentCardIcon = view.findViewById(R.id.payment_card_icon);
        dividerPayment = view.findViewById(R.id.divider_payment);
        dividerAmountCharged = view.findViewById(R.id.divider_amount_charged);
        dividerDateCharged = view.findViewById(R.id.divider_date_charged);
    }

    @Override
    public void bind(int position) {
        String currencySymbol;
        MultiTenderPaymentDetail multiTenderPaymentDetail = adapter.items.get(position);
        double giftCardAmount = 0d;

        // With several tenders, each row shows its own amount, label and icon. With a single
        // tender, the amount label and value are hidden, leaving the tender and the date. An empty
        // list never reaches this point because getItemCount returns 0.
        if(adapter.items.size()>1){
            dividerPayment.setVisibility(View.GONE);
            dividerAmountCharged.setVisibility(View.GONE);
            amountChargedValue.setVisibility(View.VISIBLE);
            paymentValue.setVisibility(View.VISIBLE);
            paymentCardIcon.setVisibility(View.VISIBLE);
        }else if(adapter.items.size()==1) {
            dividerPayment.setVisibility(View.GONE);
            dividerAmountCharged.setVisibility(View.GONE);
            amountChargedLabel.setVisibility(View.GONE);
            amountChargedValue.setVisibility(View.GONE);
        }

        String convertedPaymentDate = AppUtils.convertIsoToDisplayDate(multiTenderPaymentDetail.paymentDate);
        dateChargedValue.setText(convertedPaymentDate);

        // A gift card takes this branch only when its details carry a non-empty card number. It
        // shows that card's own paymentAmount, falling back to the currency string resource when
        // the card has no symbol.
        if(multiTenderPaymentDetail.paymentType.equalsIgnoreCase("GiftCard")&&multiTenderPaymentDetail.giftCardDetails!=null&&
                !TextUtils.isEmpty(multiTenderPaymentDetail.giftCardDetails.cardNumber)){
            currencySymbol = multiTenderPaymentDetail.giftCardDetails.paymentAmount.currencySymbol;
            if (TextUtils.isEmpty(currencySymbol))
                currencySymbol = adapter.context.getString(R.string.currency);

            paymentValue.setText("Gift card");
            String giftCardPayment = ShopUtils.formatPointsOrAmount(currencySymbol, multiTenderPaymentDetail.giftCardDetails.paymentAmount.amount, false);
            amountChargedValue.setText(giftCardPayment);
            amountChargedLabel.setText(R.string.str_amount_redeemed);
        }else{
            // A card needs non-empty last four digits to show an amount. Because currencySymbol
            // starts empty, the currency string resource is used every time on this path.
            if(multiTenderPaymentDetail.cardDetails!=null&&!TextUtils.isEmpty(multiTenderPaymentDetail.cardDetails.last4Digits)) {
                currencySymbol = "";
                if (TextUtils.isEmpty(currencySymbol))
                    currencySymbol = adapter.context.getString(R.string.currency);

                // Points tenders are skipped. If several gift cards are present, their amounts
                // are added up.
                if (adapter.items.size() > 1) {
                    // Tenders that are neither points nor gift cards with details add nothing
                    // here, so other cards in the list do not reduce the card's share.
                    for (MultiTenderPaymentDetail multiTenderPaymentDetailGiftCardAmount :adapter.items){
                        if(multiTenderPaymentDetailGiftCardAmount.paymentType.equalsIgnoreCase("ACP")&&multiTenderPaymentDetailGiftCardAmount.paymentBrand.equalsIgnoreCase("POINTS")) continue;
                        if(multiTenderPaymentDetailGiftCardAmount.paymentType.equalsIgnoreCase("GIFTCARD")&&multiTenderPaymentDetailGiftCardAmount.paymentBrand.equalsIgnoreCase("GiftCard")&&multiTenderPaymentDetailGiftCardAmount.giftCardDetails!=null){
                            giftCardAmount += multiTenderPaymentDetailGiftCardAmount.giftCardDetails.paymentAmount.amount;
                        }
                    }


                }

                double totalAmount = 0;
                if (adapter.items.size() > 1) {
                    // Example: a total of 50.00 with one 15.00 gift card gives 35.00 on the card
                    // row. With a single tender totalAmount stays 0, but the first block has
                    // already hidden that row's amount views.
                    totalAmount = adapter.total - (giftCardAmount + totalAmount);
                }
                amountChargedValue.setText(ShopUtils.formatPointsOrAmount(currencySymbol, totalAmount, false));
                paymentValue.setText(multiTenderPaymentDetail.cardDetails.last4Digits);
            }else if (adapter.items.size() > 1){
                amountChargedValue.setVisibility(View.GONE);
                paymentValue.setVisibility(View.GONE);
                paymentCardIcon.setVisibility(View.GONE);
            }
        }

        // Placed after the amount branches, so a points row ends with this label whichever branch
        // it took.
        if (multiTenderPaymentDetail.paymentType.equalsIgnoreCase("ACP") && multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("POINTS"))
            amountChargedLabel.setText(R.string.str_points_redeemed);



        // The first match in this chain sets the icon, and some branches also set the label. For
        // CARD brands only the icon changes, so paymentValue keeps the last four digits set above.
        // A combination that matches nothing changes neither the icon nor the label here.
        if (multiTenderPaymentDetail.paymentType.equalsIgnoreCase("CARD") && multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("visa"))
            paymentCardIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_icons_payments_visa_new));

        else if (multiTenderPaymentDetail.paymentType.equalsIgnoreCase("CARD") && multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("Mastercard"))
            paymentCardIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_icons_payments_mastercard));

        else if (multiTenderPaymentDetail.paymentType.equalsIgnoreCase("CARD") && multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("American Express"))
            paymentCardIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_icons_payments_amex));

        else if (multiTenderPaymentDetail.paymentType.equalsIgnoreCase("CARD") && multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("paypal"))
            paymentCardIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_icons_payments_paypal));

        else if (multiTenderPaymentDetail.paymentType.equalsIgnoreCase("GIFTCARD") && multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("GiftCard")) {
            // For a GIFTCARD tender with brand GiftCard, the label becomes the string resource,
            // replacing the literal "Gift card" set in the amount branch.
            paymentCardIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_icons_payments_gift_card));
            paymentValue.setText(R.string.str_gift_card_text);
        } else if (multiTenderPaymentDetail.paymentType.equalsIgnoreCase("ACP") && multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("POINTS")) {
            paymentCardIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_icons_payments_advantage_card));
            paymentValue.setText(R.string.str_pay_with_points);
        } else if ((multiTenderPaymentDetail.paymentType.equalsIgnoreCase("PAYPAL") && multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("PAYPAL_DIRECT")) || multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("PAYPALDIRECT")) {
            // Matches a PAYPALDIRECT brand whatever the type, or PAYPAL type with brand
            // PAYPAL_DIRECT. A CARD tender with brand paypal was already caught above and gets
            // only the icon.
            paymentCardIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_icons_payments_paypal));
            paymentValue.setText(R.string.str_paypal_pay_in_three);
        } else if (multiTenderPaymentDetail.paymentType.equalsIgnoreCase("APPLEPAY")) {
            // Apple Pay is matched on paymentType alone, whatever its brand.
            paymentCardIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_icons_payments_apple_pay));
            paymentValue.setText(R.string.str_apple_pay_payment);
        } else if (multiTenderPaymentDetail.paymentType.equalsIgnoreCase("KLARNA") && multiTenderPaymentDetail.paymentBrand.equalsIgnoreCase("KLARNA_PAYMENTS_ONE")) {
            paymentCardIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_payment_cards_klarna));
            paymentValue.setText(R.string.str_klarna_payment);
        }

    }
}
