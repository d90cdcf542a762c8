/*
 * Hooks an annotation fragment up to its image: when fragment is set, a() wires the annotation
 * view's callbacks and paints the container with the theme's card color, then hands the current
 * imageUri to loadImage.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation

import android.net.Uri
import com.lorrovia.sdk.ubform.a_2
import com.lorrovia.sdk.ubform.screenshot.UbImageSource
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme
import feedback.b

internal class AnnotationImageLoader(
    var imageUri: Uri,
    val imageSource: UbImageSource,
    val theme: UbInternalTheme
) : b {
    var fragment: UbAnnotationFragment? = null

    override fun a() {
        fragment?.apply {
            annotationView.apply {
                a(annotationCallback())
                setOnPluginSelectedCallback(pluginSelectedCallback())
                setOnPluginFinishedCallback(pluginFinishedCallback())
            }
            container.setBackgroundColor(theme.colors.card)
        }
        loadImage(imageUri)
    }

    /**
     * Picks the fragment call by source: gallery images go through t, and camera and screenshot
     * both go through s. DEFAULT only logs. With fragment null nothing loads, and any Exception is
     * logged rather than rethrown.
     */
    fun loadImage(uri: Uri) {
        try {
            fragment?.q(theme)
            when (imageSource) {
                UbImageSource.GALLERY -> fragment?.t(uri)
                UbImageSource.CAMERA -> fragment?.s(uri)
                UbImageSource.SCREENSHOT -> fragment?.s(uri)
                UbImageSource.DEFAULT -> a_2.a.logInfo("Error showing image")
            }
        } catch (e: Exception) {
            a_2.a.logError("Loading screenshot failed: ${e.localizedMessage}")
        }
    }
}
