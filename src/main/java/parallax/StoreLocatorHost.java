package parallax;

import java.util.List;

/**
 * The store list that the store locator's gestures and animations act on (StoreListFragment).
 */
public interface StoreLocatorHost {
    /** The stores listed now; empty or null while none are loaded. */
    List getStoreItems();
}
