// Stand-in for the checkout UI components of the Zentero payments SDK (no registry serves them):
// the card payment form, which keeps the card brands that its view model last gave it.
package com.zentero.mobile.connect.checkout.uicomponent.card;

import java.util.Set;

public class CardUiComponentContainer {
    public Set<?> brands;

    /** The view model's latest card brands, kept by the form. */
    public static void x0(CardUiComponentContainer container, Set<?> brands) {
        container.brands = brands;
    }
}
