/*
 * A response handler for the blocking client that stores results in shared static fields rather
 * than forwarding them. Because getUseSynchronousMode returns true, delivery stays on the calling
 * thread, so the fields are filled before the client call returns and SyncRequestExecutor can then
 * read them. The synchronized writers lock the handler instance.
 */
package com.calberel.android.framework.component.network.core;

import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.net.URI;

/**
 * Writes status, headers and body, or the failure of a request that got no response, into
 * SyncRequestExecutor's static fields instead of notifying a callback; all other messages are
 * ignored. The fields always hold the last completed request's result.
 */
public final class ResultCapturingHandler implements ResponseHandlerInterface {
	public final boolean getUsePoolThread() {
		return false;
	}

	public final boolean getUseSynchronousMode() {
		return true;
	}

	public final void onPostProcessResponse(ResponseHandlerInterface paramResponseHandlerInterface, HttpResponse paramHttpResponse) {
	}

	public final void onPreProcessResponse(ResponseHandlerInterface paramResponseHandlerInterface, HttpResponse paramHttpResponse) {
	}

	public final void sendCancelMessage() {
	}

	public final synchronized void sendFailureMessage(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte, Throwable paramThrowable) {
		SyncRequestExecutor.failure = paramThrowable;
	}

	public final void sendFinishMessage() {
	}

	public final void sendProgressMessage(long paramLong1, long paramLong2) {
	}

	/**
	 * Headers and status are always read, but the body is read as UTF-8 text only when there is an
	 * entity; without one, the body field keeps whatever it held, which executeRequest has set to
	 * null beforehand.
	 */
	public final synchronized void sendResponseMessage(HttpResponse paramHttpResponse) throws IOException {
		SyncRequestExecutor.responseHeaders = paramHttpResponse.getAllHeaders();
		if (paramHttpResponse.getEntity() != null)
			SyncRequestExecutor.responseBody = EntityUtils.toString(paramHttpResponse.getEntity(), "UTF-8");

		SyncRequestExecutor.statusCode = paramHttpResponse.getStatusLine().getStatusCode();
	}

	public final void sendRetryMessage(int paramInt) {
	}

	public final void sendStartMessage() {
	}

	/**
	 * Decodes the bytes with the platform default charset, unlike the UTF-8 used in
	 * sendResponseMessage.
	 */
	public final synchronized void sendSuccessMessage(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte) {
		SyncRequestExecutor.responseHeaders = paramArrayOfHeader;
		SyncRequestExecutor.statusCode = paramInt;
		SyncRequestExecutor.responseBody = new String(paramArrayOfByte);
	}

	/**
	 * Tag, URI and request headers are not kept: the getters return null and the setters discard
	 * their argument.
	 */
	public final Object getTag() {
		return null;
	}

	public final void setTag(Object paramObject) {
	}

	public final void setUsePoolThread(boolean paramBoolean) {
	}

	public final void setUseSynchronousMode(boolean paramBoolean) {
	}

	public final URI getRequestURI() {
		return null;
	}

	public final Header[] getRequestHeaders() {
		return null;
	}

	public final void setRequestURI(URI paramURI) {
	}

	public final void setRequestHeaders(Header[] paramArrayOfHeader) {
	}
}
