/*
 * Sends a product-page visit record to the Taggstar service for the activity's current product. It
 * takes the session and visitor ids from tracking cookies, the part number from the activity and
 * an experience id from shop config. It serialises them as JSON and posts them through
 * NetworkClient, and a ShopResponseListener bound to the activity's presenter handles the reply.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.manager.ShopResponseListener;
import com.nornenix.flagship.android.app.ui.shop.model.PdpTaggstarVisitRequest;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarExperience;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkClient;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;

import app.config2.ShopUtils;
import logging.AppLogger;
import request.ServiceRequestBuilder;
import app.tracking.TrackingCookies;
import util.UrlUtils;

final class ProductDetailsPageActivity$32$1 implements Runnable {
    public final ProductDetailsCallback outer;

    public ProductDetailsPageActivity$32$1(final ProductDetailsCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        final ProductDetailsPageActivity activity = this.outer.activity;
        String sessionId = TrackingCookies.getSessionId(activity);
        String visitorId = TrackingCookies.getVisitorId(activity);
        PdpTaggstarVisitRequest pdpTaggstarVisitRequest = new PdpTaggstarVisitRequest();
        pdpTaggstarVisitRequest.setProduct(activity.partNumber);
        TaggstarVisitor visitor = new TaggstarVisitor();
        visitor.setSessionId(sessionId);
        visitor.setId(visitorId);
        pdpTaggstarVisitRequest.setVisitor(visitor);
        TaggstarExperience experience = new TaggstarExperience();
        experience.setId(ShopUtils.lookupString("Shop", "Taggstar_Experience_Id"));
        pdpTaggstarVisitRequest.setExperience(experience);
        // The presenter is read before the try block and handed, with the value 6, to the listener
        // that receives the response.
        ProductDetailsPresenter presenter = activity.presenter;
        try {
            // The base URL and the path both come from config lookups. Any exception thrown while
            // building the URL, serialising the body or starting the call is caught below.
            String url = UrlUtils.buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Taggstar_BaseURL"),
                    ShopUtils.lookupString("Shop", "PdpTaggstar_Visit"));
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.POST;
            // Caching is disabled for this POST so that each run sends a fresh visit record.
            builder.cachePolicy = CachePolicy.NEVER;
            builder.contentType = ContentType.JSON;
            builder.body = pdpTaggstarVisitRequest.toJson();
            NetworkClient.execute(activity, builder.build(), new ShopResponseListener(presenter, 6));
        } catch (Exception e) {
            // Failures are only logged with the exception message and are not rethrown, so the
            // visit is skipped without further notice.
            AppLogger.logEvent("s", "native_pdp_taggstar", "Exception: ", e.getMessage());
        }
    }
}
