/*
 * Provides a static table that maps integer binding ids 0 through 16 to property names, filled
 * once when the class loads.
 */
package app.databinding3;

import android.util.SparseArray;

public abstract class BindingKeys {

    public static final SparseArray bindingNames;

    static {
        SparseArray keys = new SparseArray<>(17);
        // Id 0 maps to "_all", and ids 1 to 16 follow in sorted name order.
        keys.put(0, "_all");
        keys.put(1, "addTelreZaModel");
        keys.put(2, "addedCard");
        keys.put(3, "cardNumber");
        keys.put(4, "confirmationViewModel");
        keys.put(5, "customerInfo");
        keys.put(6, "dateOfBirth");
        keys.put(7, "enabled");
        keys.put(8, "handler");
        keys.put(9, "myCardViewModel");
        keys.put(10, "myOfferViewModel");
        keys.put(11, "offerDetailViewModel");
        keys.put(12, "offerItemViewModel");
        keys.put(13, "pointsLastUpdated");
        keys.put(14, "postCode");
        keys.put(15, "retryRequired");
        keys.put(16, "tryAgain");
        // The field is assigned only after every put, so readers see the completed table.
        bindingNames = keys;
    }
}
