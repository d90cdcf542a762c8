/*
 * Keeps a static map from integer binding ids to property names, filled once when the class loads.
 * Id 0 maps to "_all" and ids 1 through 16 each map to one named property.
 */
package app.databinding;

import android.util.SparseArray;

public abstract class BindingKeys {

    public static final SparseArray keyNames;

    static {
        // The capacity of 17 matches the seventeen entries put below, ids 0 through 16. A get on
        // any other id returns null.
        keyNames = new SparseArray<>(17);
        keyNames.put(0, "_all");
        keyNames.put(1, "addTelreZaModel");
        keyNames.put(2, "addedCard");
        keyNames.put(3, "cardNumber");
        keyNames.put(4, "confirmationViewModel");
        keyNames.put(5, "customerInfo");
        keyNames.put(6, "dateOfBirth");
        keyNames.put(7, "enabled");
        keyNames.put(8, "handler");
        keyNames.put(9, "myCardViewModel");
        keyNames.put(10, "myOfferViewModel");
        keyNames.put(11, "offerDetailViewModel");
        keyNames.put(12, "offerItemViewModel");
        keyNames.put(13, "pointsLastUpdated");
        keyNames.put(14, "postCode");
        keyNames.put(15, "retryRequired");
        keyNames.put(16, "tryAgain");
    }
}
