/*
 * Guava predicate matching a ProductAttributesModels whose attributeName equals
 * productHasMultipleImages ignoring case; other object types throw ClassCastException.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.model.ProductAttributesModels;
import com.google.common.base.Predicate;

public final class ProductHasMultipleImagesPredicate implements Predicate {
    @Override
    public final boolean apply(Object obj) {
        return ((ProductAttributesModels) obj).attributeName.equalsIgnoreCase("productHasMultipleImages");
    }
}
