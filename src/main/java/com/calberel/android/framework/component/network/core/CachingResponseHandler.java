/*
 * Receives the outcome of one asynchronous HTTP call and forwards it to a ServiceCallback, first
 * writing a successful JSON or XML body to a disk cache when the cache policy asks for it. The
 * caller must set listener, request, cachePolicy and contentType before the call runs. Start,
 * finish, cancel and failure go straight to the listener. On success the body is parsed with
 * HttpUtils.parseResponse, or, when the request needs no parsing, wrapped in a one-element list.
 * Either form is serialized and gzipped into a file named after a hash of the request, under the
 * app cache directory.
 */
package com.calberel.android.framework.component.network.core;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import app.context.CookieHelper;
import app.checkout.util.ViewUtils;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

public final class CachingResponseHandler extends AsyncHttpResponseHandler {
	public ServiceCallback listener;
	/**
	 * Chooses the parser inside parseResponse; the request's response type is separate and decides
	 * whether this handler parses at all.
	 */
	public ContentType contentType;
	/**
	 * Only ENABLED, CACHE_HOURS_24, CACHE_MINS, RETURN_CACHE_AND_HIT_SERVICE and LOAD_ON_ERROR
	 * make onSuccess write the cache; every other policy skips the write.
	 */
	public CachePolicy cachePolicy;
	public ServiceRequest request;

	/**
	 * Returning false makes the library deliver these callbacks through its message handler rather
	 * than on the thread that ran the request.
	 */
	public final boolean getUseSynchronousMode() {
		return false;
	}

	public final void onCancel() {
		this.listener.onFinish();
	}

	/**
	 * When an error body is present it is decoded with the platform default charset and passed on
	 * together with the cause; with no body the listener gets null.
	 */
	public final void onFailure(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte, Throwable e) {
		String remoteException = null;
		if (paramArrayOfByte != null)
			remoteException = new String(paramArrayOfByte);

		this.listener.onError2(remoteException, e);
	}

	public final void onFinish() {
		this.listener.onFinish();
	}

	public final void onStart() {
		this.listener.onStart();
	}

