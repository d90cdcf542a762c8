/*
 * Singleton that turns an offer transaction ID into a running transaction. It instantiates the
 * class registered for the ID in the transactions map by reflection, sets the request, result
 * handler, workflow and ID, records the instance in runningTransactions and submits it to the
 * executor. The public fields galleryContext and executor must be assigned before
 * executeTransaction is called, since a null executor fails on submit.
 */
package app.transactions;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.offers.OffersServiceManager;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.framework.component.transaction.ITransaction;
import com.calberel.android.framework.component.transaction.TransactionMap;
import com.calberel.android.framework.component.transaction.WorkFlowEngine.WorkFlow;
import com.calberel.gallery.ResultHandler;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates offer transactions, keeps track of the started ones and submits them to the executor.
 */
public final class TransactionManager {

    public static final TransactionManager INSTANCE;

    static {

        INSTANCE = new TransactionManager();
    }

    public final TransactionMap transactions = new TransactionMap();
    public final ConcurrentHashMap<OffersServiceManager.OFFER_TRANSACTION_ID, ITransaction> runningTransactions =
            new ConcurrentHashMap<>();
    public ResultHandler galleryContext;
    public WorkerThreadPool executor;

    public TransactionManager() {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public final void executeTransaction(OffersServiceManager.OFFER_TRANSACTION_ID transactionId,
            WorkFlow workFlow,
            OfferBaseRequest request, boolean silentMode) {
        ConcurrentHashMap<OffersServiceManager.OFFER_TRANSACTION_ID, ITransaction> current = runningTransactions;
        // Without silentMode, an ID already present in runningTransactions is skipped. With
        // silentMode, a new instance is made anyway and replaces the map entry.
        if (silentMode || current.get(transactionId) == null) {
            ITransaction transaction = null;

            try {

                Class<?> itransactionClazz = (Class<?>) transactions.get(
                        transactionId);
                if (itransactionClazz != null) {
                    // Needs an accessible no-argument constructor. If instantiation or any setter
                    // throws, the error is logged and nothing is recorded or submitted; an ID with
                    // no registered class is skipped without a log entry.
                    transaction = (ITransaction) itransactionClazz.newInstance();
                    transaction.setRequest(request);
                    transaction.setHandler(galleryContext);
                    transaction.setWorkFlow(workFlow);
                    transaction.setTransactionId(transactionId);
                }

            } catch (Exception e) {

                StoreUtils.logErrorMessage(e, "TransactionManager");
                transaction = null;
            }

            if (transaction != null) {
                // The entry is recorded before submission, so a repeat non-silent call for this ID
                // is skipped even while the task is still queued.
                current.put(transactionId, transaction);
                executor.submit(transaction);
            }
        }
    }
}
