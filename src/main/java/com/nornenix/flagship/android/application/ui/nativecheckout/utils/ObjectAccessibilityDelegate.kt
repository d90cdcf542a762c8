/*
 * Supplies accessibility behaviour for several unrelated widgets: delegateClazzObj selects the
 * case and delegateClazz is cast to that case's widget type. Each override calls the
 * AccessibilityDelegateCompat superclass first, or only the superclass for codes it does not
 * handle, and then adjusts the event or node from the widget's live state such as checked,
 * cancelable or rating. Codes 1 and 6 link the two sides: the node info advertises action code
 * 1048576 as dismissable, and performAccessibilityAction handles that same code.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.internal.NavigationMenuItemView
import com.google.android.material.snackbar.h_2
import com.urbanairship.android.layout.info.m
import com.urbanairship.android.layout.property.ToggleType
import com.urbanairship.android.layout.view.RadioInputView
import com.urbanairship.android.layout.widget.CheckableView
import com.lorrovia.sdk.ubform.customViews.UbRatingBar

/**
 * Accessibility delegate whose behaviour is chosen by [delegateClazzObj];
 * [delegateClazz] is the view or component it describes.
 */
class ObjectAccessibilityDelegate(
    val delegateClazz: Any?,
    val delegateClazzObj: Int
) : AccessibilityDelegateCompat() {
    
    override fun onInitializeAccessibilityEvent(
        view: View,
        event: AccessibilityEvent,
    ) {
        when (delegateClazzObj) {
            // For code 4, every event it initialises also reports the button's current checked
            // state.
            4 -> {
                super.onInitializeAccessibilityEvent(view, event)
                event.setChecked((delegateClazz as CheckableImageButton).isChecked)
            }
            else -> super.onInitializeAccessibilityEvent(view, event)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(
        view: View,
        accessibilityNodeInfoCompat: AccessibilityNodeInfoCompat,
    ) {
        when (delegateClazzObj) {
            0 -> {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                // Replaces the node text with the TextView's content description, so accessibility
                // services read that text instead of the visible text.
                accessibilityNodeInfoCompat.text = (delegateClazz as TextView).contentDescription
            }
            1 -> {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                // Action code 1048576 and dismissability are advertised only while the dialog is
                // cancelable, which matches the check in performAccessibilityAction.
                if ((delegateClazz as BottomSheetDialog).cancelable) {
                    accessibilityNodeInfoCompat.addAction(1048576)
                    accessibilityNodeInfoCompat.isDismissable = true
                } else {
                    accessibilityNodeInfoCompat.isDismissable = false
                }
            }
            3 -> {

                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                val materialCalendar: MaterialCalendar<*> = (delegateClazz as MaterialCalendar<*>)
                // The hint names the other mode: while the day grid is visible it offers year
                // selection, otherwise day selection.
                val toDayPickerView = if (materialCalendar.dayFrame.visibility == View.VISIBLE) materialCalendar.getString(
                    R.string.mtrl_picker_toggle_to_year_selection) else materialCalendar.getString(
                    R.string.mtrl_picker_toggle_to_day_selection)
                accessibilityNodeInfoCompat.setHintText(toDayPickerView)
            }
            4 -> {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                val checkableImageButton: CheckableImageButton = delegateClazz as CheckableImageButton
                // Mirrors the button's checkable and checked state into the node, matching what
                // code 4 reports on events.
                accessibilityNodeInfoCompat.isCheckable = checkableImageButton.isCheckable
                accessibilityNodeInfoCompat.isChecked = checkableImageButton.isChecked
            }
            5 -> {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                accessibilityNodeInfoCompat.isCheckable = (delegateClazz as NavigationMenuItemView).checkable
            }
            6 -> {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                // Always dismissable, unlike code 1; the advertised action is handled in
                // performAccessibilityAction.
                accessibilityNodeInfoCompat.addAction(1048576)
                accessibilityNodeInfoCompat.isDismissable = true
            }
            7 -> {
                super.onInitializeAccessibilityNodeInfo(
                    view,
                    accessibilityNodeInfoCompat)
                // Announces the view as a radio button that is checkable only while enabled. When
                // the view is disabled, the checked value set by the superclass is left as it is.
                accessibilityNodeInfoCompat.setClassName("android.widget.RadioButton")
                accessibilityNodeInfoCompat.isCheckable = view.isEnabled
                if (view.isEnabled) {
                    accessibilityNodeInfoCompat.isChecked = (delegateClazz as RadioInputView).checkableView.a()
                }}
            8 -> {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                val checkableView = delegateClazz as CheckableView
                // Toggle types other than CHECKBOX and SWITCH keep the class name set by the
                // superclass.
                when ((checkableView.model.a as m).c.b_2 as ToggleType) {
                    ToggleType.CHECKBOX -> accessibilityNodeInfoCompat.setClassName("android.widget.CheckBox")
                    ToggleType.SWITCH -> accessibilityNodeInfoCompat.setClassName("androidx.appcompat.widget.SwitchCompat")
                    else -> {}
                }
                accessibilityNodeInfoCompat.isCheckable = view.isEnabled
                if (view.isEnabled) {
                    accessibilityNodeInfoCompat.isChecked = checkableView.checkableView.a()
                }
            }
            9 -> {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                val ubRatingBar = delegateClazz as UbRatingBar
                if (ubRatingBar.rating > 0.0f){
                    // Reads entry rating.toInt() - 1 of UbRatingBar.a(ubRatingBar), so a rating of
                    // 3.0 reads entry 2. A rating of 0 or less is spoken as its integer value, for
                    // example "0 star.".
                    accessibilityNodeInfoCompat.setStateDescription(UbRatingBar.a(ubRatingBar)[
                            (ubRatingBar.rating.toInt() - 1)])
                } else {
                   accessibilityNodeInfoCompat.setStateDescription("${ubRatingBar.rating.toInt()} star.")
                }
            }

            else -> super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
        }
    }

    override fun onPopulateAccessibilityEvent(
        view: View,
        event: AccessibilityEvent,
    ) {
        when (delegateClazzObj) {
            2 -> {
                super.onPopulateAccessibilityEvent(view, event)
                // When a click event is populated, the drag handle expands or collapses its sheet;
                // other event types only get the superclass behaviour.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    (delegateClazz as BottomSheetDragHandleView).expandOrCollapseBottomSheetIfPossible()
                }
            }
            else -> super.onPopulateAccessibilityEvent(view, event)
        }
    }

    override fun performAccessibilityAction(
        view: View,
        action: Int,
        bundle: Bundle?,
    ): Boolean {
        when (delegateClazzObj) {
            1 -> {
                // Cancels the dialog and consumes the action only when the dialog is cancelable;
                // any other action or state falls through to the superclass.
                if (action == 1048576) {
                    val bottomSheetDialog = delegateClazz as BottomSheetDialog
                    if (bottomSheetDialog.cancelable) {
                        bottomSheetDialog.cancel()
                        return true
                    }
                }
                return super.performAccessibilityAction(view, action, bundle)
            }
            6 -> {
                // Code 6 consumes only action 1048576, calling a(3) on delegateClazz and returning
                // true; every other action goes to the superclass.
                if (action != 1048576) return super.performAccessibilityAction(view, action, bundle)
                (delegateClazz as h_2).a(3)
                return true
            }
            else ->  return super.performAccessibilityAction(view, action, bundle)
        }
    }
}
