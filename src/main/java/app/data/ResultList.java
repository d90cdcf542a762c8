/*
 * Holds a text and a raw item list; EMPTY_ITEMS is a shared, unmodifiable empty list.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultList {
    public static final List EMPTY_ITEMS = Collections.unmodifiableList(new ArrayList());
    public String text;
    public List items;
}
