package challenge;

/**
 * An entry made of an optional section name, a key and a value.
 *
 * Entries are ordered by section name first (entries without a name
 * come first), then by key, ignoring case.
 */
public final class HeaderEntry implements Comparable {
    // The name of the section this entry belongs to.
    public final String name;
    // The key for this entry.
    public final String key;
    // The value of this entry.
    public final String value;

    /**
     * Creates a new entry.
     * @param name may be null.
     * @param key the key of the entry.
     * @param value the value of the entry.
     */
    public HeaderEntry(String name, String key, String value) {
        this.name = name;
        this.key = key;
        this.value = value;
    }

    public final int compareEntries(HeaderEntry entry) {
        int cp;
        if (name == null) {
            cp = entry.name == null ? 0 : -1;
        } else {
            cp = (entry.name == null) ? 1 : name.compareTo(entry.name);
        }

        if (cp == 0) {
            cp = key.compareToIgnoreCase(entry.key);
        }
        return cp;
    }

    @Override
    public final int compareTo(Object o) {
        return compareEntries((HeaderEntry) o);
    }
}
