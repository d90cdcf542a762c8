package com.nornenix.flagship.android.app.ui.shop.activity

import app.session3.SessionCookieHelper
import app.tracking.TrackingCookies
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.calberel.android.framework.component.network.NetworkManager2
import com.calberel.android.framework.component.network.beans.ContentType
import com.calberel.android.framework.component.network.beans.HttpVerb
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceCallback
import com.nornenix.flagship.android.app.ui.shop.model.PdpTaggstarVisitRequest
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarExperience
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor
import com.veltatia.mobile.walgreen.StoreUtils
import app.config2.ShopUtils
import requests.ServiceRequestBuilder

/**
 * Posted by the product details callback once the page is shown: sends the product's Taggstar
 * visit, tagged with the tracking session and visitor ids. The answer goes through the shop
 * service callback's default (PDP Taggstar) branch to the page's Taggstar callback, which adds
 * the social proof messages.
 */
class DelayedLoadTask(private val callback: ProductDetailsCallback) : Runnable {
    override fun run() {
        val activity = callback.activity
        val visitRequest = PdpTaggstarVisitRequest()
        visitRequest.setProduct(activity.partNumber)
        val visitor = TaggstarVisitor()
        visitor.setSessionId(TrackingCookies.getSessionId(activity))
        visitor.setId(TrackingCookies.getVisitorId(activity))
        visitRequest.setVisitor(visitor)
        val experience = TaggstarExperience()
        experience.setId(ShopUtils.lookupString("Shop", "Taggstar_Experience_Id"))
        visitRequest.setExperience(experience)
        try {
            val url = SessionCookieHelper.joinUrl(
                ShopUtils.lookupString("Boots", "Service_EndPoint_Taggstar_BaseURL"),
                ShopUtils.lookupString("Shop", "PdpTaggstar_Visit")
            )
            val requestBuilder = ServiceRequestBuilder(url)
            requestBuilder.verb = HttpVerb.POST
            requestBuilder.cachePolicy = CachePolicy.NEVER
            requestBuilder.contentType = ContentType.JSON.value()
            requestBuilder.body = visitRequest.toJson()
            // 0 is none of ShopServiceCallback's listed types, so its default branch hands the
            // answer to the PdpCallback.
            NetworkManager2.enqueueRequest(activity, requestBuilder.build(), ShopServiceCallback(activity.galleryCallback, 0))
        } catch (e: Exception) {
            // The page carries on without the visit.
            StoreUtils.logErrorMessage(e, "native_pdp_taggstar")
        }
    }
}
