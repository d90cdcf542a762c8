/*
 * Sets up one barcode scanning session for the whole process, built when the class first loads
 * through the companion's instance. Init creates a native capture context from a licence key,
 * device and app details and signing-certificate digests. It attaches a camera frame source and
 * then a barcode capture mode, each through a future with its own TaskRunner callback. It then
 * gives the mode a beep-and-vibration success feedback. switchCamera later turns the current
 * camera off, waits 300 ms, and attaches the opposite-facing camera to the same context.
 */
package com.nornenix.flagship.android.app.ui.shop.helper

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.content.res.AssetManager
import android.os.Build
import android.os.Handler

import appcontext.AppContextHolder
import barcode.bridge.BarcodeCaptureSettingsWrapper
import barcode.bridge.BarcodeCaptureWrapper
import barcode.bridge.BarcodeFeedback
import app.scanner.framesource.CameraSourceAdapter
import app.scanner.framesource.ArSettingsBuilder
import capturefeedback.FeedbackHolder
import app.config2.ShopUtils
import app.tasks.ContextSettingsHolder
import app.tasks.DataCaptureController
import app.tasks.TaskRunner
import feedback.CaptureFeedback
import id.FeedbackSource
import id.ItemId
import logging.LogTags
import media.SoundPlayer
import media.SoundPlayerTask
import powersaving.BatterySavingHandler

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCapture
import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCaptureSettings
import com.belritra.datacapture.core.R as BelritraR
import com.belritra.datacapture.core.internal.module.source.NativeFrameSource
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContextSettings
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.FrameSourceState
import com.veltatia.mobile.walgreen.StoreUtils

import app.testing.InstantiatorHolder

import java.io.File
import java.security.MessageDigest
import java.util.ArrayList

class BelritraScannerDataCaptureManager {
    /**
     * The controller is built once in init and never replaced; switchCamera attaches new cameras
     * to this same context.
     */
    val captureContext: DataCaptureController
    /**
     * This stays null if neither camera position returns a source, and in that case init attaches
     * no frame source.
     */
    var frameSource: CameraSourceAdapter? = null

    companion object {
        /**
         * The instance is created eagerly with the class, so the licence and camera setup in init
         * runs once per class load.
         */
        val instance = BelritraScannerDataCaptureManager()
    }


    val barcodeMode: BarcodeCaptureWrapper

    init {
        val licenceKey = ShopUtils.lookupString("Shop", "belritraSDKLicenceKey")

        val settings = NativeDataCaptureContextSettings.create()
        val settingsHolder = ContextSettingsHolder(settings)
        val noBackupFilesDir: File = AppContextHolder.getContext().noBackupFilesDir
        val absolutePath = noBackupFilesDir.absolutePath
        val osVersion = Build.VERSION.RELEASE
        val deviceModel = Build.MODEL
        val packageName = AppContextHolder.getContext().packageName
        val systemLanguage = getSystemLanguage(AppContextHolder.getContext())
        val appSignatures = getAppSignatures(AppContextHolder.getContext())
        val assets: AssetManager = AppContextHolder.getContext().assets
        // The native context is built from the key, the no-backup storage path, OS version, device
        // model, package name, language and signature digests. Its settings come from the holder's
        // wrapped object.
        val nativeContext = NativeDataCaptureContext.createWithDeviceName(
            licenceKey,
            absolutePath,
            osVersion,
            "native",
            null,
            deviceModel,
            packageName,
            systemLanguage,
            "",
            "",
            appSignatures,
            com.belritra.datacapture.core.internal.sdk.capture.a_2(assets),
            false,
            settingsHolder.settings.b_2 as NativeDataCaptureContextSettings
        )
        // Every later attach goes through this controller's adapter, whose impl is cast back to
        // the native context.
        captureContext = DataCaptureController(nativeContext)

        val cameraSettings = ArSettingsBuilder()
        cameraSettings.focusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE
        val cameraFactory = CameraSourceAdapter.factory
        // The world-facing camera is asked for first. If that returns null, the user-facing one is
        // requested with the same focus settings, so a device with only a front camera still gets
        // a source.
        frameSource = cameraFactory.a(CameraPosition.WORLD_FACING, cameraSettings)
        if (frameSource == null) {
            frameSource = cameraFactory.a(CameraPosition.USER_FACING, cameraSettings)
        }

        val contextAdapter = captureContext.adapter
        val camera = frameSource
        if (camera != null) {
            val callback = TaskRunner(0, captureContext, camera)
            val source = camera.nativeFrameSource()
            InstantiatorHolder.proxyCache.N(NativeFrameSource::class, source, camera)
            // Attaching is asynchronous. The !! requires the wrapped call to return a future, and
            // the callback runs when that future completes.
            val future = (contextAdapter.impl as NativeDataCaptureContext).setFrameSourceAsyncWrapped(source)!!
            future.then(callback)
        }

        val initialFeedback = CaptureFeedback(null, null)
        val feedback = FeedbackHolder()
        // The holder first gets a feedback with no vibration and no sound, so the release step
        // below has a player to post before the real feedback replaces it.
        feedback.feedback = initialFeedback
        val sound = ItemId(BelritraR.raw.sc_beep)
        val vibration = FeedbackSource()
        val successFeedback = CaptureFeedback(vibration, sound)
        // Release the sound player of the feedback being replaced
        val previousPlayer = (feedback.feedback as CaptureFeedback).player
        SoundPlayer.handler.post(SoundPlayerTask(previousPlayer, 1))
        feedback.feedback = successFeedback

        val barcodeCaptureSettings = BarcodeCaptureSettingsWrapper()
        // The screen takes product codes and links: every symbology that the capture knows is on.
        Symbology.values().forEach(barcodeCaptureSettings::enableSymbology)
        val batterySavingHandler = BatterySavingHandler(AppContextHolder.getContext())
        val nativeBarcodeCapture = NativeBarcodeCapture.create(
            contextAdapter.impl as NativeDataCaptureContext,
            barcodeCaptureSettings.impl.target as NativeBarcodeCaptureSettings
        )
        // The wrapper pairs the native capture with a battery saving handler built from the app
        // context.
        val capture = BarcodeCaptureWrapper(nativeBarcodeCapture, batterySavingHandler)
        val modeProxy = capture.nativeCapture
        val nativeMode = modeProxy.c as NativeDataCaptureMode
        InstantiatorHolder.proxyCache.N(NativeDataCaptureMode::class, nativeMode, capture)
        // The mode is attached the same way as the camera, on its own future with a separate
        // TaskRunner.
        val modeFuture = (contextAdapter.impl as NativeDataCaptureContext).setModeAsyncWrapped(nativeMode)!!
        modeFuture.then(TaskRunner(1, captureContext, capture))
        barcodeMode = capture
        (modeProxy.b_2 as NativeBarcodeCapture).setSuccessFeedback(BarcodeFeedback(feedback))
    }

