/*
 * Requests one store's details by building a POST to the configured base URL joined with the
 * store-details path, with the request's JSON as the body. It saves store-locator cookies for that
 * URL, migrates cookies, applies the configured cache policy, and hands the request to
 * NetworkManager2 with a ReminderDeleteCallback wrapping the caller's callback. If enqueuing
 * throws, it restores the cookies, logs the error and reports code 111.
 */
package app.storelocator2;

import androidx.fragment.app.FragmentActivity;

import com.calberel.android.application.storelocator.platform.network.request.StoreDetailsRequest;
import com.calberel.android.application.ui.impl.ReminderDeleteCallback;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;

import requests.ServiceRequestBuilder;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.session3.SessionCookieHelper;

import com.veltatia.mobile.walgreen.StoreUtils;

import storelocator.callbacks.StoreLocatorCallback;

import org.slf4j.LoggerFactory;

public abstract class StoreDetailsFetcher extends SessionCookieHelper {
	public static final String tag;

	static {
		LoggerFactory.getLogger(StoreDetailsFetcher.class);
		tag = StoreDetailsFetcher.class.getSimpleName();
	}

	public static void fetchStoreDetails(FragmentActivity fragmentActivity, StoreDetailsRequest request,
			StoreLocatorCallback callback) {
		String baseUrl = ShopUtils.lookupString("Calberel", "Service_EndPoint_BaseURL");
		String urlPath = ShopUtils.lookupString("StoreLocator", "StoreDetails_Service_URI");
		// joinUrl is inherited from SessionCookieHelper, and both parts come from configuration
		// rather than from the request.
		String strStoreDetailsUrl = joinUrl(baseUrl, urlPath);
		ServiceRequestBuilder builder = new ServiceRequestBuilder(strStoreDetailsUrl);
		builder.verb = HttpVerb.POST;
		builder.body = request.toJson();

		// Cookies are saved before the request is enqueued, so the catch below can restore them if
		// enqueuing fails.
		AppHelper.persistStoreLocatorCookies(fragmentActivity, strStoreDetailsUrl);
		AppHelper.migrateCookies();

		StoreListFetcher.loadCachePolicy(builder, "StoreDetails_CachePolicy");
		ServiceRequest serviceRequest = builder.build();

		try {
			NetworkManager2.enqueueRequest(fragmentActivity, serviceRequest,
					new ReminderDeleteCallback(24, callback, false, fragmentActivity));
		} catch (NetworkException networkException) {
			AppHelper.restoreStoreLocatorCookies(fragmentActivity);
			StoreUtils.logErrorMessage(networkException, tag);
			// 111 is the same failure code that StoreListFetcher's threaded fetch reports, and
			// getMessage may return null here.
			callback.onItemChecked(111, networkException.getMessage());
		}
	}
}
