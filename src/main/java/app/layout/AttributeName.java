/*
 * Immutable pair of optional channel and contact attribute names. It is read from a nested JSON
 * map and compared by value.
 */
package app.layout;

import androidx.core.util.ObjectsCompat;

public final class AttributeName {
    public final String channel;
    public final String contact;

    public AttributeName(String channel, String contact) {
        this.channel = channel;
        this.contact = contact;
    }

    /**
     * Reads both names from the "attribute_name" object. Returns null only when both values come
     * back null; if just one is null, an instance is still built with that field null.
     */
    public static AttributeName fromJson(com.urbanairship.json.JsonMap json) {
        com.urbanairship.json.JsonMap value = json.l("attribute_name").p();
        String channel = value.l("channel").j();
        String contact = value.l("contact").j();
        return (channel != null || contact != null) ? new AttributeName(channel, contact) : null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same class rather than an instanceof match. Both fields are compared
        // null-safely, so two instances whose names are both null are equal.
        if (o != null && AttributeName.class == o.getClass()) {
            AttributeName other = (AttributeName)o;
            return ObjectsCompat.equals(this.channel, other.channel) && ObjectsCompat.equals(this.contact, other.contact);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances hash alike.
        return ObjectsCompat.hash(this.channel, this.contact);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AttributeName{channel='");
        builder.append(this.channel);
        builder.append("', contact='");
        return androidx.compose.animation.c_2.v(builder, this.contact, "'}");
    }
}
