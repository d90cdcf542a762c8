// Stand-in for the Zentero payments SDK (no registry serves it): a billing address that the card
// details screen offers for the card.
package com.zentero.mobile.connect.payment;

public class BillingAddress {
}
