/*
 * Holds a set of observers and checks that it is used on the main thread with nothing registered:
 * it throws IllegalStateException off the main thread, and throws JsonHelper.unsupportedElement's
 * exception when any observer is present.
 */
package viewmodel;

import android.os.Looper;

import util.JsonHelper;

import java.util.HashSet;
import java.util.Iterator;

public final class ObserverSet {
    public final HashSet observers;
    
    public ObserverSet() {
        this.observers = new HashSet<>();
    }
    
    public final void checkMainThreadEmpty() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        final Iterator iterator = this.observers.iterator();
        if (iterator.hasNext()) {
            throw JsonHelper.unsupportedElement(iterator);
        }
    }
}
