/*
 * Gives the two offer activation states integer codes: 4 for activated, 3 for not activated.
 */
package com.calberel.android.application.offers.modernization.domain.model

enum class OfferStatus(val code: Int) {
   ACTIVATED(4),
   NOT_ACTIVATED(3);

   public companion object {
   }
}
