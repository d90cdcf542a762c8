/*
 * Shows a web page in a WebView and trades events with it through a JavaScript bridge.
 * onCreateView reads the fragment arguments into fields and sets up the WebView. initiateCookie
 * then sets a cookie holding a Base64-encoded JSON list of header pairs and loads the URL. If the
 * URL lacks MCMID, it first passes the URL to t_2.a and pulls an MCMID value from the returned URL
 * into marketingVisitorId. Page calls drive navigation or analytics in the host activity, which
 * must implement MarkerInterface and is also cast to GamificationWebActivity.
 */
package com.calberel.android.cui.nativewebview;

import app.basket.ComposeHelpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.helper.AppHelper;

import com.adobe.marketing.mobile.t_2;
import com.adobe.marketing.mobile.v_2;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationWebActivity;
import com.nornenix.flagship.android.app.utils.GamificationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.model.CustomKeyValuePair;
import com.calberel.android.cui.model.GamificationAnalyticsResponseModel;
import com.calberel.android.cui.model.GamificationCallBackResponseModel;
import com.calberel.android.cui.util.MarkerInterface;
import com.calberel.android.framework.ui.BaseFragment;
import com.calberel.mobile.android.cui.R;

import json.JsonHelper;

import cz.msebera.android.httpclient.impl.client.BasicCookieStore;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import app.config2.ShopUtils;

import app.session3.SessionCookieHelper;

public class CommonNativeWebViewFragment extends BaseFragment {

	/**
	 * Argument keys written by newInstance and read back in processArguments; the site id uses the
	 * plain key "siteId" instead.
	 */
	private static final String KEY_NEW_JWT_TOKEN = "key.new.jwt.token";
	private static final String KEY_NEW_WEB_URL = "key.new.web.url";
	private MarkerInterface callbackListener;
	private String jwtToken = null;
	private String url = null;
	private String cookieString = null;
	private BasicCookieStore cookieStore = null;
	private WebView webView = null;
	/**
	 * Fixed value sent as the DeviceOS entry in the cookie payload.
	 */
	private String device_os = "aos";
	private String siteId = "";
	/**
	 * Stays empty unless the MCMID parse in initiateCookie succeeds; it is sent as the MC_ID
	 * entry.
	 */
	private String marketingVisitorId = "";
	/**
	 * sendConsentToWebView reads this, so it must exist before the first page callback; it is
	 * created at the end of onCreateView.
	 */
	OTPublishersHeadlessSDK otPublishersHeadlessSDK;

	public class MyWebViewClient extends WebViewClient {

		private MyWebViewClient() {

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Pushes the consent script again after every page load, so each new document gets it.
			sendConsentToWebView();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Pushes consent before each navigation, then returns the default result, which lets
			// the WebView load the URL itself.
			sendConsentToWebView();
			return super.shouldOverrideUrlLoading(view, request);
		}
	}
	public class MyWebChromeClient extends WebChromeClient{
		private MyWebChromeClient() {

		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// Confirms at once, so page alerts never show a dialog; returning true marks the alert
			// as handled.
			result.confirm();
			return true;
		}
	}

	public class WebAppBootsInterface {
		Context mContext;

		/** Instantiate the interface and set the context */
		public WebAppBootsInterface(Context c) {
			mContext = c;
		}
		@JavascriptInterface
		public void clickToAction(String actionUrls) {
			// The page must pass a JSON array; only the first element's first context value is
			// used for routing.
			List<GamificationCallBackResponseModel> callbackList = getCallbackList(actionUrls, false);
			iterateCallback(callbackList);
		}

