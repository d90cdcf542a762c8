/*
 * Routes the network layer's events for seven request kinds through one callback class, choosing
 * the branch by an integer type. A parsed body arrives in onResponse, a raw string in onSuccess,
 * and a failure in onError2; getResponseClass tells the caller which class to parse each type
 * into. For type 1, those three methods only record an outcome on the ResponseHandler target.
 * onFinish then reads that outcome to build the ordered home sections, store them on the
 * application object and refresh the fragment's tabs. A successful type-1 onResponse can also
 * enqueue a type-2 instance, whose onSuccess fills PromoCarouselFragment.adMxModels and refreshes
 * the same fragment. Several statics are shared with other classes:
 * HomeContentRequests.countDownTimer, CheckoutService.paymentCallback and
 * BasketRequests.basketListener.
 */
package app.databinding2;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import app.handlers.ResponseHandler;
import app.basket4.BasketRequests;
import app.basket4.CheckoutService;
import app.bridge3.AppServiceHandler;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.helpers.AppHelpers;
import app.home3.HomeContentRequests;
import app.login3.LoginUtils;
import app.net.ServiceCallback;
import json.JsonHelper;
import requests.ServiceRequestBuilder;
import app.session3.SessionCookieHelper;
import app.context.CookieHelper;
import search.SearchTerm;
import ui.home.aem.AemLinkFragment;

import com.nornenix.flagship.android.app.BootsApp;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PromoCarouselFragment;
import com.nornenix.flagship.android.app.ui.home.model.AdMxModel;
import com.nornenix.flagship.android.app.ui.home.model.AdMxRequest;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentContainerViewModel;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitResponse;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.UniqodoApiResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutResponseListener;
import com.solretix.util.ae_2;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.calberel.android.application.offers.transaction.response.AndroidPayResponse;
import com.calberel.android.application.pharmacy.platform.network.response.ReminderDrugInfoResponse;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.veltatia.mobile.walgreen.StoreUtils;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * One callback type serves several requests, chosen by callbackType. The target must match the
 * branch: 0 is an Application, 1 a ResponseHandler whose holder is the home fragment, 3 and 4 an
 * ae_2, 5 an AppServiceHandler, 6 a CheckoutResponseListener. In onError2, any other value expects
 * the consent update's JWT callback (an app.net.ServiceCallback of kind 8). A mismatched pair
 * fails with a ClassCastException only when the callback fires.
 */
