/*
 * Holds a fixed lookup from integer ids 0 to 16 to binding property names. A static block fills it
 * once, when the class loads.
 */
package app.binding;

import android.util.SparseArray;

public abstract class BindingNames {

    /**
     * The capacity of 17 matches the seventeen entries put below. SparseArray grows if more are
     * added.
     */
    public static final SparseArray<String> nameMap = new SparseArray<String>(17);
    static {
        nameMap.put(0, "_all");
        nameMap.put(1, "addTelreZaModel");
        nameMap.put(2, "addedCard");
        nameMap.put(3, "cardNumber");
        nameMap.put(4, "confirmationViewModel");
        nameMap.put(5, "customerInfo");
        nameMap.put(6, "dateOfBirth");
        nameMap.put(7, "enabled");
        nameMap.put(8, "handler");
        nameMap.put(9, "myCardViewModel");
        nameMap.put(10, "myOfferViewModel");
        nameMap.put(11, "offerDetailViewModel");
        nameMap.put(12, "offerItemViewModel");
        nameMap.put(13, "pointsLastUpdated");
        nameMap.put(14, "postCode");
        nameMap.put(15, "retryRequired");
        nameMap.put(16, "tryAgain");
    }
}
