/*
 * Callback that reports an updated item count together with the list of items.
 */
package app.callbacks4;

import java.util.ArrayList;

public interface ItemsListener {
    void onItemsUpdated(int count, ArrayList<?> items);
}
