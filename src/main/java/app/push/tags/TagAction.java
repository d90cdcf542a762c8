/*
 * Implements an action that reads tags out of its JSON value and hands them to three abstract
 * hooks that subclasses fill in. a() decides whether a value is accepted, and c() walks the value.
 * A string, or the elements of g(), go to applyTags. The map from i() is split into a "channel"
 * group for applyChannelTags, a "named_user" group for applyNamedUserTags and a "device" list for
 * applyTags again. One c() call can therefore invoke the hooks several times, in that order, and
 * it returns an empty result.
 */
package app.push.tags;

import app.dispatch.ActionData;

import com.urbanairship.actions.ActionValue;
import com.urbanairship.actions.a_2;
import com.urbanairship.json.JsonValue;
import com.urbanairship.util.c0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * An action to handle tag editing. The tags found in the action value are passed to the tag
 * handling methods, which subclasses implement.
 *
 */
public abstract class TagAction extends a_2 {

    /**
     * Receives device tags; it may be called with an empty set from the list branch, and more than
     * once per value.
     */
    public abstract void applyTags(HashSet<String> tagsToAdd);

    /**
     * Receives a map from each kept channel key to its non-empty tag set, and is not called when
     * no key is kept.
     */
    public abstract void applyChannelTags(HashMap<String, HashSet<String>> tagsToAdd);

    /**
     * Same contract as applyChannelTags, keyed by named user ID.
     */
    public abstract void applyNamedUserTags(HashMap<String, HashSet<String>> tagsToAdd);

    /**
     * Rejects a value whose l() is true; otherwise accepts it only when j(), g() or i() returns
     * non-null, the same three shapes c() handles.
     */
    @Override
    public final boolean a(ActionData actionData) {
        ActionValue actionValue = (ActionValue) actionData.value;
        if (actionValue.a.l()) {
            return false;
        }
        JsonValue value = actionValue.a;
        if (value.j() != null) {
            return true;
        }
        if (value.g() != null) {
            return true;
        }
        return value.i() != null;
    }

    /**
     * Collects the tags from the action value: a single string or a list of strings as device
     * tags, or a map holding "channel", "named_user" and "device" groups.
     *
     * @param actionData The data carrying the action value.
     * @return An empty result.
     */
    @Override
    public final ActionData c(ActionData actionData) {
        ActionValue actionValue = (ActionValue) actionData.value;

        String strToAdd = actionValue.a.j();
        JsonValue value = actionValue.a;
        if (strToAdd != null) {
            HashSet<String> toAdd = new HashSet<>();
            toAdd.add(String.valueOf(value.j()));
            applyTags(toAdd);
        }
        if (value.g() != null) {
            HashSet<String> toAdd = new HashSet<>();
            // Only elements whose j() is non-null are kept; the others are skipped silently.
            Iterator<JsonValue> it = value.g().a.iterator();

            while(it.hasNext()) {
                JsonValue jsonValue = (JsonValue)it.next();
                if (jsonValue.j() != null) {
                    toAdd.add(jsonValue.j());
                }
            }

            applyTags(toAdd);
        }
        if (value.i() != null) {
            HashMap<String, HashSet<String>> channelTagsToAdd = new HashMap<>();
            Iterator<Map.Entry<String, JsonValue>> channelTagsEntryIterator =
                    value.i().l("channel").p().g().entrySet().iterator();

            while (channelTagsEntryIterator.hasNext()) {
                Map.Entry<String, JsonValue> channelTagEntry = channelTagsEntryIterator.next();
                String channelTag = channelTagEntry.getKey();
                HashSet<String> toAdd = new HashSet<>();
                JsonValue jv = channelTagEntry.getValue();

                Iterator<JsonValue> channelTagIterator = jv.m().g().iterator();

                while (channelTagIterator.hasNext()) {
                    JsonValue value2 = channelTagIterator.next();
                    // Unlike the list branches, j() is added here without a null check.
                    toAdd.add(value2.j());
                }

                // A key is dropped when c0_2.d reports true for it or when it yielded no tags.
                if (!c0_2.d(channelTag) && !toAdd.isEmpty()) {
                    channelTagsToAdd.put(channelTag, toAdd);
                }
            }

            if (!channelTagsToAdd.isEmpty()) {
                applyChannelTags(channelTagsToAdd);
            }

            // The named_user group is read the same way, after channel tags have already been
            // applied.
            HashMap<String, HashSet<String>> namedUserTagsToAdd = new HashMap<>();
            Iterator<Map.Entry<String, JsonValue>> namedUserTagsEntryIterator =
                    value.i().l("named_user").p().g().entrySet().iterator();

            while (namedUserTagsEntryIterator.hasNext()) {
                Map.Entry<String, JsonValue> namedUserTagEntry = namedUserTagsEntryIterator.next();
                String namedUserID = namedUserTagEntry.getKey();
                HashSet<String> toAdd = new HashSet<>();
                JsonValue jv = namedUserTagEntry.getValue();

                Iterator<JsonValue> namedUserTagIterator = jv.m().g().iterator();

                while (namedUserTagIterator.hasNext()) {
                    JsonValue value2 = namedUserTagIterator.next();
                    toAdd.add(value2.j());
                }

                if (!c0_2.d(namedUserID) && !toAdd.isEmpty()) {
                    namedUserTagsToAdd.put(namedUserID, toAdd);
                }
            }

            if (!namedUserTagsToAdd.isEmpty()) {
                applyNamedUserTags(namedUserTagsToAdd);
            }

            HashSet<String> deviceTagsToAdd = new HashSet<>();
            // Device tags from the map go through a separate applyTags call, made only when at
            // least one non-null string was found.
            ArrayList<JsonValue> deviceTagArray = value.i().l("device").m().a;
            Iterator<JsonValue> deviceTagIterator = deviceTagArray.iterator();

            while(deviceTagIterator.hasNext()) {
                JsonValue tagValue = deviceTagIterator.next();
                if (tagValue.j() != null) {
                    deviceTagsToAdd.add(tagValue.j());
                }
            }

            if (!deviceTagsToAdd.isEmpty()) {
                applyTags(deviceTagsToAdd);
            }
        }

        return ActionData.empty();
    }
}
