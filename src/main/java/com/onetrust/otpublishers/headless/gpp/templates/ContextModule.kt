package com.onetrust.otpublishers.headless.gpp.templates

import android.content.Context

/**
 * The app's dependency module that holds the application context: AppComponent2 is built with one
 * (ViewModelFactory makes it from the context it has), and its providers read the context from it.
 */
class ContextModule(val context: Context)
