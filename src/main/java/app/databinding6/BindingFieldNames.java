/*
 * Fills a static table that maps integer ids 0 through 16 to binding field name strings, once,
 * when the class is first initialized.
 */
package app.databinding6;

import android.util.SparseArray;

public abstract class BindingFieldNames {
    /**
     * The capacity of 17 fits the entries below. A lookup by id returns the name put here, or null
     * for any other id.
     */
    public final static SparseArray<String> fieldNames = new SparseArray<>(17);
    static {
        fieldNames.put(0, "_all");
        fieldNames.put(1, "addTelreZaModel");
        fieldNames.put(2, "addedCard");
        fieldNames.put(3, "cardNumber");
        fieldNames.put(4, "confirmationViewModel");
        fieldNames.put(5, "customerInfo");
        fieldNames.put(6, "dateOfBirth");
        fieldNames.put(7, "enabled");
        fieldNames.put(8, "handler");
        fieldNames.put(9, "myCardViewModel");
        fieldNames.put(10, "myOfferViewModel");
        fieldNames.put(11, "offerDetailViewModel");
        fieldNames.put(12, "offerItemViewModel");
        fieldNames.put(13, "pointsLastUpdated");
        fieldNames.put(14, "postCode");
        fieldNames.put(15, "retryRequired");
        fieldNames.put(16, "tryAgain");
    }
}