		@JavascriptInterface
		public void captureAnalytics(String eventData){
			MarkerInterface listener = callbackListener;
			GamificationAnalyticsResponseModel bootsGamificationAnalyticsResponseModel = getCallbackList(eventData);
			// The listener is both the Context for preferences and logging and the analytics
			// target, so any host without GamificationWebActivity fails here.
			GamificationWebActivity activity = (GamificationWebActivity) listener;
			Bundle bundle = new Bundle();
			if (bootsGamificationAnalyticsResponseModel != null) {
				String event = bootsGamificationAnalyticsResponseModel.event;
				String eventName;
				// "error" in any case becomes "error_message", a missing or empty event gives "",
				// and any other name is kept; for example "level_up" stays "level_up".
				if (event != null && !event.isEmpty()) {
					if (bootsGamificationAnalyticsResponseModel.event.equalsIgnoreCase("error")) {
						eventName = "error_message";
					} else {
						eventName = bootsGamificationAnalyticsResponseModel.event;
					}
				} else {
					eventName = "";
				}
				ArrayList<CustomKeyValuePair> contextPairs = bootsGamificationAnalyticsResponseModel.context;
				if (contextPairs != null && contextPairs.size() > 0) {
					try {
						for (CustomKeyValuePair pair : contextPairs) {
							// Pairs with an empty key or value are left out of the bundle, and a
							// key of "error" is stored as "error_message"; both key and value go
							// through encodeKey.
							if (!TextUtils.isEmpty(pair.key) && !TextUtils.isEmpty(pair.value)) {
								if (pair.key.equalsIgnoreCase("error")) {
									bundle.putString(GamificationUtils.encodeKey("error_message"),
											GamificationUtils.encodeKey(pair.value));
									continue;
								}
								bundle.putString(GamificationUtils.encodeKey(pair.key),
										GamificationUtils.encodeKey(pair.value));
							}
						}
						// These user fields are added only when the page sent context pairs, and
						// after the loop, so they overwrite any page pair that encodes to the same
						// key.
						bundle.putString(GamificationUtils.encodeKey("gigya.id"),
								PreferenceStore.getString(activity, "USER_UID"));
						bundle.putString(GamificationUtils.encodeKey("user.type"),
								GamificationUtils.getUserType());
						bundle.putString(GamificationUtils.encodeKey("loyalty.number"),
								GamificationUtils.getLoyaltyAccountNumber());
						bundle.putString("journey", "Boots App Game");
					} catch (Exception e) {}
				}
				// Analytics keys and their values are joined with the "A1B@C~" separator
				StringBuilder keyListBuilder = new StringBuilder();
				StringBuilder valueListBuilder = new StringBuilder();
				// The stored preference enables this block only when it reads "true" in any case;
				// null or anything else skips it.
				if (Boolean.parseBoolean(PreferenceStore.getPreference(activity,
						"APP_CONSENT_PERFORMANCE_SELECTION"))) {
					v_2.j(bootsGamificationAnalyticsResponseModel.getPage_id(), null);
					int index = 0;
					// Unlike the bundle loop, this keeps pairs with empty keys or values, so key
					// and value positions stay aligned.
					for (CustomKeyValuePair pair : contextPairs != null ? contextPairs : new ArrayList<CustomKeyValuePair>()) {
						String key;
						if ("error".equalsIgnoreCase(pair.key)) {
							key = "error_message";
						} else {
							key = pair.key;
						}
						// The separator goes after every pair but the last; pairs (a,1),(b,2) give
						// keys "a", separator, "b" and values "1", separator, "2".
						if (index == bootsGamificationAnalyticsResponseModel.context.size() - 1) {
							keyListBuilder.append(GamificationUtils.asText(key));
							valueListBuilder.append(GamificationUtils.asText(pair.value));
						} else {
							keyListBuilder.append(GamificationUtils.asText(key));
							keyListBuilder.append("A1B@C~");
							valueListBuilder.append(GamificationUtils.asText(pair.value));
							valueListBuilder.append("A1B@C~");
						}
						index++;
					}
					// The fixed keys and the values are joined in the same order (event, user
					// type, user id, loyalty number, page pairs, journey), so the nth key matches
					// the nth value.
					AppHelper.trackCustomEvent(activity,
							"eventA1B@C~user.typeA1B@C~gigya.idA1B@C~loyalty.numberA1B@C~" + keyListBuilder + "A1B@C~journey",
							ComposeHelpers.buildTwoStrings(eventName, "A1B@C~").append(GamificationUtils.getUserType()).append("A1B@C~")
							.append(PreferenceStore.getString(activity, "USER_UID"))
							.append("A1B@C~").append(GamificationUtils.getLoyaltyAccountNumber()).append("A1B@C~")
							.append(valueListBuilder).append("A1B@C~Boots App Game").toString());
				}
				// Runs whether or not the consent check passed, with whatever the bundle holds.
				StoreUtils.logAnalyticsEvent(activity, bundle, eventName);
			}
		}
	}

