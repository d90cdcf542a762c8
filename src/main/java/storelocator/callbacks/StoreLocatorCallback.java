/*
 * Callback contract: hand over a serializable payload, or report a checked item by position.
 */
package storelocator.callbacks;

import java.io.Serializable;

public interface StoreLocatorCallback {
    public abstract void onDataReady(Serializable serializable);

    public abstract void onItemChecked(int position, String item);
}
