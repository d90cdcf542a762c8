package app.statusmap;

/**
 * One entry of a status map: its key (f), by which the entries are sorted, and its value.
 */
public final class StatusMapEntry {
    public final String f;
    public final Object value;

    public StatusMapEntry(String f, Object value) {
        this.f = f;
        this.value = value;
    }
}
