package viewmodel;

import android.os.Looper;

import common.JsonHelper;

import java.util.HashSet;
import java.util.Iterator;

public final class ObserverSet {
    public final HashSet observers;
    
    public ObserverSet() {
        this.observers = new HashSet<>();
    }
    
    /**
     * Throws IllegalStateException off the main thread, and also throws while any observer
     * remains. It returns normally only when called on the main thread with the set empty.
     */
    public final void checkMainThreadEmpty() {
        // The main looper's thread is cached on the first call and reused after that.
        if (com.urbanairship.f.b_2 == null) {
            com.urbanairship.f.b_2 = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != com.urbanairship.f.b_2) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        final Iterator iterator = this.observers.iterator();
        if (iterator.hasNext()) {
            throw JsonHelper.unexpectedElement(iterator);
        }
    }
}
