/*
 * Holds one constraints table row: id, constraint id, count and range.
 */
package app.handlers;

public final class ConstraintRow {

    public int rowId;
    public String constraintId;
    public int count;
    public long range;
}
