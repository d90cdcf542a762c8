/*
 * Runs a transaction as an ordered list of integer step codes held in a WorkFlow. Each code calls
 * one ITransaction method, and a single result value passes from step to step. FETCH and PROCESS
 * replace that result, COMMIT and NOTIFY pass it on unchanged, and ABORT, RETURN and CALLBACK end
 * the run early or post it to a handler. WorkFlowTemplates builds the common sequences. Because
 * execute is static synchronized, only one flow runs at a time across the whole class.
 */
package com.calberel.android.framework.component.transaction;

import android.os.Message;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.calberel.android.application.offers.transaction.request.OfferBaseRequest;
import com.calberel.gallery.ResultHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class WorkFlowEngine {



    // Runs the transaction steps in the order given by the flow.
    @SuppressWarnings("unchecked")
    public static synchronized <P extends OfferBaseRequest, R extends BaseResponse> R execute(final WorkFlow flow, final P request, final ITransaction<P, R> transaction, final ResultHandler callback) {

        // Starts as null, so a PROCESS, COMMIT or NOTIFY that runs before any FETCH receives null
        // as the result.
        R result = null;
        // Steps run in insertion order and a repeated code runs every time it appears. Codes with
        // no matching case are skipped, and an empty flow returns null.
        for (Integer entry : flow.getFlow()) {
            switch (entry) {
            case (WorkFlowRunnable.PROCESS):
                // The earlier result is passed in and replaced by the return value; the cast to R
                // is unchecked, so a wrong type surfaces only where the caller uses R.
                result = (R) transaction.processRequest(request, result);
                break;
            case (WorkFlowRunnable.FETCH):
                // Any earlier result, such as one from a leading PROCESS, is discarded here.
                result = (R) transaction.execute(request);
                break;
            case (WorkFlowRunnable.COMMIT):
                transaction.handleResponse(result);
                break;
            case (WorkFlowRunnable.NOTIFY):
                transaction.finish(request, result);
                break;
            case (WorkFlowRunnable.ABORT):
                // Returns null even when a result exists; executeNotifyAbort fetches, notifies
                // with the result, then hands the caller null.
                return null;
            case (WorkFlowRunnable.RETURN):
                // A null result does not stop the flow; the remaining steps keep running.
                if (result != null) {
                    return result;
                }
                break;
            case (WorkFlowRunnable.CALLBACK):
                // Sends the current result to the handler, as AbstractTransaction.run does.
                if (result != null && callback != null) {
                    // The result rides in message.obj; nothing is posted when either the result or
                    // the callback is null.
                    Message message = callback.obtainMessage();
                    message.obj = result;
                    message.sendToTarget();
                }
                break;
            }
        }
        return result;
    }

    /**
     * Each factory builds a new WorkFlow, so adding steps to one returned flow never changes
     * another.
     */
    public static final class WorkFlowTemplates {

        public static WorkFlow fetchOnly() {
            final WorkFlow flow = new WorkFlow();
            flow.addFlow(WorkFlowRunnable.FETCH);
            return flow;

        }

        public static WorkFlow processOnly() {
            final WorkFlow flow = new WorkFlow();
            flow.addFlow(WorkFlowRunnable.PROCESS);
            return flow;

        }

        /**
         * The first PROCESS gets null, and CALLBACK posts only if that call returned a value.
         * FETCH then replaces the result, COMMIT receives it, and the final PROCESS gets the
         * fetched result.
         */
        public static WorkFlow processWithCallback() {
            final WorkFlow flow = new WorkFlow();

            flow.addFlow(WorkFlowRunnable.PROCESS);
            flow.addFlow(WorkFlowRunnable.CALLBACK);
            flow.addFlow(WorkFlowRunnable.FETCH);
            flow.addFlow(WorkFlowRunnable.COMMIT);
            flow.addFlow(WorkFlowRunnable.PROCESS);

            return flow;

        }

        public static WorkFlow executeCommitProcess() {
            final WorkFlow flow = new WorkFlow();

            flow.addFlow(WorkFlowRunnable.FETCH);
            flow.addFlow(WorkFlowRunnable.COMMIT);
            flow.addFlow(WorkFlowRunnable.PROCESS);

            return flow;

        }

        /**
         * NOTIFY comes first here, so finish is called with a null result before anything is
         * fetched.
         */
        public static WorkFlow prepareExecuteCommitProcess() {
            final WorkFlow flow = new WorkFlow();

            flow.addFlow(WorkFlowRunnable.NOTIFY);
            flow.addFlow(WorkFlowRunnable.FETCH);
            flow.addFlow(WorkFlowRunnable.COMMIT);
            flow.addFlow(WorkFlowRunnable.PROCESS);

            return flow;

        }

        public static WorkFlow executeCommit() {
            final WorkFlow flow = new WorkFlow();

            flow.addFlow(WorkFlowRunnable.FETCH);
            flow.addFlow(WorkFlowRunnable.COMMIT);

            return flow;

        }

        public static WorkFlow executeNotify() {
            final WorkFlow flow = new WorkFlow();

            flow.addFlow(WorkFlowRunnable.FETCH);
            flow.addFlow(WorkFlowRunnable.NOTIFY);

            return flow;

        }

        public static WorkFlow executeNotifyAbort() {
            final WorkFlow flow = new WorkFlow();

            flow.addFlow(WorkFlowRunnable.FETCH);
            flow.addFlow(WorkFlowRunnable.NOTIFY);
            flow.addFlow(WorkFlowRunnable.ABORT);

            return flow;

        }

        public static WorkFlow notifyOnly() {
            final WorkFlow flow = new WorkFlow();

            flow.addFlow(WorkFlowRunnable.NOTIFY);

            return flow;

        }

    }

    /**
     * The numeric values are only switch labels and do not match execution order; no template here
     * uses RETURN.
     */
    private static final class WorkFlowRunnable {

        private WorkFlowRunnable() {

        }

        public static final int FETCH = 1;
        public static final int PROCESS = 2;
        public static final int COMMIT = 3;
        public static final int NOTIFY = 4;
        public static final int ABORT = 7;
        public static final int RETURN = 5;
        public static final int CALLBACK = 6;

    }

    /**
     * Serializable works because the only field is an ArrayList of Integer, and both types are
     * serializable.
     */
    public static final class WorkFlow implements Serializable {

        private final List<Integer> flow = new ArrayList<Integer>();

        /**
         * Linear search with indexOf, comparing by Integer equality.
         */
        public final boolean isExists(int flowState) {

            return flow.indexOf(Integer.valueOf(flowState)) != -1;
        }

        public final void addFlow(final int flowState) {
            flow.add(flowState);
        }

        /**
         * Hands out the backing list itself, so the caller's edits change this flow.
         */
        public final List<Integer> getFlow() {
            return flow;
        }

    }

}