	public static String convertToBase64(String message) {
		// getBytes uses the platform default charset, and the result is standard padded Base64.
		byte[] encodedBytes = Base64.getEncoder().encode(message.getBytes());
		return new String(encodedBytes);
	}

	private GamificationAnalyticsResponseModel getCallbackList(String eventData) {
		return JsonHelper.fromJson(GamificationAnalyticsResponseModel.class, eventData);
	}

	private List<GamificationCallBackResponseModel> getCallbackList(String actionUrls, boolean isArrayList) {
		// Builds the runtime type List<GamificationCallBackResponseModel> so that Gson creates
		// model objects rather than generic maps.
		Type webViewCallbackType = TypeToken.getParameterized(List.class, GamificationCallBackResponseModel.class).getType();    //Convert Json to List
		return new Gson().fromJson(actionUrls, webViewCallbackType);
	}

	private void iterateCallback(List<GamificationCallBackResponseModel> callbackList) {
		if (callbackList != null && callbackList.size() > 0) {
			// Matching ignores case, so "OFFER" leads to navigateTo("Offer"), and any value other
			// than home or offer leads to "Error".
			if (callbackList.get(0).context.get(0).value.equalsIgnoreCase("Home")) {
				((GamificationWebActivity) callbackListener).navigateTo("Home");
			} else if(callbackList.get(0).context.get(0).value.equalsIgnoreCase("Offer")){
				((GamificationWebActivity) callbackListener).navigateTo("Offer");
			} else {
				((GamificationWebActivity) callbackListener).navigateTo("Error");
			}

		}
	}

	private void loadUrlWithCookies() {
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// The cookie is set for the page URL itself and before loadUrl, so the first request
		// already carries it.
		cookieManager.setCookie(getGamificationBaseUrl(), "_bdccookie_game=" + getLeadFamilyHeader());

		String mUrl = getUrl();
		webView.loadUrl(mUrl);
	}

	private String getLeadFamilyHeader() {
		// Current epoch milliseconds, so each payload built carries a new fingerprint.
		long newFingerprint = Calendar.getInstance().getTimeInMillis();
		String holdingBypass = ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value");
		List<CustomKeyValuePair> headerKeys = new ArrayList<>();
		headerKeys.add(new CustomKeyValuePair("siteId", siteId));
		headerKeys.add(new CustomKeyValuePair("DeviceOS", device_os));
		headerKeys.add(new CustomKeyValuePair("x-auth-token", jwtToken));
		headerKeys.add(new CustomKeyValuePair("X-AUTH-FINGERPRINT",String.valueOf(newFingerprint)));
		headerKeys.add(new CustomKeyValuePair("MC_ID", marketingVisitorId));
		headerKeys.add(new CustomKeyValuePair("HoldingBypass", holdingBypass));
		headerKeys.add(new CustomKeyValuePair("channel", "Mobile"));
		headerKeys.add(new CustomKeyValuePair("x-client-id", ShopUtils.lookupString("Login", "x-client-id")));

		// Serialises to a JSON array of key/value objects; with Gson's default settings a null
		// value such as a missing token is dropped from its object.
		String jsonParam = new Gson().toJson(headerKeys);
		return convertToBase64(jsonParam);
	}


