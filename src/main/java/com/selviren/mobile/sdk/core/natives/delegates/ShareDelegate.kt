/*
 * Handles the web view's "shareFile" message by turning a data URI into a cached file and offering
 * it to other apps through the system share chooser. handle passes the message to handleShareFile,
 * which parses the URI and then works in a coroutine: createShareFileIntent asks getFileUri for a
 * content URI, and getFileUri writes the bytes to a file named by buildShareFile. Every outcome
 * that handleShareFile reaches sends a shareFileResponse back to the sender with a success flag.
 * Analytics events record the request, each failure and each success, and the shared-files folder
 * is emptied whenever a delegate is constructed.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.annotation.VisibleForTesting
import androidx.core.content.FileProvider
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.analytics.Analytics.Event
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.ShareFilePayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.analyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.writer.FileWriter
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.DataUri
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.IntentUtils
import java.io.File
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A delegate class that handles the native share file action.
 *
 * @property parentComponent a reference to the associated [SdkComponent]
 */
internal class ShareDelegate : NativeFunctionsDelegate, SdkComponent, CoroutineScope {

    private val parentComponentRef = WeakReferenceDelegate<SdkComponent>()

    /**
     * Backed by parentComponentRef, so reads and writes go through WeakReferenceDelegate.
     */
    override var parentComponent: SdkComponent? by parentComponentRef

    /**
     * The getter runs on every access, so each launch gets a fresh SupervisorJob on
     * Dispatchers.Default, and no single job ties the launched coroutines together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + SupervisorJob()

    /**
     * Each new instance deletes files from earlier shares; if no application is available, nothing
     * is deleted.
     */
    init {
        // Removes previously shared files from the cache
        KlarnaMobileSDKCommon.getApplication()?.let { context ->
            val outputDir = File("${context.cacheDir}/klarna_mobile_sdk_shared_files")
            outputDir.deleteRecursively()
        }
    }

    /**
     * Only the shareFile action does anything; any other action is ignored here, matching
     * canHandle.
     */
    override fun handle(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        when (message.action) {
            shareFile -> handleShareFile(message, nativeFunctionsController)
        }
    }

    override fun canHandle(message: WebViewMessage): Boolean {
        return when (message.action) {
            shareFile -> true
            else -> false
        }
    }

    /**
     * Builds the target path without writing it: "docs/report.pdf" becomes "report.pdf", and a
     * null or blank name becomes "file_<uuid>"; for example, "report" with MIME "application/pdf"
     * becomes "report.pdf" if MimeTypeMap knows that type.
     */
    private fun buildShareFile(
        context: Context,
        fileName: String?,
        dataUri: DataUri
    ): File {
        val outputDir = File("${context.cacheDir}/klarna_mobile_sdk_shared_files")
        // Recreates the folder, since init or an earlier cleanup may have deleted it.
        outputDir.mkdirs()
        // Only the last path segment is used so the file stays inside the shared files folder
        val baseName = fileName?.let { File(it).name }
        var finalFileName = if (baseName.isNullOrBlank()) "file_${UUID.randomUUID()}" else baseName
        val extension = finalFileName.substringAfterLast(".", "")
            .takeIf { it.isNotEmpty() && it != finalFileName }
        // Without an extension in the name, one is derived from the MIME type
        if (extension == null) {
            val mimeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(dataUri.mimeType)
            if (!mimeExtension.isNullOrBlank()) {
                finalFileName = "$finalFileName.$mimeExtension"
            }
        }
        return File(outputDir.path, finalFileName)
    }

