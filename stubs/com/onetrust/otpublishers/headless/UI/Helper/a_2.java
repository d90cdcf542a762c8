// Stand-in for the OneTrust consent SDK (no registry serves it): the lifecycle observer that the
// SDK puts on each lifecycle owner its consent UI is shown for. The stand-in holds the SDK handler
// it is made for; it follows no lifecycle events of its own.
package com.onetrust.otpublishers.headless.UI.Helper;

import androidx.lifecycle.LifecycleObserver;

public class a_2 implements LifecycleObserver {
    public final Object handler;

    public a_2(Object handler) {
        this.handler = handler;
    }
}
