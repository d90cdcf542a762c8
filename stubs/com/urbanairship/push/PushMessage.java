/*
 * Stand-in for a push message of the Airship messaging SDK, which no registry serves: the message's
 * data as the push provider delivered it, and the Airship fields read from it.
 */
package com.urbanairship.push;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PushMessage {
    static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    static final String EXTRA_SEND_ID = "com.urbanairship.push.CANONICAL_PUSH_ID";
    static final String EXTRA_ACTIONS = "com.urbanairship.actions";
    static final String EXTRA_RICH_PUSH_ID = "_uamid";

    /** The message's data. */
    public final Map<String, String> b;

    public PushMessage(Map<String, String> data) {
        this.b = Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** The actions of the message, by name; empty when it has none or they are not a JSON object. */
    public Map<String, JsonValue> a() {
        String json = b.get(EXTRA_ACTIONS);
        if (json == null || json.isEmpty()) {
            return new HashMap<>();
        }
        try {
            Map<String, JsonValue> actions = JsonValue.u(json).optMap().g();
            return actions == null ? new HashMap<>() : new HashMap<>(actions);
        } catch (JsonException e) {
            return new HashMap<>();
        }
    }

    /** The alert text. */
    public String b() {
        return b.get(EXTRA_ALERT);
    }

    /** The id of the message center message that the push announces. */
    public String e() {
        return b.get(EXTRA_RICH_PUSH_ID);
    }

    /** The send id. */
    public String f() {
        return b.get(EXTRA_SEND_ID);
    }
}
