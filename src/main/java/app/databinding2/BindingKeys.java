/*
 * Maps integer ids to property names in a SparseArray. The ids run from 0 to 16 with no gaps, so
 * the capacity hint of 17 matches the entry count exactly. Looking up an id outside that range
 * returns null.
 */
package app.databinding2;

import android.util.SparseArray;

public abstract class BindingKeys {
    /**
     * Raw type: callers get Object values and must cast them to String themselves.
     */
    public static final SparseArray keys = new SparseArray(17);
    static {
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
    }
}
