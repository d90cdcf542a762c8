/*
 * Contract for a container that tracks Disposable objects and can release them one at a time.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;

public interface DisposableCollection {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean removeAndDispose(Disposable disposable);
}
