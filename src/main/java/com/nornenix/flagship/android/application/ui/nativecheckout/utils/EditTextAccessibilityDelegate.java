/*
 * Sets the text a screen reader announces for an EditText, in one of three modes chosen by the
 * constructor's int. Text goes through AppUtils.spellOutDigits after whitespace between digits is
 * removed. Mode 0 reads the hint while the field is empty. Mode 1 presents the field as an
 * editable, non-password text box. Any other mode reads the fixed placeholder "M M / Y Y" until
 * text is typed.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.util2.AppUtils;

public final class EditTextAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final EditText editText;
    public final int mode;

    public EditTextAccessibilityDelegate(EditText editText2, int i) {
        super();
        mode = i;
        editText = editText2;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        switch (mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                // An empty field with a null hint takes the else branch and announces an empty
                // string.
                if (TextUtils.isEmpty(editText.getText().toString()) && editText.getHint() != null) {
                    // The regex removes whitespace only where a digit sits on both sides, so "1234
                    // 5678" becomes "12345678" while "Card 1234" keeps its space.
                    accessibilityNodeInfoCompat.setText(AppUtils.spellOutDigits(editText.getHint().toString().replaceAll("(?<=\\d)\\s+(?=\\d)", "")));
                    return;
                } else {
                    accessibilityNodeInfoCompat.setHintText("");
                    accessibilityNodeInfoCompat.setText(AppUtils.spellOutDigits(editText.getText().toString().replaceAll("(?<=\\d)\\s+(?=\\d)", "")));
                    return;
                }
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                accessibilityNodeInfoCompat.setText(AppUtils.spellOutDigits(editText.getText().toString().replaceAll("(?<=\\d)\\s+(?=\\d)", "")));
                accessibilityNodeInfoCompat.setClassName(EditText.class.getName());
                accessibilityNodeInfoCompat.setEditable(true);
                // Clearing the password flag lets the spelled-out text be announced instead of
                // being treated as hidden.
                accessibilityNodeInfoCompat.setPassword(false);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                if (editText.getHint() != null) {
                    accessibilityNodeInfoCompat.setHintText("");
                    accessibilityNodeInfoCompat.setText("M M / Y Y");
                }
                String obj = editText.getText().toString();
                // Typed text overrides the placeholder set just above, so these two checks must
                // run in this order.
                if (!obj.isEmpty()) {
                    accessibilityNodeInfoCompat.setHintText("");
                    accessibilityNodeInfoCompat.setText(AppUtils.spellOutDigits(obj));
                    return;
                }
                return;
        }
    }
}
