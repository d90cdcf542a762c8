/*
 * Writes an asset's text content to a file with the same name in the app's files directory,
 * serializing writes on a shared lock. If the write fails, the error is logged with a message
 * naming the file. An error event is also reported through the plugin's errorHandler when one is
 * available.
 */
package com.selviren.mobile.sdk.core.io.assets.base

import android.content.Context
import bd.ErrorEventFactory
import logging.ErrorReporter
import com.selviren.mobile.sdk.activity.ErrorMessageBuilder
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.File
import je.AssetContent
import je.AssetFile
import nd.AuthorizationPluginImpl
import ue.AssetFileWriteLock

internal class AssetWriter(private val assetFile: AssetFile, private val assetContent: AssetContent?) {
    fun write() {
        val assetEntry = assetFile.entry()

        val provider1 = assetFile.plugin()
        val portal = (provider1 as AuthorizationPluginImpl?)?.errorHandler
        val content = assetContent?.content
        // If the content object or its content is null, nothing is written and no error is raised.
        if (content != null) {
            try {
                val fileName = assetEntry.fileDescriptor.fileName
                // The path is the descriptor's file name resolved under filesDir. If no
                // application is set, the write is skipped silently.
                val file1 = KlarnaMobileSDKCommon.application?.applicationContext?.let { context: Context ->
                    File(context.filesDir, fileName)
                }
                if (file1 != null) {
                    // Holding AssetFileWriteLock stops concurrent writers from interleaving, and
                    // writeText replaces the file's whole contents.
                    synchronized(AssetFileWriteLock) {
                        file1.writeText(content)
                    }
                }
            } catch (exception: Throwable) {
                val message = StringBuilder("Failed to write ")
                    .append(assetEntry.fileDescriptor.fileName)
                    .append(" to file, error: ")
                // The log entry combines the exception with a prefix naming the file, while the
                // reported event uses only the exception message.
                ErrorReporter.logError(assetEntry, ErrorMessageBuilder.build(exception, message), null, 6)
                portal?.report(
                    ErrorEventFactory
                        .create(
                            assetEntry.key(),
                            "Failed to update ${assetEntry.fileDescriptor.fileName} file, error: ${exception.message}"
                        )
                )
            }
        }
    }
}
