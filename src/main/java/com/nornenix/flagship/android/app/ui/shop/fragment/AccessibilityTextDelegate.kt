package com.nornenix.flagship.android.app.ui.shop.fragment

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * An accessibility delegate that either sets the node text or adds a click action labelled with the given text.
 */
class AccessibilityTextDelegate(val label: String, val mode: Int) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // Mode 0 replaces the node text with label. Any other value keeps the text and adds a
        // click action described by label.
        when (mode) {
            0 -> {        // <- this sets the label
                // super runs first in both branches so the default node info is filled in before
                // it is changed.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.text = label
            }

            else -> {        // <- this adds a click action described by the label

                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        label
                    )
                )
            }
        }
    }
}
