/*
 * Holds a single shared static HashMap, created empty with capacity zero.
 */
package app.databinding3;

import java.util.HashMap;

public abstract class BindingCache {

    public static final HashMap bindingCache = new HashMap(0);
}
