/*
 * Single-method contract that returns a writable database as an untyped Object.
 */
package db;

public interface WritableDatabaseProvider {
    Object getWritableDatabase();
}
