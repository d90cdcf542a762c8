/*
 * Abstract BroadcastReceiver with no members of its own; subclasses supply onReceive.
 */
package com.nornenix.flagship.android.app.receiver;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
}
