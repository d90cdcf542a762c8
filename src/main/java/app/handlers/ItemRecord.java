/*
 * A plain mutable record of a count, a label and a timestamp, with public fields and no behavior.
 */
package app.handlers;

public final class ItemRecord {
    public int count;
    public String label;
    public long timestamp;
}
