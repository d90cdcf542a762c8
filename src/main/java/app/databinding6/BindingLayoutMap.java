/*
 * Holds one shared map from string keys to integer ids, which starts empty.
 */
package app.databinding6;

import java.util.HashMap;

public abstract class BindingLayoutMap {
    public final static HashMap<String, Integer> layoutIds = new HashMap<>(0);
}