    /**
     * Returns null whenever getFileUri does, and that function has already reported the error.
     */
    @VisibleForTesting()
    suspend fun createShareFileIntent(fileName: String?, dataUri: DataUri, dataUriRawValue: String?): Intent? {
        val fileUri = getFileUri(fileName, dataUri, dataUriRawValue)
        if (fileUri == null) return null
        val shareFileIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = dataUri.mimeType
            putExtra(Intent.EXTRA_STREAM, fileUri)
            // Setting clipData as well as EXTRA_STREAM makes the read grant flag apply to the URI
            // when the intent is wrapped in a chooser.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = ClipData.newRawUri(fileName, fileUri)
        }
        return shareFileIntent
    }

    @VisibleForTesting()
    suspend fun getFileUri(fileName: String?, dataUri: DataUri, dataUriRawValue: String?): Uri? {
        // Empty data is rejected before any thread switch or disk write.
        if (dataUri.data.isEmpty()) {
            val message = "Didn't create the file URI. The data content is empty."
            reportShareError(message, fileName, dataUri, dataUriRawValue)
            return null
        }
        return withContext(Dispatchers.Default) {
            var fileUri: Uri? = null
            KlarnaMobileSDKCommon.getApplication()?.let { context ->
                runCatching {
                    val fileForSharing = buildShareFile(context, fileName, dataUri)
                    val fileBytes = if (dataUri.isBase64) {
                        // Malformed base64 throws here, and the runCatching below turns that into
                        // a reported error instead of a crash.
                        Base64.decode(dataUri.data, Base64.NO_WRAP)
                    } else {
                        // Non-base64 payloads are written as the raw text after the comma, encoded
                        // as UTF-8, with no percent-decoding.
                        dataUri.data.toByteArray(Charsets.UTF_8)
                    }
                    FileWriter.write(fileForSharing, fileBytes)
                    if (fileForSharing.exists()) {
                        if (fileForSharing.canRead()) {
                            // This authority must match a FileProvider declared in the app
                            // manifest; otherwise getUriForFile throws and the onFailure branch
                            // reports it.
                            val authority = "${context.applicationContext.packageName}.klarna.fileprovider.share"
                            fileUri = FileProvider.getUriForFile(context, authority, fileForSharing)
                        } else {
                            val message = "Failed to read the file URI. The file is not readable in the path."
                            reportShareError(message, fileName, dataUri, dataUriRawValue)
                        }
                    } else {
                        val message = "Failed to get the file URI. The file doesn't exist in the path."
                        reportShareError(message, fileName, dataUri, dataUriRawValue)
                    }
                }.onFailure { error ->
                    val message = "Failed to get the file URI. Error: ${error.message}"
                    reportShareError(message, fileName, dataUri, dataUriRawValue)
                }
            }
            // The application is queried a second time, so "missing application" is reported only
            // when it was absent and no URI was made; the other failures were already reported
            // inside the block.
            if (fileUri != null || KlarnaMobileSDKCommon.getApplication() != null) {
                return@withContext fileUri
            }
            val message = "Missing application to get the file URI to share."
            reportShareError(message, fileName, dataUri, dataUriRawValue)
            null
        }
    }

    @VisibleForTesting()
    fun reportShareError(message: String, fileName: String?, dataUri: DataUri?, dataUriRawValue: String?) {
        logError(message)
        val eventBuilder = AnalyticsEvent.buildEvent("shareFileError", message)
        eventBuilder.payload(ShareFilePayload(fileName, dataUri, dataUriRawValue))
        sendAnalyticsEvent(eventBuilder)
    }

    @VisibleForTesting()
    fun sendShareResponse(
        message: WebViewMessage,
        nativeFunctionsController: NativeFunctionsController,
        fileName: String?,
        dataUri: DataUri?,
        dataUriRawValue: String?,
        success: Boolean
    ) {
        // The reply is addressed to the original sender with the same messageId, so the web side
        // can match it to its request; success travels as the string "true" or "false".
        val resultMessage = WebViewMessage(
            shareFileResponse,
            nativeFunctionsController.targetName,
            message.sender,
            message.messageId,
            mapOf(successKey to success.toString())
        )
        nativeFunctionsController.sendMessage(resultMessage)
        // A success event is sent only here, and only after the response has been sent.
        if (success) {
            val eventBuilder = analyticsEvent(Event.SHARE_FILE_SUCCESS)
            eventBuilder.payload(ShareFilePayload(fileName, dataUri, dataUriRawValue))
            sendAnalyticsEvent(eventBuilder)
        }
    }

    /**
     * For example, "data:application/pdf;base64,..." gives MIME "application/pdf" with base64
     * true, and "data:text/plain,a,b" gives data "a,b" because only the first comma splits. Input
     * that has no comma or lacks the "data:" prefix gives null.
     */
    private fun parseDataUri(dataUriRawValue: String?): DataUri? {
        if (dataUriRawValue == null) return null
        val splitParts = dataUriRawValue.split(",", limit = 2)
        if (splitParts.size != 2) return null
        if (!splitParts[0].startsWith("data:")) return null
        val dataUriExtraction = splitParts[0].removePrefix("data:")
        val data = splitParts[1]
        val isBase64 = dataUriExtraction.endsWith(";base64")
        val mimeType = if (isBase64) dataUriExtraction.split(";")[0] else dataUriExtraction
        return DataUri(
            mimeType = mimeType.takeIf { it.isNotBlank() } ?: "*/*",
            data = data,
            isBase64 = isBase64
        )
    }

    @VisibleForTesting()
    fun handleShareFile(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val fileName = message.params["fileName"] as String?
        val dataUriRawValue = message.params["dataUri"] as String?
        val dataUri = parseDataUri(dataUriRawValue)
        // The request is logged before validation, so failed parses also produce a SHARE_FILE
        // event.
        val eventBuilder = analyticsEvent(Event.SHARE_FILE)
        eventBuilder.payload(ShareFilePayload(fileName, dataUri, dataUriRawValue))
        sendAnalyticsEvent(eventBuilder)
        if (dataUri == null) {
            reportShareError("Failed to parse the Data URI.", fileName, null, dataUriRawValue)
            sendShareResponse(message, nativeFunctionsController, fileName, null, dataUriRawValue, false)
            return
        }
        // File writing and URI creation run off the caller's thread; only starting the chooser
        // switches to Main.
        launch {
            val intent = createShareFileIntent(fileName, dataUri, dataUriRawValue)
            if (intent == null) {
                sendShareResponse(message, nativeFunctionsController, fileName, dataUri, dataUriRawValue, false)
                return@launch
            }
            val applicationContext = KlarnaMobileSDKCommon.getApplication()
            if (applicationContext == null) {
                sendShareResponse(message, nativeFunctionsController, fileName, dataUri, dataUriRawValue, false)
                reportShareError("Missing application while trying to share a file.", fileName, dataUri, dataUriRawValue)
                return@launch
            }
            // The chooser is started on the main thread.
            withContext(Dispatchers.Main) {
                if (IntentUtils.isIntentAvailable(applicationContext, intent)) {
                    val shareIntent = Intent.createChooser(intent, null)
                    // NEW_TASK is needed because the chooser is started from the application
                    // context, not from an activity.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The response reports whatever startActivitySafely returns, so success means
                    // the chooser was launched, not that a file was actually shared.
                    val success = IntentUtils.startActivitySafely(this@ShareDelegate, applicationContext, shareIntent)
                    sendShareResponse(message, nativeFunctionsController, fileName, dataUri, dataUriRawValue, success)
                } else {
                    sendShareResponse(message, nativeFunctionsController, fileName, dataUri, dataUriRawValue, false)
                    val errorMessage = "Couldn't find any activities on the device to handle the file we were trying to share."
                    reportShareError(errorMessage, fileName, dataUri, dataUriRawValue)
                }
            }
        }
    }

    companion object {
        /**
         * Action and key names shared with the web side: shareFile is handled, and
         * shareFileResponse carries successKey.
         */
        internal const val shareFile = "shareFile"
        internal const val shareFileResponse = "shareFileResponse"
        internal const val successKey = "success"
    }
}
