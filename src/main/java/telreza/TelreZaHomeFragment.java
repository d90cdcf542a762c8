package telreza;

import app.dialog.InStoreHomeFragment;

/**
 * The card's home tab variant of the in-store home card: InStoreHomeFragment tells it apart by its
 * type, and instead of changing its own views it broadcasts the card's mode (linked or not, in
 * store or not) to the card container. It adds no behaviour of its own.
 */
public class TelreZaHomeFragment extends InStoreHomeFragment {
}
