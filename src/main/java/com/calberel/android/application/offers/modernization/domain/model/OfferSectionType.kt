/*
 * Gives each offer section type a readable key string, some with spaces, such as "Recommended for
 * me" for RECOMMENDED.
 */
package com.calberel.android.application.offers.modernization.domain.model

enum class OfferSectionType(val key: String) {
   SPOTLIGHT("Spotlight"),
   CLUBS("Clubs"),
   MY_SHOP_BRAND("My shopped brands"),
   COMPETITIONS("Competitions"),
   RECOMMENDED("Recommended for me"),
   TOP_PICKS("Top picks"),
   DEFAULT("Default");

   public companion object {
   }
}
