// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): a named collection
// of persisted values, as the extensions write to it. The app's data store service hands out its
// own collections (ReminderDeleteCallback, kind 25).
package com.adobe.marketing.mobile.services;

public interface NamedCollection {
    void setString(String key, String value);

    void setLong(long value, String key);

    void remove(String key);
}
