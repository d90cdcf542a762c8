/*
 * Keeps header entries in a TreeSet ordered by section name and then by key, ignoring case. As a
 * result, keys within a section are unique regardless of case. put replaces a matching entry, and
 * the getters filter entries by section or look up a key among entries with no section.
 */
package challenge;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import app.date.StringTable;

public final class HeaderStore {

    public final TreeSet entries = new TreeSet();
    public HeaderStore() {}

    public final void put(String name, String key, String value) {
        HeaderEntry entry = new HeaderEntry(name, key, value);

        if (key == null) {
            throw new InvalidInputException(StringTable.decode("", 0, 20, 40));
        }

        // TreeSet.add keeps an existing equal element, so the old entry is removed first. For
        // example, putting "Host" and then "host" in the same section leaves only the newer key
        // and value.
        entries.remove(entry);
        entries.add(entry);
    }

    public final HashMap getMapByName(String isub_category) {
        HashMap nvMap = new HashMap();
        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            HeaderEntry entry = (HeaderEntry) iter.next();

            // If the name of the entry equals to what being asked.
            if (entry.name == null && isub_category == null || isub_category != null && isub_category.equals(entry.name)) {
                nvMap.put(entry.key, entry.value);
            }
        }
        return nvMap;
    }

    public final ArrayList getListByName(String isub_category) {
        ArrayList nvList = new ArrayList();
        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            HeaderEntry entry = (HeaderEntry) iter.next();

            // If the name of the entry equals to what being asked.
            if (entry.name == null && isub_category == null || isub_category != null && isub_category.equals(entry.name)) {
                nvList.add(entry.key);
            }
        }
        return nvList;
    }

    public final synchronized String getValue(String key) {
        HeaderEntry fromEntry = new HeaderEntry(null, key, "");

        if (fromEntry.key == null) {
            throw new InvalidInputException(StringTable.decode("", 20, 20, 96));
        }
        // Entries with no section sort first, so ceiling returns the lowest entry at or above the
        // probe. That entry matches only if it has no section and its key is equal, ignoring case;
        // otherwise "" is returned.
        HeaderEntry entry = (HeaderEntry) entries.ceiling(fromEntry);
        if (entry != null && entry.compareEntries(fromEntry) == 0) {
            return entry.value;
        }
        return "";
    }
}