    /**
     * The current camera is turned off first, and the replacement is chosen, attached and turned
     * on 300 ms later. Replacements get null settings, so the manual focus strategy set in init is
     * not passed on.
     */
    fun switchCamera() {
        try {
            frameSource!!.applyDesiredState(FrameSourceState.OFF, null)
            // Handler() binds to the calling thread's looper, so this must be called on a looper
            // thread such as the main thread.
            Handler().postDelayed({
                val cameraCurrentPosition = frameSource!!.cameraInfo.getPosition()
                // For example, a world-facing camera now gives a user-facing one next, and any
                // other position gives world-facing.
                frameSource = if (cameraCurrentPosition == CameraPosition.WORLD_FACING) {
                    CameraSourceAdapter.factory.a(CameraPosition.USER_FACING, null)
                } else {
                    CameraSourceAdapter.factory.a(CameraPosition.WORLD_FACING, null)
                }
                frameSource?.let { camera ->
                    val callback = TaskRunner(0, captureContext, camera)
                    val contextAdapter = captureContext.adapter
                    val source = camera.nativeFrameSource()
                    InstantiatorHolder.proxyCache.N(NativeFrameSource::class, source, camera)
                    val future = (contextAdapter.impl as NativeDataCaptureContext).setFrameSourceAsyncWrapped(source)!!
                    future.then(callback)
                    // The camera is turned on right after the attach is requested, without waiting
                    // for the future.
                    frameSource!!.applyDesiredState(
                        FrameSourceState.ON, null
                    )
                }
            }, 300L)
        } catch (e: Exception) {
            val message = "a" + ": Camera switch error"
            val tag = LogTags.TAG
            // Only exceptions thrown before the delayed block is posted reach this catch, because
            // the block runs later outside the try.
            StoreUtils.logErrorMessage(e, message)
        }
    }

    private fun getSystemLanguage(context: Context): String {
        return com.onetrust.otpublishers.headless.Internal.Helper.g_2(context, 1).a()
    }

    /**
     * Returns one SHA-1 digest per signing certificate, each turned into a string by the capture
     * library's byte transform. The list is empty when no signatures are found.
     */
    private fun getAppSignatures(context: Context): ArrayList<String> {
        val signingInfo: SigningInfo? = context.packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_SIGNING_CERTIFICATES
        ).signingInfo
        var signatures: Array<Signature>? = if (signingInfo != null) {
            // With several signers all current signers are used; with one signer only the first
            // entry of the certificate history is used.
            if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory.firstOrNull()?.let { arrayOf(it) }
            }
        } else {
            null
        }
        // The older GET_SIGNATURES flag is used when signing info or its history yields nothing,
        // and a null array there becomes empty.
        if (signatures == null) {
            signatures = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            ).signatures ?: arrayOf()
        }

        val appSignatures = signatures.filterNotNull().map { signature ->
            MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                .joinToString("", transform = com.belritra.datacapture.core.internal.module.capture.a_2.a)
        }

        return ArrayList(appSignatures)
    }
}
