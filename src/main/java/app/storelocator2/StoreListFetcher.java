package app.storelocator2;

import android.content.Context;
import android.text.TextUtils;
import android.os.Handler;
import android.os.Looper;

import com.calberel.android.application.storelocator.platform.network.request.StoreListRequest;
import com.calberel.android.application.storelocator.platform.network.response.BootsStoreList;
import com.calberel.android.application.storelocator.platform.network.response.StoreList;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;

import requests.ServiceRequestBuilder;

import app.config2.ShopUtils;
import app.session3.SessionCookieHelper;

import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

import logging.LogWrapper;
import storelocator.callbacks.StoreLocatorCallback;

public abstract class StoreListFetcher extends SessionCookieHelper {
	public static final LogWrapper logger = new LogWrapper(StoreListFetcher.class);

	public static final String tag = StoreListFetcher.class.getSimpleName();

	/**
	 * Sets the request's cache policy from the store locator's configured value named key (the
	 * name of a CachePolicy, as "StoreSearch_CachePolicy" holds it); with no value configured the
	 * builder keeps its policy.
	 */
	public static void loadCachePolicy(ServiceRequestBuilder builder, String key) {
		String policy = ShopUtils.lookupString("StoreLocator", key);
		if (!TextUtils.isEmpty(policy)) {
			builder.cachePolicy = CachePolicy.valueOf(policy);
		}
	}

	/**
	 * Returns the first store list, or null when the request fails or the response does not hold
	 * exactly one element.
	 */
	public static StoreList fetchStoreList(Context context, StoreListRequest objStoreListRequest) {
		return (StoreList) fetchStoreList(context, objStoreListRequest, StoreList.class);
	}

	/** The same request, its answer read as the given response class. */
	public static Object fetchStoreList(Context context, StoreListRequest objStoreListRequest, Class responseClass) {
		String baseUrl = ShopUtils.lookupString("Boots", "Service_EndPoint_BaseURL");
		String contextPathUrl = ShopUtils.lookupString("StoreLocator", "StoreSearch_LatLng_Service_URI");
		// The configured path is a format template; latitude fills the first placeholder and
		// longitude the second.
		String suffix = String.format(contextPathUrl, objStoreListRequest.getLatitude(), objStoreListRequest.getLongitude());

		String strStoreListTemplateServiceUrl = SessionCookieHelper.joinUrl(baseUrl, suffix);
		ServiceRequestBuilder builder = new ServiceRequestBuilder(strStoreListTemplateServiceUrl);
		// A typed town, city or postcode goes as the search's keyword, and the filter panel's
		// services as the panel joins their names. They go as parameters, which the HTTP client
		// encodes: it decodes the address before sending it, so an "&" there ("Click & Collect")
		// would end the value.
		builder.params = new HashMap<>();
		if (!TextUtils.isEmpty(objStoreListRequest.getAddress())) {
			builder.params.put("keyword", objStoreListRequest.getAddress());
		}
		if (!TextUtils.isEmpty(objStoreListRequest.getServiceNames())) {
			builder.params.put("services", objStoreListRequest.getServiceNames());
		}
		builder.verb = HttpVerb.GET;
		// The Authorization value comes from configuration, not from the request object.
		builder.addHeader("Authorization", ShopUtils.lookupString("StoreLocator", "Boots_Authorization"));
		loadCachePolicy(builder, "StoreSearch_CachePolicy");
		ServiceRequest request = builder.build();

		List list;
		try {
			list = NetworkManager2.fetchList(context, request, responseClass);
			// An empty list or more than one element falls through to the null return.
			if (list != null && list.size() == 1) {
				return list.get(0);
			}
		} catch (NetworkException exception) {
			((Logger) logger.delegate).error("GeoLocationResponse", exception);
		}

		return null;
	}

	/**
	 * The same request off the main thread; the callback is told on the main thread: the store list,
	 * or code 111 when the request failed.
	 */
	public static void fetchStoreList(final Context context, final StoreListRequest request, final StoreLocatorCallback callback) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// BootsStoreLocatorActivity's callbacks read the answer as a BootsStoreList.
		final Class responseClass = context instanceof BootsStoreLocatorActivity ? BootsStoreList.class : StoreList.class;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Serializable storeList = (Serializable) fetchStoreList(context, request, responseClass);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (storeList != null) {
							callback.onDataReady(storeList);
						} else {
							callback.onItemChecked(111, "Store list request failed");
						}
					}
				});
			}
		}, tag).start();
	}
}
