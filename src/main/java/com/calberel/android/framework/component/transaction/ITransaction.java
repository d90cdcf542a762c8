/*
 * Contract for a Runnable transaction: the setters supply the id, workflow, request and result
 * handler, and run() drives the execute, processRequest, handleResponse and finish hooks. Each
 * hook takes an OfferBaseRequest or BaseResponse directly.
 */
package com.calberel.android.framework.component.transaction;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.calberel.android.application.offers.OffersServiceManager.OFFER_TRANSACTION_ID;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.android.framework.component.transaction.WorkFlowEngine.WorkFlow;
import com.calberel.gallery.ResultHandler;

public interface ITransaction<P extends ITransactionRequest, R extends BaseResponse> extends Runnable {
   BaseResponse execute(OfferBaseRequest request);

   BaseResponse handleResponse(BaseResponse response);

   void finish(OfferBaseRequest request, BaseResponse response);

   void setTransactionId(OFFER_TRANSACTION_ID transactionId);

   void setWorkFlow(WorkFlow workFlow);

   void setRequest(OfferBaseRequest request);

   BaseResponse processRequest(OfferBaseRequest request, BaseResponse response);

   void setHandler(ResultHandler handler);
}
