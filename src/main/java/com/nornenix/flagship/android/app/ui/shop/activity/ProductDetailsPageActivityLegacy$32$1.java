/*
 * Builds a Taggstar visit request for the product shown by the owning activity and sends it. The
 * product comes from the activity's partNumber. The visitor carries the analytics session id and
 * visitor id. The experience id is read from remote config under "Shop" /
 * "Taggstar_Experience_Id". TaggstarManager.sendVisit receives the activity as context, and the
 * activity's taggstarVisitListener gets the result.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.manager.TaggstarManager;
import com.nornenix.flagship.android.app.ui.shop.model.PdpTaggstarVisitRequest;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarExperience;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor;

import analytics.AnalyticsIds;
import config.RemoteConfig;

final class ProductDetailsPageActivityLegacy$32$1 implements Runnable {
    public final TaggstarVisitTask task;

    public ProductDetailsPageActivityLegacy$32$1(TaggstarVisitTask taggstarVisitTask) {
        this.task = taggstarVisitTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The activity comes from the enclosing TaggstarVisitTask, not from a field of this
        // Runnable.
        ProductDetailsPageActivityLegacy productDetailsPageActivityLegacy = this.task.activity;
        int sentinalZero = ProductDetailsPageActivityLegacy.SENTINEL_ZERO;
        PdpTaggstarVisitRequest pdpTaggstarVisitRequest = new PdpTaggstarVisitRequest();
        pdpTaggstarVisitRequest.setProduct(productDetailsPageActivityLegacy.partNumber);
        // The session and visitor ids are both taken from AnalyticsIds for the same activity, so
        // the visit is tied to the current analytics session.
        TaggstarVisitor taggstarVisitor = new TaggstarVisitor();
        taggstarVisitor.setSessionId(AnalyticsIds.getSessionId(productDetailsPageActivityLegacy));
        taggstarVisitor.setId(AnalyticsIds.getVisitorId(productDetailsPageActivityLegacy));
        pdpTaggstarVisitRequest.setVisitor(taggstarVisitor);
        TaggstarExperience taggstarExperience = new TaggstarExperience();
        taggstarExperience.setId(RemoteConfig.getValue("Shop", "Taggstar_Experience_Id"));
        pdpTaggstarVisitRequest.setExperience(taggstarExperience);
        // This call only sends the request; whatever comes back is handled by the listener passed
        // here.
        TaggstarManager.sendVisit(productDetailsPageActivityLegacy, pdpTaggstarVisitRequest, productDetailsPageActivityLegacy.taggstarVisitListener);
    }
}
