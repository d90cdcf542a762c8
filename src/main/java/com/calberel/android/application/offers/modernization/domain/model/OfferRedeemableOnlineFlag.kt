/*
 * Pairs each online-redemption option with a fixed integer code: 0 and 1.
 */
package com.calberel.android.application.offers.modernization.domain.model

enum class OfferRedeemableOnlineFlag(val code: Int) {
   FIND_IN_STORE(0),
   SHOP_NOW(1);

   public companion object {
   }
}
