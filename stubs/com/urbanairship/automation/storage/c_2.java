// Stand-in for the push SDK's automation store (its Room DAO, not served by any registry): it keeps
// no schedules, so a relation lookup adds nothing to the map it is handed.
package com.urbanairship.automation.storage;

import androidx.collection.ArrayMap;

public class c_2 {
    /** Fills each key's entry with the rows this store holds for it; it holds none. */
    public void a(ArrayMap<?, ?> map) {
        // no schedules held: nothing to add
    }
}
