/*
 * Holds a lazily created list of Disposable children guarded by the instance lock, with a volatile
 * disposed flag checked before the lock and again inside it. Once dispose runs, the flag stays set
 * and the list is dropped. From then on, add disposes its argument at once instead of storing it,
 * and remove returns false.
 */
package app.disposables;

import com.veltatia.mobile.walgreen.AppHelpers;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class DisposableSet implements Disposable, DisposableCollection {
    /**
     * Null until the first add and set back to null by dispose; as a LinkedList it keeps
     * duplicates, and remove takes out only one occurrence.
     */
    public LinkedList disposables;
    public volatile boolean disposed;

    @Override // app.disposables.DisposableCollection
    public boolean removeAndDispose(Disposable disposable) {
        // Disposes the argument only if it was actually held; once the set is disposed, remove
        // returns false, so the argument is left alone here.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override // app.disposables.DisposableCollection
    public boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList linkedList = this.disposables;
                    if (linkedList == null) {
                        linkedList = new LinkedList();
                        this.disposables = linkedList;
                    }
                    linkedList.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the set is already disposed, so a late addition is released immediately and
        // add reports false.
        disposable.dispose();
        return false;
    }

    @Override // app.disposables.DisposableCollection
    public boolean remove(Disposable disposable) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            LinkedList linkedList = this.disposables;
            if (linkedList == null || !linkedList.remove(disposable)) {
                return false;
            }
            return true;
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        LinkedList linkedList;
        ArrayList arrayList;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // Setting the flag and detaching the list under the lock means only one caller
            // receives the children to dispose.
            this.disposed = true;
            linkedList = this.disposables;
            arrayList = null;
            this.disposables = null;
        }
        // Children are disposed outside the lock
        if (linkedList != null) {
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                Disposable disposable = (Disposable) it.next();
                try {
                    disposable.dispose();
                } catch (Throwable th) {
                    // Errors that AppHelpers.rethrowFatal lets return are collected, so the
                    // remaining children still get disposed.
                    AppHelpers.rethrowFatal(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
            // With no failures it returns normally; one failure goes through
            // ExceptionHelper.wrapOrThrow, and more are bundled, e.g. three failing children give
            // one CompositeException holding three throwables.
            if (arrayList == null) {
                return;
            } else if (arrayList.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
            } else {
                throw new CompositeException(arrayList);
            }
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }
}
