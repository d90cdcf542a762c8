/*
 * Maps each offers operation to the ITransaction class that carries it out. Every constant stores
 * its class when the enum is created and returns it from getTransactionClass. Code that holds only
 * a TransactionID can therefore find the class for the operation, and a new operation needs a new
 * constant here paired with its class.
 */
package com.calberel.android.application.offers;

import com.calberel.android.application.offers.transaction.AppHomeTransaction;
import com.calberel.android.application.offers.transaction.OfferDetailsTransaction;
import com.calberel.android.application.offers.transaction.OfferLoginTransaction;
import com.calberel.android.application.offers.transaction.OfferLogoutTransaction;
import com.calberel.android.application.offers.transaction.OfferSummaryTransaction;
import com.calberel.android.application.offers.transaction.UpdateOfferTransaction;
import com.calberel.android.application.offers.transaction.UpdateViewedOffersTransaction;
import com.calberel.android.framework.component.transaction.ITransaction;
import com.calberel.android.framework.component.transaction.TransactionID;

public final class OffersServiceManager
{
  public enum OFFER_TRANSACTION_ID implements TransactionID
  {
    LOGIN_TRANSACTION(OfferLoginTransaction.class),
    LOGOUT_TRANSACTION(OfferLogoutTransaction.class),
    OFFER_SUMMARY_TRANSACTION(OfferSummaryTransaction.class),
    OFFER_DETAIL_TRANSACTION(OfferDetailsTransaction.class),
    UPDATE_OFFER_TRANSACTION(UpdateOfferTransaction.class),
    APP_HOME_TRANSACTION(AppHomeTransaction.class),
    UPDATE_VIEWED_OFFER_TRANSACTION(UpdateViewedOffersTransaction.class);

    /**
     * Set once for each constant; none of the constants declared here passes null.
     */
    private final Class<? extends ITransaction> mTransactionClass;

    OFFER_TRANSACTION_ID(Class<? extends ITransaction> transactionClass)
    {
      this.mTransactionClass = transactionClass;
    }

    /**
     * Returns the class itself, not an instance; creating and running the transaction is left to the
     * caller.
     */
    public Class<? extends ITransaction> getTransactionClass()
    {
      return this.mTransactionClass;
    }
  }
}
