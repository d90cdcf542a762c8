/*
 * Lists every tender used to pay an order, one PaidByViewHolder row per MultiTenderPaymentDetails
 * entry. Binding compares the entry's payment type, ignoring case, with the
 * PlaceToOrderPaymentMode values. It then picks an icon, label and caption for card, PayPal,
 * points, gift card, Klarna or any other type. When payment is split across several entries, card
 * and gift-card captions show that tender's amount instead of the plain paid-with text.
 * currencySymbol, amountLabel and cardImageUrl are set from outside and read only by the card
 * branch.
 */
package app.checkout.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails;
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nornenix.flagship.android.application.nativebasket.model.giftcard.GiftCardDetails;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodAdapter extends RecyclerView.Adapter {
    /**
     * Supplies strings and serves as the Glide context for every row.
     */
    public OrderConfirmationActivity activity;
    /**
     * MultiTenderPaymentDetails entries, cast on access; more than one entry switches card and
     * gift-card captions to amounts.
     */
    public List payments;
    public String currencySymbol;
    public String amountLabel;
    public String cardImageUrl;

    public int getItemCount() {
        return this.payments.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_payment_adapter_layout, parent, false);
        return new PaidByViewHolder( v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The balance line is hidden and the caption reset first because holders are recycled;
        // only the gift-card branch shows the balance again.
        try {
            ((PaidByViewHolder) holder).balanceText.setVisibility(View.GONE);
            ((PaidByViewHolder) holder).captionText.setText(activity.getString(R.string.paid_with));

            if (PlaceToOrderPaymentMode.CARD.getPaymentType().equalsIgnoreCase(((MultiTenderPaymentDetails) payments.get(position)).getPaymentType())) {
                String paymentMethod = ((MultiTenderPaymentDetails) payments.get(position)).getCardDetails().getCardType().toLowerCase();
                // The card type is lower-cased and then its first letter upper-cased, so VISA
                // becomes Visa; an empty card type makes substring throw, which the catch below
                // logs.
                paymentMethod = new StringBuilder().append(paymentMethod.substring(0, 1).toUpperCase())
                        .append(paymentMethod.substring(1))
                        .toString();
                if (payments.size() > 1) {
                    // The string returned for amountLabel and the full payment list is parsed as a
                    // double and formatted with currencySymbol; a non-numeric result throws and is
                    // logged by the catch.
                    String afterSubtract = CheckoutHelper.subtractGiftCardAmount(amountLabel, (ArrayList) payments);
                    ((PaidByViewHolder) holder).captionText.setText(new StringBuilder().append(ShopUtils.getFormattedAmount(currencySymbol, Double.parseDouble(afterSubtract), true))
                            .append(" paid with")
                            .toString());
                } else {
                    ((PaidByViewHolder) holder).captionText.setText(activity.getString(R.string.paid_with));
                }
                ((PaidByViewHolder) holder).paidBy.setText(new StringBuilder().append(paymentMethod).append(" ").append(String.format(activity.getString(R.string.card_ending_in),
                                ((MultiTenderPaymentDetails) this.payments.get(position)).getCardDetails().getLast4Digits()))
                        .toString());

                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with((Activity) activity)
                        .load(cardImageUrl)
                        .placeholder(R.drawable.ic_boots_adv_card_pts)).error(R.drawable.ic_boots_adv_card_pts)).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(((PaidByViewHolder) holder).paidByIcon);
            } else if (PlaceToOrderPaymentMode.PAYPAL.getPaymentType().equalsIgnoreCase(((MultiTenderPaymentDetails) payments.get(position)).getPaymentType())) {
                // PayPal, points and Klarna rows get a fixed bundled icon and label and keep the
                // default caption set above.
                Glide.with((Activity) activity).load(Integer.valueOf(R.drawable.paypal_card_payment_option)).into(((PaidByViewHolder) holder).paidByIcon);
                ((PaidByViewHolder) holder).paidBy.setText(activity.getString(R.string.paypal));
            } else if (PlaceToOrderPaymentMode.ACP.getPaymentType().equalsIgnoreCase(((MultiTenderPaymentDetails) payments.get(position)).getPaymentType())) {
                Glide.with((Activity) activity).load(Integer.valueOf(R.drawable.ic_boots_adv_card_pts)).into(((PaidByViewHolder) holder).paidByIcon);
                ((PaidByViewHolder) holder).paidBy.setText(activity.getString(R.string.ad_card_points));
            } else if (PlaceToOrderPaymentMode.GIFTCARD.getPaymentType().equalsIgnoreCase(((MultiTenderPaymentDetails) this.payments.get(position)).getPaymentType())) {

                String giftCardEnding = activity.getString(R.string.str_gift_card_ending);
                String cardNumber = ((MultiTenderPaymentDetails) payments.get(position)).getGiftCardDetails().getCardNumber();
                String lastDigits;
                // A null card number leaves the digits empty; a number shorter than four
                // characters is shown whole, because takeLast keeps all of it.
                if (cardNumber == null || (lastDigits = kotlin.text.StringsKt.takeLast(cardNumber, 4)) == null) {
                    lastDigits = "";
                }
                ((PaidByViewHolder) holder).paidBy.setText(new StringBuilder().append(giftCardEnding).append(" ").append(lastDigits).toString());

                Glide.with((Activity) activity).load(Integer.valueOf(R.drawable.ic_option_gift_cards)).into(((PaidByViewHolder) holder).paidByIcon);

                // With several tenders, the caption carries this gift card's own payment amount
                // with its own currency symbol.
                if (payments.size() > 1) {
                    ((PaidByViewHolder) holder).captionText.setText(ShopUtils.getFormattedAmount(((MultiTenderPaymentDetails) payments.get(position)).getGiftCardDetails().getPaymentAmount().getCurrencySymbol(),
                            ((MultiTenderPaymentDetails) payments.get(position)).getGiftCardDetails().getPaymentAmount().getAmount(), true) + " paid with");
                } else {
                    ((PaidByViewHolder) holder).captionText.setText(activity.getString(R.string.paid_with));
                }
                GiftCardDetails giftCardDetails = ((MultiTenderPaymentDetails) payments.get(position)).getGiftCardDetails();
                // The remaining-balance line appears only for a positive amount; a zero or missing
                // balance keeps it hidden.
                if (giftCardDetails != null && ((MultiTenderPaymentDetails) payments.get(position)).getGiftCardDetails().getBalanceRemaining() != null && ((MultiTenderPaymentDetails) payments.get(position)).getGiftCardDetails().getBalanceRemaining().getAmount() > 0) {
                    ((PaidByViewHolder) holder).balanceText.setVisibility(View.VISIBLE);
                    ((PaidByViewHolder) holder).balanceText.setText(ShopUtils.getFormattedAmount(((MultiTenderPaymentDetails) payments.get(position)).getGiftCardDetails().getBalanceRemaining().getCurrencySymbol(), ((MultiTenderPaymentDetails) payments.get(position)).getGiftCardDetails().getBalanceRemaining().getAmount(), true) + " will be left on this card");
                } else {
                    ((PaidByViewHolder) holder).balanceText.setVisibility(View.GONE);
                }
            } else if (PlaceToOrderPaymentMode.KLARNA.getPaymentType().equalsIgnoreCase(((MultiTenderPaymentDetails) payments.get(position)).getPaymentType())) {
                Glide.with((Activity) activity).load(Integer.valueOf(R.drawable.ic_option_klarna)).into(((PaidByViewHolder) holder).paidByIcon);
                ((PaidByViewHolder) holder).paidBy.setText(activity.getString(R.string.klarna));
            } else {
                // Unknown payment types fall back to the same icon used as the card placeholder,
                // with a generic payment label.
                Glide.with((Activity) activity).load(Integer.valueOf(R.drawable.ic_boots_adv_card_pts)).into(((PaidByViewHolder) holder).paidByIcon);
                ((PaidByViewHolder) holder).paidBy.setText(activity.getString(R.string.payment));
            }
        } catch (Exception e) {
            // Any failure is only logged, and the row stays as far as binding got.
            StoreUtils.logErrorMessage(e, "Exception");
        }
    }
}
