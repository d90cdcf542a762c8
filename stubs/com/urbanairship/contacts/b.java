/*
 * Stand-in for the contact data of the Airship messaging SDK, which no registry serves: tag
 * groups, attributes, subscription lists and associated channels.
 */
package com.urbanairship.contacts;

import com.urbanairship.json.JsonValue;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class b {
    public final Map<String, Set<String>> a;
    public final Map<String, JsonValue> b;
    public final Map<String, Set<Scope>> c;
    public final List<a_2> d;

    public b(Map<String, Set<String>> tagGroups, Map<String, JsonValue> attributes,
             Map<String, Set<Scope>> subscriptionLists, List<a_2> associatedChannels) {
        this.a = tagGroups;
        this.b = attributes;
        this.c = subscriptionLists;
        this.d = associatedChannels;
    }
}
