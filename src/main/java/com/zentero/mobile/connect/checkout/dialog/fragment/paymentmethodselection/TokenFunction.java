package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import com.zentero.mobile.connect.payment.token.Card;
import com.zentero.mobile.connect.payment.token.Token;

import java.util.function.Function;

/**
 * Kind 0 checks a card for expiry, any other kind takes the card of a token.
 */
public final class TokenFunction implements Function {
    public final int kind;

    public TokenFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 expects a Card and returns a Boolean. Other kinds expect a Token and may return
        // null, which empties an Optional.map chain.
        switch (this.kind) {
            case 0:
                return TokenPaymentMethodAdapter.isCardExpired((Card) obj);
            default:
                return ((Token) obj).getCard();
        }
    }
}
