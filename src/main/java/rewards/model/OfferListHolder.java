/*
 * Holds a title and an untyped list, with no behaviour.
 */
package rewards.model;

import java.util.ArrayList;

public final class OfferListHolder {
    public ArrayList items;
    public String title;
}
