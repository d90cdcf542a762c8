/*
 * Binds stored-token payment methods to rows inflated from
 * ZenteroPaymentMethodTokenListItemBinding. Each bind hands any brand bitmap to BitmapConsumer
 * with kind 2, which calls back into setTokenImage, and builds a label from the token. The label
 * goes into the normal or the errored title depending on card expiry. Expiry chains TokenFunction
 * kind 1 (token to card) and kind 0 (card to flag), ending in CardPaymentParams.isCardExpired.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.checkout.dialog.BaseRecyclerViewAdapter;
import com.zentero.mobile.connect.checkout.dialog.ImageLoader;
import com.zentero.mobile.connect.checkout.dialog.Utils;
import com.zentero.mobile.connect.checkout.meta.PaymentMethod;
import com.zentero.mobile.connect.databinding.ZenteroPaymentMethodTokenListItemBinding;
import com.zentero.mobile.connect.payment.card.CardPaymentParams;
import com.zentero.mobile.connect.payment.token.Card;
import com.zentero.mobile.connect.payment.token.Token;

import java.util.Optional;

class TokenPaymentMethodAdapter extends PaymentMethodAdapter {

    /**
     * Initializes the adapter.
     *
     * @param methods an array of payment methods to adapt.
     * @param listener the list item selection listener.
     */
    public TokenPaymentMethodAdapter(PaymentMethod[] methods, BaseRecyclerViewAdapter.OnItemSelectedListener listener) {
        super(methods, listener);
    }

    @Override
    public ZenteroPaymentMethodTokenListItemBinding inflateBinding(ViewGroup parent) {
        return ZenteroPaymentMethodTokenListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewAdapter.ViewHolder holder, int position) {
        PaymentMethod method = methods[position];
        Context context = holder.itemView.getContext();

        // A null image skips the setter, so the loading panel is left as the holder had it.
        Optional.ofNullable(ImageLoader.getInstance(context).getImage(method.getBrand()))
                .ifPresent(new BitmapConsumer(holder, 2));

        String tokenLabel = getTokenLabel(method);
        ZenteroPaymentMethodTokenListItemBinding binding = (ZenteroPaymentMethodTokenListItemBinding) holder.getBinding();

        // Both titles share one place in the row; each branch shows one and sets the other to
        // GONE, so a recycled holder never shows both.
        if (isTokenExpired(method.getToken())) {
            binding.paymentTokenErroredTitle.setText(tokenLabel);
            binding.paymentTokenErroredTitle.setVisibility(View.VISIBLE);
            binding.paymentTokenTitle.setVisibility(View.GONE);
        } else {
            binding.paymentTokenTitle.setText(tokenLabel);
            binding.paymentTokenTitle.setVisibility(View.VISIBLE);
            binding.paymentTokenErroredTitle.setVisibility(View.GONE);
        }
        // The description uses the displayable name rather than the masked label, so it is the
        // same for expired and valid tokens.
        holder.itemView.setContentDescription(getContentDescription(context, method));
    }

    /**
     * Sets the token payment method image.
     */
    public static void setTokenImage(BaseRecyclerViewAdapter.ViewHolder holder, Bitmap bitmap) {
        showTokenImage(holder, bitmap);
    }

    /**
     * Builds the token payment method label.
     */
    private String getTokenLabel(PaymentMethod method) {
        // A method with no token is labelled with its displayable name.
        return Optional.ofNullable(method.getToken())
                .map(token -> describeToken(method, token))
                .orElse(method.getDisplayableName());
    }

    /**
     * Describes the token method.
     */
    private static String describeToken(PaymentMethod method, Token token) {
        // Card, bank account and virtual account are checked in that order and the first one
        // present wins; a token with none of them falls back to the displayable name.
        if (token.getCard() != null) {
            return Utils.maskCardNumber(token.getCard().getLast4Digits()) + ' '
                    + Utils.getFormattedCardExpirationDate(token.getCard());
        } else if (token.getBankAccount() != null) {
            return Utils.maskIban(token.getBankAccount().getIban());
        } else if (token.getVirtualAccount() != null) {
            return Utils.maskEmail(token.getVirtualAccount().getAccountId());
        }
        return method.getDisplayableName();
    }

    /**
     * Shows the token payment method image.
     */
    private static void showTokenImage(BaseRecyclerViewAdapter.ViewHolder holder, Bitmap bitmap) {
        ZenteroPaymentMethodTokenListItemBinding binding = (ZenteroPaymentMethodTokenListItemBinding) holder.getBinding();

        binding.paymentTokenImage.setImageBitmap(bitmap);
        binding.loadingPanel.setVisibility(View.GONE);
    }

    /**
     * Get the content description string.
     */
    private String getContentDescription(Context contextWrapper, PaymentMethod method) {
        // The string resource serves as the format pattern, with the displayable name as its only
        // argument.
        return String.format(contextWrapper.getString(R.string.checkout_layout_text_pay_with_stored_payment_method),
                method.getDisplayableName());
    }

    /**
     * Check that the token's card is expired
     */
    private boolean isTokenExpired(Token token) {
        // A null token, or a token whose card is null, leaves the Optional empty, so the result is
        // false and no card lookup can throw.
        return (Boolean) Optional.ofNullable(token)
                .map(new TokenFunction(1))
                .map(new TokenFunction(0))
                .orElse(Boolean.FALSE);

    }

    /**
     * Called through TokenFunction kind 0, which only passes a non-null card, since the expiry
     * fields are read without a null check.
     */
    public static Boolean isCardExpired(Card card) {
        return checkCardExpiry(card);
    }

    private static Boolean checkCardExpiry(Card card) {
        return CardPaymentParams.isCardExpired(
                card.getExpiryMonth(),
                card.getExpiryYear());
    }
}
