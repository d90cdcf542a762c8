/*
 * Dismiss listener with an empty callback; dismissing a dialog it is attached to triggers no
 * further action.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;

public final class EmptyDismissListener implements android.content.DialogInterface.OnDismissListener
{
    public EmptyDismissListener()
    {
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
    }
}
