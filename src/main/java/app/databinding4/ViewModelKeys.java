/*
 * Maps consecutive integer ids 0 to 34 to binding variable names in a SparseArray filled once when
 * the class loads. Id 0 is "_all"; the rest follow in ascending character-code order, which is why
 * "addTelreZaModel" precedes "addedCard". An id outside 0 to 34 gives null from SparseArray.get.
 */
package app.databinding4;

import android.util.SparseArray;

public abstract class ViewModelKeys {
    
    /**
     * The initial capacity of 35 covers all 35 entries put below, so the arrays need not grow
     * while filling.
     */
    public static final SparseArray keyNames = new SparseArray(35);
    
    static {
        keyNames.put(0, "_all");
        keyNames.put(1, "addTelreZaModel");
        keyNames.put(2, "addedCard");
        keyNames.put(3, "advantage_card");
        keyNames.put(4, "buttonText");
        keyNames.put(5, "cardNumber");
        keyNames.put(6, "chromeTabViewModel");
        keyNames.put(7, "confirmationViewModel");
        keyNames.put(8, "customerInfo");
        keyNames.put(9, "dateOfBirth");
        keyNames.put(10, "description");
        keyNames.put(11, "enabled");
        keyNames.put(12, "favourite");
        keyNames.put(13, "handler");
        keyNames.put(14, "health_hub");
        keyNames.put(15, "healthcare_online");
        keyNames.put(16, "homeHandler");
        keyNames.put(17, "home_rebuy");
        keyNames.put(18, "imageId");
        keyNames.put(19, "inspire_me_or_vaccination");
        keyNames.put(20, "myCardViewModel");
        keyNames.put(21, "myOfferViewModel");
        keyNames.put(22, "offerDetailViewModel");
        keyNames.put(23, "offerItemViewModel");
        keyNames.put(24, "other_links");
        keyNames.put(25, "pointsLastUpdated");
        keyNames.put(26, "popular_brand");
        keyNames.put(27, "popular_department");
        keyNames.put(28, "postCode");
        keyNames.put(29, "prescriptionOneOffPrivateButtonRequire");
        keyNames.put(30, "promo");
        keyNames.put(31, "retryRequired");
        keyNames.put(32, "startLayoutRequire");
        keyNames.put(33, "static_banner");
        keyNames.put(34, "tryAgain");
    }
}
