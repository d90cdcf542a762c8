/*
 * An EditText that edits the EditorInfo it hands to the input method, so the keyboard's enter key
 * shows the configured action.
 */
package com.veltatia.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class ActionEditText extends EditText {
    public ActionEditText(Context context) {
        super(context);
    }

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection     inputConnection  = super.onCreateInputConnection(editorInfo);
        // super has already filled editorInfo; the changes below are written back into it, and the
        // connection itself is returned as super made it.
        int                 imeActions       = editorInfo.imeOptions;
        final int           IME_ACTION_MASK  = 0x000000ff;

        // When the action bits (the low eight, picked out by the mask) are DONE, they are cleared
        // and set to DONE again, keeping every flag bit.
        if ((imeActions & IME_ACTION_MASK) == EditorInfo.IME_ACTION_DONE) {
            imeActions = (imeActions & ~IME_ACTION_MASK) | EditorInfo.IME_ACTION_DONE;
            editorInfo.imeOptions = imeActions;
        }

        // Multi-line text fields set IME_FLAG_NO_ENTER_ACTION; clearing it lets the keyboard show
        // the action on enter. Example: 0x40000006 becomes 0x00000006, DONE with no flag.
        if ((imeActions &  EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            imeActions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
            editorInfo.imeOptions = imeActions;
        }

        return inputConnection;
    }
}
