package storelocator;

import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment;

/**
 * The store list panel of the app's store locator (BootsStoreLocatorActivity.createListFragment).
 * It lists the stores as the shared store locator's list does.
 */
public class StoreListFragmentImpl extends StoreListFragment {
}
