/*
 * Holds one mutable ArrayMap in a public static field, so every caller reads and writes the same
 * map.
 */
package app.config4;

import androidx.collection.ArrayMap;

public abstract class Registry {
    public static ArrayMap cache = new ArrayMap();
}