public final class ServiceCallbackImpl
        implements com.calberel.android.framework.component.network.ServiceCallback {

    /**
     * Selects the branch in every dispatch method. Values 0 to 6 have their own cases. Any other
     * value reaches only the default branches: onError2 reports the consent update,
     * getResponseClass returns String.class, and onResponse, onSuccess and onFinish do nothing.
     */
    public final int callbackType;
    /**
     * Receives the results; the branch that runs casts it to its expected type. For type 2 it is
     * the object whose b_2 field holds the home fragment to refresh.
     */
    public final Object target;

    /**
     * The target comes first and the type second, for example new ServiceCallbackImpl(tracker, 2)
     * in the type-1 branch of onResponse.
     */
    public ServiceCallbackImpl(Object obj, int i) {
        this.callbackType = i;
        this.target = obj;
    }

    // Empty handlers for callback types that ignore these events.
    private final void onStartPayResponse() {}

    private final void onStartHomeContent() {}

    private final void onStartAdMx() {}

    private final void onStartReminderDrugInfo() {}

    private final void onStartTaggStarVisit() {}

    private final void onStartUniqodo() {}

    private final void onStartCheckoutInitialise() {}

    private final void onStartConsentUpdate() {}

    private final void onFinishAdMx() {}

    private final void onFinishReminderDrugInfo() {}

    private final void onFinishTaggStarVisit() {}

    private final void onFinishUniqodo() {}

    private final void onFinishCheckoutInitialise() {}

    private final void onFinishConsentUpdate() {}

    private final void onResponseConsentUpdate(ServiceResponse response) {}

    private final void onSuccessConsentUpdate(String value) {}

    /**
     * responseStr is the raw error body. Types 1 and 2 call throwable.getMessage() outside any
     * try, so they need a non-null throwable. For types 4, 5 and 6 the matching exceptions are
     * caught inside their branch.
     */
    @Override
    public void onError2(String responseStr, Throwable throwable) {
        Object target = this.target;
        switch (this.callbackType) {

            // ─── case 0: Android Pay response ───
            case 0:
                // Type 0 passes the error body with a null response, while onResponse passes an
                // empty string together with the response. The target is not read on this path.
                AppHelpers.reportPayResponse(responseStr, null);
                break;

            // ─── case 1: AEM element root (home fragment) ───
            case 1:
                // The timer is a static shared with HomeContentRequests and may be null when none
                // was started. Every type-1 outcome in onError2, onResponse and onSuccess cancels
                // it.
                CountDownTimer homeCountDown = HomeContentRequests.countDownTimer;
                if (homeCountDown != null) {
                    homeCountDown.cancel();
                }
                // This fallback is used when the throwable carries no message; otherwise the
                // throwable's own message is kept as the error text.
                String errorMsg = "onFailure | Response list is empty or null";
                if (throwable.getMessage() != null) {
                    errorMsg = throwable.getMessage();
                }
                // A null target with a non-null state tells onFinish to clear the cached sections,
                // refresh the tabs and report this text.
                ResponseHandler homeHandler = (ResponseHandler) target;
                homeHandler.target = null;
                homeHandler.state = errorMsg;
                break;

            // ─── case 2: criteo AD_MX request ───
            case 2:
                String logTag = HomeContentRequests.tag;
                // Type 2 failures are only reported. PromoCarouselFragment.adMxModels keeps
                // whatever it held before.
                AppHelper.reportCriteoSponsoredError("onFailure: ", throwable.getMessage());
                break;

            // ─── case 3: reminder drug info ───
            case 3:
                ((ae_2) target).a(1000, "Service Error");
                break;

            // ─── case 4: TaggStar basket visit ───
            case 4:
                // Any exception thrown by the handler is swallowed, so onError2 returns normally.
                // Unlike onResponse, this path leaves BasketRequests.basketListener as it is.
                try {
                    ((ae_2) target).a(1234, "Service Unavailable");
                } catch (Exception ex) {
                }
                break;

            // ─── case 5: uniqodo API ───
            case 5:
                try {
                    // Type 5 errors go to the static CheckoutService.paymentCallback, not to the
                    // target. The cookie check runs first, before the status code is read.
                    CheckoutService.clearCookiesWhenInvalid(responseStr, throwable);
                    // The cast assumes an HttpResponseException. Any other throwable, or an
                    // exception from the cookie call, goes to the catch and is reported as code
                    // 1234 with the same body. Example: a timeout exception gives onError(1234,
                    // body). If onError itself throws inside the try, the catch calls it again
                    // with 1234.
                    int sc = ((HttpResponseException) throwable).getStatusCode();
                    CheckoutService.paymentCallback.onError(sc, responseStr);
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    CheckoutService.paymentCallback.onError(1234, responseStr);
                }
                break;

            // ─── case 6: checkout initialise ───
            case 6:
                // Error codes are mapped in this order. A message equal to "Read timed out" (any
                // letter case) gives code 0 with a fixed text. An HttpResponseException gives its
                // status code and the body. Anything else gives 400, including a failed cast, a
                // null throwable or an exception from the cookie call. Example: a 503
                // HttpResponseException gives onError(503, body).
                CheckoutResponseListener listener = (CheckoutResponseListener) target;
                try {
                    CheckoutService.clearCookiesWhenInvalid(responseStr, throwable);
                    if (throwable.getMessage() != null
                            && throwable.getMessage().equalsIgnoreCase("Read timed out")) {
                        listener.onError(0, "Time out | Response list is empty or null");
                    } else {
                        listener.onError(((HttpResponseException) throwable).getStatusCode(),
                                responseStr);
                    }
                } catch (Exception ex3) {
                    listener.onError(400, responseStr);
                }
                break;

            // ─── default: checkout consent update ───
            default:
                // The consent callback carries the checkout screen as its second value. The
                // failure is only logged and no listener is told.
                Context ctx = (Context) ((ServiceCallback) target).getSecond();
                // The last argument, 3, is passed through unchanged. The failure details are built
                // from the same context and body and then turned into a string.
                AppHelper.reportMediaCryptoError(ctx, CheckoutService.logTag,
                        "NATIVE_CHECKOUT_CONSENT_UPDATEANSWERS_ERROR",
                        CheckoutService.buildFailureDetails(ctx, responseStr).toString(), 3);
                break;
        }
    }

    /**
     * getTargetType() holds the parsed body as a List whose first element is an instance of
     * getResponseClass() for this type. Types 2 and 3 read element 0 without checking, so they
     * need a non-empty list.
     */
    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        Object target = this.target;
        switch (this.callbackType) {

            // ─── case 0: Android Pay response ───
            case 0:
                // Cookies are restored before the pay response is reported, and the error string
                // is empty because the request succeeded.
                Application pageviewApp = (Application) target;
                AppHelper.restoreGooglePlayCookies(pageviewApp);
                AppHelpers.reportPayResponse("", serviceResponse);
                break;

            // ─── case 1: AEM element root (home fragment) ───
            case 1:
                CountDownTimer homeCountDown = HomeContentRequests.countDownTimer;
                if (homeCountDown != null) {
                    homeCountDown.cancel();
                }
                ResponseHandler homeHandler = (ResponseHandler) target;
                // A null or empty parsed list counts as a failure. The target is cleared and the
                // state carries a message, so onFinish takes its error branch.
                if (serviceResponse.getTargetType() == null ||
                        ((List) serviceResponse.getTargetType()).isEmpty()) {
                    homeHandler.target = null;
                    homeHandler.state = "onSuccess | Response list is empty or null";
                } else {
                    // Only the first element is used as the home content root. Clearing the state
                    // marks the outcome as a success for onFinish.
                    Object resp = ((List) serviceResponse.getTargetType()).get(0);
                    homeHandler.target = (AEMElementRoot) resp;
                    homeHandler.state = null;

                    com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment homeFragment =
                            (com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment) homeHandler.holder;

                    // The ad request goes out only when all three checks allow it. The stored
                    // advertising consent must read "true". The IS_ROI_BUILD resource must be
                    // false. HomePageCriteoEnabled must not equal "false" in any letter case.
                    // Boolean.parseBoolean turns a missing or null preference into false, so no
                    // stored consent means no request. Example: a flag of "FALSE" sets
                    // criteoDisabled and skips the request.
                    boolean criteoDisabled = "false".equalsIgnoreCase(
                            ShopUtils.lookupString("HomeRedesign",
                                    "HomePageCriteoEnabled"));
                    boolean advertisingConsent = Boolean.parseBoolean(
                            com.calberel.android.application.model.PreferenceStore.getString(
                                    CookieHelper.application,
                                    "APP_CONSENT_ADVERTISING_SELECTION"));
                    boolean roiBuild = CookieHelper.application.getResources().getBoolean(
                            R.bool.IS_ROI_BUILD);
                    if (advertisingConsent && !roiBuild && !criteoDisabled) {
                        Context homeContext = homeFragment.requireContext();
                        com.braintreepayments.api.n tracker = homeFragment.observer;
                        // Every step of building and enqueueing runs inside this try. Any
                        // exception is reported and logged in the catch, and the home root already
                        // stored on the handler is kept.
                        try {
                            String url = SessionCookieHelper.getBaseUrl(
                                    ShopUtils.lookupString("HomeRedesign",
                                            "AppContentHomepageBase"));
                            String criteoPath = ShopUtils.lookupString("HomeRedesign",
                                    "Criteo_Ad_Mx_Service_URI");
                            StringBuilder sb = new StringBuilder();
                            sb.append(url);
                            // String.format with no arguments returns a plain path unchanged. A
                            // '%' sequence in the configured path is read as a format specifier,
                            // and one that needs an argument throws, landing in the catch.
                            sb.append(String.format(criteoPath));
                            String admxUrl = sb.toString();
                            // TextUtils.isEmpty treats null and "" alike. In either case
                            // ShopServiceManager is called with the context and URL before the
                            // request is built. The header below sends whatever the static token
                            // holds when it is read.
                            if (TextUtils.isEmpty(ShopServiceManager.searchUserToken)) {
                                ShopServiceManager.trackAdobeState(homeContext, admxUrl);
                            }
                            // The page, environment and event fields are fixed. The customer id is
                            // added only for a valid session, and it falls back to "" when
                            // USER_UID is not stored.
                            AdMxRequest admxReq = new AdMxRequest();
                            admxReq.setPageId("viewHomeApiAndroid");
                            admxReq.setEnvironment("android");
                            admxReq.setEventType("viewHome");
                            if (LoginUtils.isSessionValid()) {
                                admxReq.setCustomerId(
                                        com.calberel.android.application.model.PreferenceStore.getStringWithDefault(
                                                homeContext, "USER_UID", ""));
                            }

                            ServiceRequestBuilder admxBuilder;
                            // The two builders differ only in the HoldingBypass header, which is
                            // added when Shop/isHoldingBypass equals "true" ignoring case. A null
                            // lookup result throws here and goes to the catch.
                            if (ShopUtils.lookupString("Shop", "isHoldingBypass")
                                    .equalsIgnoreCase("true")) {
                                admxBuilder = new ServiceRequestBuilder(admxUrl);
                                admxBuilder.verb = HttpVerb.POST;
                                admxBuilder.cachePolicy = CachePolicy.NEVER;
                                // The timeout comes from a config string. A non-numeric value
                                // throws NumberFormatException, which is caught below.
                                admxBuilder.timeout = Integer.parseInt(
                                        ShopUtils.lookupString("Shop", "pdpMxServiceTimeout"));
                                admxBuilder.body = new Gson().toJson(admxReq);
                                admxBuilder.contentType = ContentType.JSON.value();
                                admxBuilder.addHeader("x-client-id",
                                        ShopUtils.lookupString("Login", "x-client-id"));
                                admxBuilder.addHeader("HoldingBypass",
                                        ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                                admxBuilder.addHeader("x-search-usertoken",
                                        ShopServiceManager.searchUserToken);
                            } else {
                                admxBuilder = new ServiceRequestBuilder(admxUrl);
                                admxBuilder.verb = HttpVerb.POST;
                                admxBuilder.cachePolicy = CachePolicy.NEVER;
                                admxBuilder.timeout = Integer.parseInt(
                                        ShopUtils.lookupString("Shop", "pdpMxServiceTimeout"));
                                admxBuilder.body = new Gson().toJson(admxReq);
                                admxBuilder.contentType = ContentType.JSON.value();
                                admxBuilder.addHeader("x-client-id",
                                        ShopUtils.lookupString("Login", "x-client-id"));
                                admxBuilder.addHeader("x-search-usertoken",
                                        ShopServiceManager.searchUserToken);
                            }
                            // The new type-2 callback gets the fragment's observer field as its
                            // target. Its onSuccess later reads the fragment back from that
                            // object's b_2 field.
                            com.calberel.android.framework.component.network.NetworkManager2.enqueueRequest(
                                    homeContext, admxBuilder.build(),
                                    new ServiceCallbackImpl(tracker, 2));
                        } catch (Exception ex) {
                            String tag = HomeContentRequests.tag;
                            // The error is reported with the exception's message, which may be
                            // null, and also logged under the HomeContentRequests class name.
                            AppHelper.reportCriteoSponsoredError("Exception: ", ex.getMessage());
                            StoreUtils.logErrorMessage(ex, HomeContentRequests.class.getSimpleName());
                        }
                    }
                }
                break;
            case 2:
                // Element 0 is read without a size check, so an empty list throws. The ad list
                // itself is filled from the raw string in onSuccess.
                AdMxModel adMxResult = (AdMxModel) ((List) serviceResponse.getTargetType()).get(0);
                break;
            case 3:
                // The first parsed element goes straight to the handler's b method; an empty list
                // throws here.
                ReminderDrugInfoResponse drugResp =
                        (ReminderDrugInfoResponse) ((List) serviceResponse.getTargetType()).get(0);
                ae_2 drugHandler = (ae_2) target;
                drugHandler.b(drugResp);
                break;
            case 4:
                TaggstarVisitResponse taggStarResp;
                ae_2 basketHandler = (ae_2) target;
                // On status 200 the first parsed element goes to b. Any other status goes to a
                // with that status and "fail". The static basketListener is cleared only after the
                // handler call returns.
                if (serviceResponse.getHttpStatusCode() == 200) {
                    taggStarResp = (TaggstarVisitResponse)
                            ((List) serviceResponse.getTargetType()).get(0);
                    basketHandler.b(taggStarResp);
                } else {
                    basketHandler.a(serviceResponse.getHttpStatusCode(), "fail");
                }
                BasketRequests.basketListener = null;
                break;

            // ─── case 5: uniqodo API response ───
            case 5:
                AppServiceHandler uniqodoHandler = (AppServiceHandler) target;
                // The status check matches type 4, but here the target receives both outcomes. In
                // onError2, by contrast, type 5 failures go to CheckoutService.paymentCallback.
                if (serviceResponse.getHttpStatusCode() == 200) {
                    uniqodoHandler.onSuccess(
                            (UniqodoApiResponse) ((List) serviceResponse.getTargetType()).get(0));
                } else {
                    uniqodoHandler.onError(serviceResponse.getHttpStatusCode(), "fail");
                }
                break;

            // ─── case 6: checkout initialise response ───
            case 6:
                // No status check is made here: any non-empty list goes to onSuccess. A null or
                // empty list becomes onError(400) with a fixed text.
                if (serviceResponse.getTargetType() == null ||
                        ((List) serviceResponse.getTargetType()).isEmpty()) {
                    ((CheckoutResponseListener) target).onError(400,
                            "onSuccess | Response list is empty or null");
                } else {
                    ((CheckoutResponseListener) target).onSuccess(
                            (CheckoutInitialiseResponse)
                                    ((List) serviceResponse.getTargetType()).get(0));
                }
                break;
        }
    }

    /**
     * Only types 0 and 1 act here; every other type falls through to the empty default.
     */
    @Override
    public void onFinish() {
        Object target = this.target;
        switch (this.callbackType) {

            // ─── case 0: Android Pay response finish ───
            case 0:
                // Cookies are restored once more on finish, in addition to the restores in
                // onResponse and onSuccess.
                AppHelper.restoreGooglePlayCookies((Application) target);
                break;

            // ─── case 1: AEM element root processing (home fragment) ───
            case 1:
                // The fragment's refreshInProgress flag is set here and never cleared by this
                // method. While it stays true, a later type-1 finish on the same fragment does
                // nothing.
                ResponseHandler homeHandler = (ResponseHandler) target;
                com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment finishFragment =
                        (com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment) homeHandler.holder;
                if (!finishFragment.refreshInProgress) {
                    finishFragment.refreshInProgress = true;
                    // A non-null target means onResponse stored a root. A null target falls
                    // through to the state-based error branch below.
                    AEMElementRoot aemRoot = (AEMElementRoot) homeHandler.target;
                    if (aemRoot != null) {
                        AndroidViewModel vm =
                                finishFragment.homeViewModel;
                        HashMap<SearchTerm, AEMElementRoot> map;
                        // A root with no elements, null tabs or an empty tab list yields a null
                        // map. That stores null on the application object and refreshes the tabs.
                        if (aemRoot.elements == null ||
                                aemRoot.elements.getTabs() == null ||
                                aemRoot.elements.getTabs().isEmpty()) {
                            map = null;
                        } else {
                            // Each tab is grouped under its own index i, and its list children are
                            // grouped under the same index. Children that are not a List, and list
                            // items that are not Gson LinkedTreeMaps, are skipped.
                            HashMap<SearchTerm, AEMElementRoot> groupMap = new HashMap<>();
                            for (int i = 0; i < aemRoot.elements.getTabs().size(); i++) {
                                ContentContainerViewModel.groupRootByModel(groupMap, i,
                                        aemRoot.elements.getTabs().get(i));
                                if (aemRoot.elements.getTabs().get(i).elements != null) {
                                    Object children = aemRoot.elements.getTabs().get(i)
                                            .elements.getChildren();
                                    if ((children instanceof List) &&
                                            !((List) children).isEmpty()) {
                                        for (int j = 0; j < ((List) children).size(); j++) {
                                            Object obj = ((List) children).get(j);
                                            if (obj instanceof LinkedTreeMap) {
                                                // Gson parses untyped JSON objects into
                                                // LinkedTreeMap. Writing one back to JSON and
                                                // reading it as AEMElementRoot converts the child
                                                // into the typed model.
                                                AEMElementRoot childRoot =
                                                        new Gson().fromJson(
                                                                new Gson().toJson(obj),
                                                                AEMElementRoot.class);
                                                // Only for the second tab (index 1), the child's
                                                // model is replaced by the contentType value. That
                                                // value comes from the first item's elements when
                                                // items exist, otherwise from the child's own
                                                // elements. A null or empty value keeps the old
                                                // model. Example: a first item with contentType
                                                // "covid" sets model to "covid".
                                                if (i == 1) {
                                                    AEMElementRoot.AEMElementChild elemChild =
                                                            childRoot.elements;
                                                    if (childRoot.elements != null &&
                                                            childRoot.elements.getItems() != null &&
                                                            !childRoot.elements.getItems().isEmpty()) {
                                                        elemChild = childRoot.elements.getItems().get(0).elements;
                                                    }
                                                    if (elemChild != null &&
                                                            elemChild.contentType != null &&
                                                            elemChild.contentType.value != null &&
                                                            !elemChild.contentType.value.isEmpty()) {
                                                        childRoot.model = elemChild.contentType.value;
                                                    }
                                                }
                                                ContentContainerViewModel.groupRootByModel(groupMap, i, childRoot);
                                            }
                                        }
                                    }
                                }
                            }
                            // Two fixed sections are added only when tabs exist: "advantage_card"
                            // under tab 0 and "HEALTH_HUB" under tab 1. HEALTH_HUB gets an empty
                            // elements object rather than null.
                            AEMElementRoot otherRoot = new AEMElementRoot();
                            otherRoot.model = "advantage_card";
                            ContentContainerViewModel.groupRootByModel(groupMap, 0, otherRoot);

                            AEMElementRoot healthHubRoot = new AEMElementRoot();
                            healthHubRoot.model = "HEALTH_HUB";
                            healthHubRoot.elements = new AEMElementRoot.AEMElementChild();
                            ContentContainerViewModel.groupRootByModel(groupMap, 1, healthHubRoot);

                            map = groupMap;
                        }
                        if (map != null && !map.isEmpty()) {
                            // The "rebuy-products" section is added under tab 0 only when grouping
                            // produced a non-empty map.
                            AEMElementRoot buyAgainRoot = new AEMElementRoot();
                            buyAgainRoot.model = "rebuy-products";
                            ContentContainerViewModel.groupRootByModel(map, 0, buyAgainRoot);
                            Iterator<Map.Entry<SearchTerm, AEMElementRoot>> it =
                                    map.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<SearchTerm, AEMElementRoot> entry = it.next();
                                SearchTerm key = entry.getKey();
                                // Unknown section names keep their current order.
                                int orderVal = key.matchType;
                                String path = key.term;
                                // The section name is the last '/'-separated segment of the term,
                                // and a term without '/' is used whole. Example:
                                // "home/tabs/promo-carousel" gives "promo-carousel", which
                                // receives PROMO's order. String.split drops trailing empty parts,
                                // so "a/b/" gives "b".
                                String tabName = path.split("/")[path.split("/").length - 1];
                                switch (tabName) {
                                    case "rebuy-products":
                                        // For a guest session, the rebuy carousel's stored open
                                        // state is forced to true before its order is set.
                                        if (!LoginUtils.isSessionValid()) {
                                            com.calberel.android.application.model.PreferenceStore.putBoolean(
                                                    vm.getApplication().getApplicationContext(),
                                                    "rebuy_carousel_state_isOpen",
                                                    true);
                                        }
                                        orderVal = ContentContainerViewModel.DisplayOrder.BUY_AGAIN.getOrder();
                                        break;
                                    case "covid":
                                        orderVal = ContentContainerViewModel.DisplayOrder.COVID_19.getOrder();
                                        break;
                                    case "department-carousel":
                                        orderVal = ContentContainerViewModel.DisplayOrder.POPULAR_DEPARTMENTS.getOrder();
                                        break;
                                    case "brand-carousel":
                                        orderVal = ContentContainerViewModel.DisplayOrder.POPULAR_BRANDS.getOrder();
                                        break;
                                    case "favourite-products":
                                        orderVal = ContentContainerViewModel.DisplayOrder.FAVOURITES.getOrder();
                                        break;
                                    case "promo-carousel":
                                        orderVal = ContentContainerViewModel.DisplayOrder.PROMO.getOrder();
                                        break;
                                    case "advantage_card":
                                        orderVal = ContentContainerViewModel.DisplayOrder.ADVANTAGE_CARD.getOrder();
                                        break;
                                    case "HEALTH_HUB":
                                        orderVal = ContentContainerViewModel.DisplayOrder.HEALTH_HUB.getOrder();
                                        break;
                                    case "online_prescription":
                                        orderVal = ContentContainerViewModel.DisplayOrder.ONLINE_PRESCRIPTION.getOrder();
                                        break;
                                    case "online_doctor":
                                        orderVal = ContentContainerViewModel.DisplayOrder.ONLINE_DOCTOR.getOrder();
                                        break;
                                    case "vaccination_services":
                                        orderVal = ContentContainerViewModel.DisplayOrder.VACCINATION_SERVICES.getOrder();
                                        break;
                                    case "online_opticians":
                                        orderVal = ContentContainerViewModel.DisplayOrder.ONLINE_OPTICIANS.getOrder();
                                        break;
                                    case "tab":
                                        // A "tab" entry with rank 0 sorts as the shop tab; any
                                        // other rank sorts as the health care tab.
                                        if (key.rank == 0) {
                                            orderVal = ContentContainerViewModel.DisplayOrder.SHOP_TAB.getOrder();
                                        } else {
                                            orderVal = ContentContainerViewModel.DisplayOrder.HEALTH_CARE_TAB.getOrder();
                                        }
                                        break;
                                    case "static-banner":
                                        orderVal = ContentContainerViewModel.DisplayOrder.STATIC_BANNER.getOrder();
                                        break;
                                    case "profile":
                                        orderVal = ContentContainerViewModel.DisplayOrder.PROFILE.getOrder();
                                        break;
                                    case "menu":
                                        orderVal = ContentContainerViewModel.DisplayOrder.OTHER_LINKS.getOrder();
                                        break;
                                    case "inspire-me-carousel":
                                        orderVal = ContentContainerViewModel.DisplayOrder.INSPIRE_ME.getOrder();
                                        break;
                                    case "winter_flu_jab":
                                        orderVal = ContentContainerViewModel.DisplayOrder.WINTER_FLU_JAB.getOrder();
                                        break;
                                }
                                // The order is written back onto the key itself, which is then
                                // used by the sort below.
                                key.matchType = orderVal;
                            }
                            // The entries are sorted with the given comparator, then copied into a
                            // LinkedHashMap so that iteration follows the sorted order.
                            List<Map.Entry<SearchTerm, AEMElementRoot>> entryList =
                                    new LinkedList<>(map.entrySet());
                            Collections.sort(entryList, new androidx.compose.foundation.lazy.layout.a_2(23));
                            LinkedHashMap<SearchTerm, AEMElementRoot> sortedMap = new LinkedHashMap<>();
                            Iterator<Map.Entry<SearchTerm, AEMElementRoot>> it2 =
                                    entryList.iterator();
                            while (it2.hasNext()) {
                                Map.Entry<SearchTerm, AEMElementRoot> e2 = it2.next();
                                sortedMap.put(e2.getKey(),
                                        e2.getValue());
                            }
                            map = sortedMap;
                        }
                        if (map != null) {
                            ((BootsApp) finishFragment.homeViewModel.getApplication()).aemElementsByKey = (HashMap) map;
                            finishFragment.refreshHomeTabs();
                        } else {
                            ((BootsApp) finishFragment.homeViewModel.getApplication()).aemElementsByKey = null;
                            finishFragment.refreshHomeTabs();
                        }
                    } else {
                        // The error text comes from state when onError2 or an empty response set
                        // it. When state is null as well, a fixed "service failed" text is used.
                        // Both paths clear the stored sections and refresh before reporting.
                        String homeState = (String) homeHandler.state;
                        if (homeState != null) {
                            ((BootsApp) finishFragment.homeViewModel.getApplication()).aemElementsByKey = null;
                            finishFragment.refreshHomeTabs();
                            AppHelper.reportIoError("i",
                                    "HOMEPAGE_REDESIGN_GET_APPCONTENT_API_ERROR",
                                    AemLinkFragment.buildErrorMessage(null, homeState));
                        } else {
                            ((BootsApp) finishFragment.homeViewModel.getApplication()).aemElementsByKey = null;
                            finishFragment.refreshHomeTabs();
                            AppHelper.reportIoError("i",
                                    "HOMEPAGE_REDESIGN_GET_APPCONTENT_API_ERROR",
                                    AemLinkFragment.buildErrorMessage(null, "service failed"));
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        int cb = this.callbackType;
    }

    /**
     * value is the raw response text. Types 1, 3 and 4 treat it as a failure, type 6 reports it as
     * a 400 error, and type 5 parses it itself.
     */
    @Override
    public void onSuccess(String value) {
        Object target = this.target;
        switch (this.callbackType) {
            case 0:
                Application pageviewApp = (Application) target;
                AppHelper.restoreGooglePlayCookies(pageviewApp);
                AppHelpers.reportPayResponse(value, null);
                break;

            // ─── case 1: AEM element root (home fragment) ───
            case 1:
                CountDownTimer homeCountDown = HomeContentRequests.countDownTimer;
                if (homeCountDown != null) {
                    homeCountDown.cancel();
                }
                ResponseHandler homeHandler = (ResponseHandler) target;
                // Any raw-string result for type 1 is recorded as a parsing error, so onFinish
                // takes its error branch with this message.
                homeHandler.target = null;
                homeHandler.state = "onSuccess | Response parsing error";
                break;

            // ─── case 2: criteo AD_MX update UI ───
            case 2:
                com.braintreepayments.api.n adTracker = (com.braintreepayments.api.n) target;
                // The static is reset to an empty list first. If parsing throws, or yields null so
                // that addAll throws, the empty list remains. Otherwise a copy of the parsed list
                // replaces it.
                PromoCarouselFragment.adMxModels = new ArrayList();
                List<AdMxModel> adModels = (List) new Gson().fromJson(value,
                        TypeToken.getParameterized(ArrayList.class,
                                AdMxModel.class).getType());
                ArrayList<AdMxModel> adArrayList = new ArrayList<>();
                adArrayList.addAll(adModels);
                PromoCarouselFragment.adMxModels = adArrayList;
                com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment updateFragment =
                        (com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment) adTracker.b_2;
                updateFragment.refreshHomeTabs();
                break;

            // ─── case 3 & 4: reminder drug info and TaggStar visit ───
            case 3:
                ((ae_2) target).a(1000,
                        "Service Error");
                break;
            case 4:
                // The body is reported before the handler is told. Unlike onResponse, this path
                // leaves BasketRequests.basketListener unchanged.
                AppHelper.reportBasketUpdateFailure(value);
                ((ae_2) target).a(1234, "Service Unavailable");
                break;

            // ─── case 5: uniqodo API response (JSON deserialize) ───
            case 5:
                // The raw text is parsed into the same class that getResponseClass returns for
                // type 5, and the result goes to the handler's onSuccess.
                UniqodoApiResponse uniqodoResp =
                        JsonHelper.fromJson(
                                UniqodoApiResponse.class, value);
                ((AppServiceHandler) target).onSuccess(uniqodoResp);
                break;

            // ─── case 6: checkout initialise failure ───
            case 6:
                ((CheckoutResponseListener) target).onError(400, value);
                break;
        }
    }

    /**
     * Type 2 returns null. Any type without its own case gets String.class, including the consent
     * update handled in onError2's default branch.
     */
    @Override
    public Class getResponseClass() {
        switch (this.callbackType) {
            case 0:
                return AndroidPayResponse.class;
            case 1:
                return AEMElementRoot.class;
            case 2:
                return null;
            case 3:
                return ReminderDrugInfoResponse.class;
            case 4:
                return TaggstarVisitResponse.class;
            case 5:
                return UniqodoApiResponse.class;
            case 6:
                return CheckoutInitialiseResponse.class;
            default:
                return String.class;
        }
    }
}
