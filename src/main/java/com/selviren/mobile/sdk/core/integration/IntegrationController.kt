package com.selviren.mobile.sdk.core.integration

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.selviren.mobile.sdk.api.options.KlarnaProductOptions

/**
 * Interface that defines common account and parent components properties.
 * On [account] and [parent] components - `integrationView` is implicitly defined by the SDK
 * On [child] components - `integrationView` is explicitly assigned by passing the parent controller reference.
 *
 * @property integration The integration wrapper instance that this component either resides on top of as an account component or a child of.
 * @property integrationIdentifiers An object containing identifiers related to the SDK component to distinguish between different webviews.
 * @property productOptions An option wrapper to deliver product options from accounts to parents and children.
 * @see [com.selviren.mobile.sdk.core.integration.Integration]
 */
internal interface IntegrationController {
    val integration: Integration
    /**
     * Lets several components of the same integration be told apart, since the integration alone
     * compares equal across them.
     */
    val integrationIdentifiers: IntegrationIdentifiers
    /**
     * Nullable, so callers must handle components that have no view hierarchy.
     */
    val integrationView: ViewGroup?
    val activity: Activity?
    val context: Context?
    val productOptions: KlarnaProductOptions
}
