/*
 * Declares user-property, identity, opt-in/opt-out and interaction-tracking calls;
 * PaWebViewEventProcessor forwards parsed interactions through trackInteraction.
 */
package com.solraren.android.api.csq

import android.content.Context
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal interface CsqWebViewApi {

    fun addUserProperties(properties: Map<String, Any?>)

    fun identify(identity: String, options: String)

    fun resetIdentity()

    fun optIn(context: Context)

    fun optOut()

    /**
     * When called from PaWebViewEventProcessor, type is always 6, 100 or 101.
     */
    fun trackInteraction(type: Int, hierarchy: String, targetText: String?)
}