	private void initiateCookie() {
		// With a null or blank URL nothing is loaded and the WebView stays empty.
		if (getUrl() != null && !getUrl().trim().isEmpty()) {
			// The check is case-sensitive and matches "MCMID" anywhere in the URL.
			if (getUrl().contains("MCMID")) {
				loadUrlWithCookies();
			} else {
				//Getting mc id from adobe
				String OpUrl = getUrl();

				t_2.a(new com.adobe.marketing.mobile.a_2() {
					@Override
					public void call(Object o) {
						String urlWithAdobeVisitorInfo = (String) o;
						// The returned URL replaces the stored one, so the cookie and the load
						// both use it.
						setUrl(urlWithAdobeVisitorInfo);

						Activity hostActivity = getActivity();
						if (hostActivity == null) {
							// The fragment may be detached when the callback fires; then the URL
							// is updated but nothing is loaded.
							return;
						}
						// WebView and cookie work for the load is moved to the UI thread, since
						// this callback may arrive on another thread.
						hostActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									//Decode the Op URL
									String DecodedOpURL = URLDecoder.decode(urlWithAdobeVisitorInfo, "UTF-8");

									//Check production mc id is present or not
									String production_mc_id_key = "MCMID=";
									if (DecodedOpURL.contains(production_mc_id_key)) {
										// For example "x?v=MCMID%3Dabc%7Cts%3D1" decodes to
										// "x?v=MCMID=abc|ts=1", splits into ["x?v=", "abc|ts=1"],
										// and gives the id "abc".
										String[] mcmid_loc = DecodedOpURL.split(production_mc_id_key);
										// Exactly one occurrence is required; more than one splits
										// into more pieces and leaves the id empty.
										if (mcmid_loc.length == 2) {
											String[] mcmid_loc_1 = mcmid_loc[1].split("\\|");
											if(mcmid_loc_1.length != 0)
												marketingVisitorId = mcmid_loc_1[0];
										}
									}
									loadUrlWithCookies();
								} catch (UnsupportedEncodingException e) {
									// The page still loads if decoding fails, just without an MC
									// id.
									e.printStackTrace();
									loadUrlWithCookies();
								}
							}
						});
					}
				}, OpUrl);
			}
		}
	}

	private String getDomainUrl() {
		// Reads the shop domain from config and turns it into a domain form with
		// SessionCookieHelper.
		String gamification_base_url = ShopUtils.lookupString("Shop", "Shop_domain_url");
		return SessionCookieHelper.toDomainUrl(gamification_base_url);

	}

	private String getGamificationBaseUrl() {
		return getUrl();
	}

	private void initViews(View view) {
		// getting the webview from layout
		webView = (WebView) view.findViewById(R.id.uiCommonNativeAndroidWebView);
		//WebView object for a configuration
		WebSettings webSettings = webView.getSettings();

		// Page scripts and the bridge need JavaScript on, and DOM storage gives the page local and
		// session storage.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);

		//Set this to true while debugging the web view
		WebView.setWebContentsDebuggingEnabled(false);
		// Page scripts reach the bridge methods through the global object with the name given
		// here.
		webView.addJavascriptInterface(new WebAppBootsInterface(getActivity()), "Boots");
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebChromeClient());
	}


	private BasicCookieStore getCookies() {
		return cookieStore;
	}

	private String getUrl() {
		return url;
	}

	private void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails fast on attach if the host lacks MarkerInterface, rather than later at the
			// first bridge call.
			callbackListener = (MarkerInterface) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
		}
	}

	public CommonNativeWebViewFragment newInstance(String url, String siteID, String jwtToken) {
		CommonNativeWebViewFragment commonNativeWebViewFragment = new CommonNativeWebViewFragment();
		this.siteId = siteID;
		// The values travel in the arguments bundle, which processArguments reads when the view is
		// created.
		Bundle bundle = new Bundle();
		bundle.putString(KEY_NEW_JWT_TOKEN, jwtToken);
		bundle.putString(KEY_NEW_WEB_URL, url);
		bundle.putString("siteId", siteID);
		commonNativeWebViewFragment.setArguments(bundle);
		return commonNativeWebViewFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_common_web_view, container, false);
		// Arguments must be read before views are set up and the cookie is built, since both use
		// the URL, token and site id.
		processArguments();
		initViews(view);
		initiateCookie();
		otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(getActivity());
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	private void processArguments() {

		Bundle data = getArguments();
		if (data != null) {
			siteId = data.getString("siteId");
			// A missing URL stays null, which initiateCookie treats as nothing to load.
			setUrl(data.getString(KEY_NEW_WEB_URL, null));
			jwtToken = data.getString(KEY_NEW_JWT_TOKEN, null);

		}
	}

	private void sendConsentToWebView() {
		String str = otPublishersHeadlessSDK.getOTConsentJSForWebView();
		// WebViewClient callbacks run on the UI thread, which evaluateJavascript requires.
		webView.evaluateJavascript("javascript:"+str, null);
	}

}
