package app.shop;

import app.dialog.TelreZaFragment;

/**
 * The shop tab's variant of the card fragment: TelreZaFragment tells it apart by its type, and
 * instead of changing its own views it broadcasts the card's mode (linked or not, in store or
 * not) to the card container. It adds no behaviour of its own.
 */
public class ShopCardFragment extends TelreZaFragment {
}
