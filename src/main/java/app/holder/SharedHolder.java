/*
 * A single process-wide instance that holds a DatabaseDelegate, which stays null until something
 * assigns it.
 */
package app.holder;

import database2.DatabaseDelegate;

public final class SharedHolder {
    public final static SharedHolder instance = new SharedHolder();
    public DatabaseDelegate delegate;
}
