// Stand-in for the Airship SDK (no registry serves it): one row of the message center's richpush
// table, a stored inbox message.
package com.urbanairship.messagecenter;

public final class t_2 {
    /** Row id (_id); 0 for a row not stored yet. */
    public long a;
    /** message_id, message_url, message_body_url, message_read_url, title, extra. */
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    /** unread, unread_orig, deleted. */
    public boolean h;
    public boolean i;
    public boolean j;
    /** timestamp, raw_message_object, expiration_timestamp. */
    public String k;
    public String l;
    public String m;
}
