package com.selviren.mobile.sdk.core.integration

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.options.KlarnaProductOptions
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.findActivity

/**
 * Top level mapping instance between a client integration acting as an account component to the internal SDK parent or child components.
 *
 * @param integration The integration wrapper instance that this component either resides on top of as an account component or a child of.
 * @param integrationIdentifiers An object containing identifiers related to the SDK component to distinguish between different webviews.
 * @param integrationView The view hierarchy that this [Integration] sits on top of.
 * @property context The `Context` reference.
 * @property activity The `Activity` reference.
 * @property [Integration] The wrapper instance of this component and its client integration.
 * @see [com.selviren.mobile.sdk.core.integration.Integration]
 */
internal class IntegrationControllerImpl(
    override val integration: Integration,
    override val integrationIdentifiers: IntegrationIdentifiers,
    integrationView: ViewGroup? = null,
    context: Context? = integrationView?.context
) : IntegrationController {

    /**
     * Held through WeakReferenceDelegate. The view is read only through this getter, and callers
     * must expect null.
     */
    private val _integrationView: ViewGroup? by WeakReferenceDelegate(integrationView)
    override val integrationView: ViewGroup?
        get() = _integrationView

    private val _context: Context? by WeakReferenceDelegate(context)
    /**
     * Resolved once from the view at construction, so the activity can still be returned after the
     * view reference is gone.
     */
    private val _activity: Activity? by WeakReferenceDelegate(integrationView?.findActivity())
    override val activity: Activity?
        get() {
            // Lookup order is the cached activity, then a fresh lookup from the current view, then
            // unwrapping the stored context.
            _activity?.let { return it }
            _integrationView?.findActivity()?.let { return it }
            // Unwrap the stored context until an Activity is found
            var context: Context = _context ?: return null
            // Walks the baseContext chain. For example, a ContextThemeWrapper around an Activity
            // yields the Activity on the second pass. A context that is not a ContextWrapper
            // returns null.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                // Stops when a wrapper is its own base, which would otherwise loop forever.
                if (context == context.baseContext) {
                    break
                }
                context = context.baseContext
            }
            return null
        }
    /**
     * Falls back through the stored context, the view's context, the cached activity and finally
     * the application context. It is null only when all of them are null.
     */
    override val context: Context?
        get() = _context ?: integrationView?.context ?: _activity ?: KlarnaMobileSDKCommon.applicationContext?.applicationContext

    /**
     * Writable here although the interface declares it read-only. It starts as default options.
     */
    override var productOptions: KlarnaProductOptions = KlarnaProductOptions()
}
