/*
 * Base for transactions that run a list of numbered steps and post the final response to a
 * handler. Callers set the id, workflow, request and handler through the final setters before
 * calling run(). Subclasses override execute, processRequest, handleResponse and finish, whose
 * defaults here return null or do nothing. run() walks the workflow's step numbers while holding
 * the lock on CustomerRepository.class, so the step sequences of transactions using this run()
 * never overlap. It then drops its id from the manager's runningTransactions and delivers any
 * response still held.
 */
package com.calberel.android.framework.component.transaction;

import android.os.Handler;
import android.os.Message;

import app.transactions.CustomerRepository;
import app.transactions.TransactionManager;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.calberel.android.application.offers.OffersServiceManager.OFFER_TRANSACTION_ID;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.framework.component.transaction.WorkFlowEngine.WorkFlow;
import com.calberel.gallery.ResultHandler;

import java.util.Iterator;

public abstract class AbstractTransaction<P extends ITransactionRequest, R extends BaseResponse> implements ITransaction<P, R> {
   public OFFER_TRANSACTION_ID transactionId;
   public WorkFlow workFlow;
   public OfferBaseRequest request;
   public ResultHandler handler;

   public AbstractTransaction() {
   }

   public AbstractTransaction(int i) {
   }

   /**
    * Joins the parts in order with no separator; no arguments give an empty string, and a null
    * part is appended as the text null.
    */
   public static String concat(String... parts) {
      StringBuilder builder = new StringBuilder();

      for(String part : parts) {
         builder.append(part);
      }

      return builder.toString();
   }

   @Override
   public BaseResponse execute(OfferBaseRequest request) {
      return null;
   }

   @Override
   public BaseResponse handleResponse(BaseResponse response) {
      return null;
   }

   @Override
   public void finish(OfferBaseRequest request, BaseResponse response) {
   }

   @Override
   public final void setTransactionId(OFFER_TRANSACTION_ID transactionId) {
      this.transactionId = transactionId;
   }

   @Override
   public final void setWorkFlow(WorkFlow workFlow) {
      this.workFlow = workFlow;
   }

   @Override
   public final void setRequest(OfferBaseRequest request) {
      this.request = request;
   }

   // Runs the workflow steps in order; step 5 stops once a response exists,
   // step 7 stops without delivering a response.
   @Override
   public final void run() {
      // The fields are read into locals once, so a setter called mid-run does not change this
      // run's workflow, request or handler; the workflow must already be set.
      WorkFlow flow = this.workFlow;
      OfferBaseRequest request = this.request;
      Handler handler = this.handler;
      BaseResponse result;
      synchronized(CustomerRepository.class) {
         BaseResponse response = null;
         Iterator<Integer> steps = flow.getFlow().iterator();

         loop:
         while(steps.hasNext()) {
            int step = steps.next().intValue();
            // Unknown step numbers fall to default and are skipped. Example: steps [1, 5, 6] with
            // a non-null execute result stop at step 5, so step 6 never posts and the response is
            // delivered once after the loop.
            switch(step) {
            case 1:
               response = this.execute(request);
               break;
            case 2:
               response = this.processRequest(request, response);
               break;
            case 3:
               // The value returned by handleResponse is discarded; only steps 1, 2 and 7 change
               // response.
               this.handleResponse(response);
               break;
            case 4:
               this.finish(request, response);
               break;
            case 5:
               if (response != null) {
                  break loop;
               }
               break;
            case 6:
               if (response != null && handler != null) {
                  Message message = handler.obtainMessage();
                  message.obj = response;
                  message.sendToTarget();
               }
               break;
            case 7:
               response = null;
               break loop;
            default:
               break;
            }
         }

         result = response;
      }

      TransactionManager.INSTANCE.runningTransactions.remove(this.transactionId);
      if (result != null && handler != null) {
         Message message = handler.obtainMessage();
         message.obj = result;
         message.sendToTarget();
      }
   }

   @Override
   public BaseResponse processRequest(OfferBaseRequest request, BaseResponse response) {
      return null;
   }

   @Override
   public final void setHandler(ResultHandler handler) {
      this.handler = handler;
   }
}
