/*
 * Holds a Context together with an activity result launcher that takes a String and returns a
 * Boolean.
 */
package com.nornenix.flagship.android.app.modernization.utils

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher

class ResultLauncherHolder(
    val context: Context,
    val resultLauncher: ManagedActivityResultLauncher<String, Boolean>
)
