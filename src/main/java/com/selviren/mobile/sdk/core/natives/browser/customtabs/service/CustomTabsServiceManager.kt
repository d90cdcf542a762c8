/*
 * Binds to the device's Custom Tabs service, opens a session and builds the intent that launches a
 * uri in that session. Callers run prepare, which records the context and uri and then binds. When
 * the service connects, the client is stored, a session with a state callback is made, the intent
 * is built and the completion gets true. getCustomTabsIntent and launch then read that stored
 * intent. disconnect unbinds and resets the state so that prepare can run again. A refused bind,
 * or finding no provider, reports false instead.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.service

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsState
import com.selviren.mobile.sdk.core.natives.browser.customtabs.callback.CustomTabsStateCallback

internal class CustomTabsServiceManager {

    /**
     * Holds data related to the current service being lifecycle
     */
    private var serviceBinding: CustomTabsServiceBinding? = null

    fun getServiceBinding() = serviceBinding

    /**
     * Connection to the current CustomTabsService
     */
    private var session: CustomTabsSession? = null
    private var client: CustomTabsClient? = null

    /**
     * Connection bound to the CustomTabsService
     */
    private var serviceConnection: CustomTabsServiceConnection? = null

    /**
     * Custom Tabs callback handler
     */
    private var stateCallback: CustomTabsStateCallback? = null


    /**
     * Browser intent used to launch the Custom Tab
     */
    private var customTabsIntent: CustomTabsIntent? = null

    /**
     * Resets everything except serviceConnection, which unbind handles itself. The state callback
     * is disconnected before it is dropped.
     */
    private fun clear() {
        session = null
        client = null
        stateCallback?.disconnect()
        stateCallback = null
        customTabsIntent = null

        this.serviceBinding = null
    }

    /**
     * Constructs a new Intent for opening an in-app browser window using the Chrome Custom Tabs connection (A "Custom Tab")
     */
    private fun createIntent(): CustomTabsIntent? {
        // Building the intent needs both a session made from the bound client and the uri held by
        // the binding. If either is missing, this logs and returns null, which CustomTabsManager
        // treats as a failure.
        val session = obtainSession()
        if (session == null) {
            logError("CustomTabsSession is null, cannot create intent")
            return null
        }

        val serviceBinding = getServiceBinding()
        if (serviceBinding == null) {
            logError("CustomTabsServiceBinding is null, cannot create intent")
            return null
        }

        this.customTabsIntent = buildIntent(session, serviceBinding.uri)
        return customTabsIntent
    }

    private fun buildIntent(session: CustomTabsSession, uri: Uri): CustomTabsIntent = CustomTabsIntent.Builder(session)
        .setShowTitle(true)
        .build()
        .apply {
            intent.run {
                data = uri
            }
        }

    private fun obtainSession(): CustomTabsSession? {
        // Once made, the session is reused, so each connection gets only one state callback.
        session?.let { return it }

        val client = client
        if (client != null) {
            val callback = CustomTabsStateCallback()
            stateCallback = callback
            session = client.newSession(callback)
        } else {
            // Without a connected client there is no session yet. It stays null until
            // onCustomTabsServiceConnected stores a client.
            session = null
        }

        return session
    }

    private fun unbind(context: Context?) {
        serviceConnection?.let { connection ->
            context?.unbindService(connection)
        }
        serviceConnection = null
        clear()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun bind(context: Context, completion: (Boolean) -> Unit) {
        // A stored client means a connection is already live, so a second bind is refused with
        // false.
        if (client != null) {
            completion.invoke(false)
            return
        }

        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                this@CustomTabsServiceManager.client = client
                // The intent is built before the completion runs, so getCustomTabsIntent already
                // returns it inside the completion. True is passed even if building failed, and
                // the caller checks the intent itself.
                createIntent()
                completion.invoke(true)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                unbind(serviceBinding?.context)
            }

            @RequiresApi(26)
            override fun onBindingDied(name: ComponentName?) {
                super.onBindingDied(name)
            }

            @RequiresApi(26)
            override fun onNullBinding(name: ComponentName?) {
                super.onNullBinding(name)
            }
        }

        // Passing a null package list asks for the default Custom Tabs provider. The result is
        // null when no provider is installed.
        val packageName = CustomTabsClient.getPackageName(context, null)

        if (packageName == null) {
            logError("No CustomTabsService found")
            completion.invoke(false)
            return
        }

        val bindingWasSuccessful = CustomTabsClient.bindCustomTabsService(context, packageName, connection)
        if (!bindingWasSuccessful) {
            completion.invoke(false)
            // Only a successful bind keeps the connection, so after a failure unbind has nothing
            // to release.
            serviceConnection = null
        } else {
            serviceConnection = connection
        }
    }

    fun disconnect() {
        unbind(serviceBinding?.context)
    }

    fun prepare(context: Context, uri: Uri, completion: (Boolean) -> Unit) {
        // A binding still in place means an earlier prepare was never disconnected, so prepare
        // refuses rather than overwrite it.
        if (serviceBinding != null) {
            logError("CustomTabsServiceBinding is already set, cannot prepare")
            completion.invoke(false)
            return
        }
        serviceBinding = CustomTabsServiceBinding(context, uri)
        bind(context, completion)
    }

    fun getCustomTabsIntent() = customTabsIntent

    /**
     * Before any session exists there is no callback, so the state reads as PREPARED.
     */
    fun getState(): CustomTabsState = stateCallback?.getState() ?: CustomTabsState.PREPARED

    fun launch(activity: Activity) {
        val uri = serviceBinding?.uri ?: run {
            logError("Uri is null, cannot show")
            return
        }

        val intent = customTabsIntent
        if (intent != null) {
            // The callback is marked launched before launchUrl starts the tab.
            stateCallback?.markLaunched()
            intent.launchUrl(activity, uri)
        } else {
            logError("CustomTabsIntent is null, cannot show")
        }
    }
}