	public final void onSuccess(int httpStatus, Header[] paramArrayOfHeader, byte[] bytes) {
		ServiceCallback localServiceCallback = this.listener;
		ServiceRequest localServiceRequest = this.request;
		ContentType rawResponseType = localServiceRequest.getResponseType();
		// Worked out once from the policy: for example CACHE_MINS gives true and ETAG gives false.
		boolean useCache = (this.cachePolicy == CachePolicy.ENABLED)
				|| (this.cachePolicy == CachePolicy.CACHE_HOURS_24) || (this.cachePolicy == CachePolicy.CACHE_MINS)
				|| (this.cachePolicy == CachePolicy.RETURN_CACHE_AND_HIT_SERVICE)
				|| (this.cachePolicy == CachePolicy.LOAD_ON_ERROR);

		try {
			// Any other response type skips both parsing and caching and goes raw to onSuccess
			// below.
			if ((rawResponseType == ContentType.JSON) || (rawResponseType == ContentType.XML)) {
				if (localServiceRequest.isParsingRequired()) {
					ServiceResponse serviceResponse = new ServiceResponse();
					if (bytes != null) {
						ArrayList parsedResponse = HttpUtils.parseResponse(this.contentType, new String(bytes), localServiceCallback.getResponseClass());
						serviceResponse.setTargetType(parsedResponse);

						// A request whose body mentions transId is first swapped for its wrapped
						// form, so the key follows that wrapper; deepHashCode of the one-element
						// array gives the same number that the cache file name uses.
						Object[] arrayOfObject = { HttpUtils.withTransactionId(localServiceRequest) };
						serviceResponse.setCacheKey(String.valueOf(Arrays.deepHashCode(arrayOfObject)));

						if (useCache) {
							// Write the parsed response as a gzipped serialized object into the cache dir
							Object[] cacheKeyParts = { HttpUtils.withTransactionId(localServiceRequest) };
							Context appContext = CookieHelper.application;
							int deepHashCode = Arrays.deepHashCode(cacheKeyParts);
							// The path is the cache dir, then the hash in decimal, then the
							// .obj.cache suffix; for example, a hash of -42 gives
							// <cacheDir>/-42.obj.cache, and a negative hash keeps its minus sign.
							File file = new File(String.format("%s/%d%s", appContext.getCacheDir(),
									Integer.valueOf(deepHashCode), ".obj.cache"));
							try {
								// The old file is removed first, so a rewrite under the same key
								// never leaves a stale entry behind.
								file.delete();
								file.createNewFile();
								FileOutputStream fileStream = new FileOutputStream(file);
								GZIPOutputStream gzipStream = null;
								try {
									gzipStream = new GZIPOutputStream(fileStream);
									ObjectOutputStream objectStream = new ObjectOutputStream(gzipStream);
									objectStream.writeObject(parsedResponse);
									objectStream.flush();
									objectStream.close();
								} finally {
									try {
										if (gzipStream != null) {
											gzipStream.close();
										}
									} finally {
										fileStream.close();
									}
								}
							} catch (FileNotFoundException e1) {
								Log.d(ViewUtils.class.getName(),
										"Error, file not found for save serializable object to disk");
								// Save errors become unchecked and reach the outer catch, so the
								// callback then gets the raw body through onSuccess instead of a
								// parsed response.
								throw new RuntimeException(e1);
							} catch (IOException e1) {
								Log.d(ViewUtils.class.getName(), "Error on save serializable object");
								throw new RuntimeException(e1);
							}
						}
					}

					// Status and headers are set even when bytes was null and the response holds
					// no parsed data.
					serviceResponse.setHttpStatusCode(httpStatus);
					serviceResponse.setHeaders(paramArrayOfHeader);
					localServiceCallback.onResponse(serviceResponse);
					return;
				} else {

					// Without parsing, the raw body is cached as a one-element string list, the
					// same shape that parseResponse returns.
					ArrayList stringVal = new ArrayList(1);
					stringVal.add(new String(bytes));
					if (useCache) {
						Object[] arrayOfObject = { HttpUtils.withTransactionId(localServiceRequest) };
						Context appContext = CookieHelper.application;
						int deepHashCode = Arrays.deepHashCode(arrayOfObject);
						File file = new File(String.format("%s/%d%s", appContext.getCacheDir(),
								Integer.valueOf(deepHashCode), ".obj.cache"));
						try {
							file.delete();
							file.createNewFile();
							FileOutputStream fileStream = new FileOutputStream(file);
							GZIPOutputStream gzipStream = null;
							try {
								gzipStream = new GZIPOutputStream(fileStream);
								ObjectOutputStream objectStream = new ObjectOutputStream(gzipStream);
								objectStream.writeObject(stringVal);
								objectStream.flush();
								objectStream.close();
							} finally {
								try {
									if (gzipStream != null) {
										gzipStream.close();
									}
								} finally {
									fileStream.close();
								}
							}
						} catch (FileNotFoundException e1) {
							Log.d(ViewUtils.class.getName(),
									"Error, file not found for save serializable object to disk");
							throw new RuntimeException(e1);
						} catch (IOException e1) {
							Log.d(ViewUtils.class.getName(), "Error on save serializable object");
							throw new RuntimeException(e1);
						}
					}
					localServiceCallback.onSuccess(new String(bytes));
					return;
				}
			}
			localServiceCallback.onSuccess(new String(bytes));
			return;
		} catch (Exception e) {
			StoreUtils.logErrorMessage(e, "com.calberel.android.framework.component.network.core.c");

		}
		localServiceCallback.onSuccess((bytes != null) ? new String(bytes) : "");
	}
}
