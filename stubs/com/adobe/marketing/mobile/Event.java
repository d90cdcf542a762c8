// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

import java.util.Map;

/**
 * An event of the SDK's event hub, as its builder fills it in: name (a), unique id (b), source (c),
 * type (d), timestamp in milliseconds (f, 0 until built), the id of the request it answers (g), the
 * id of its parent event (h), the data keys that its mask keeps (i) and its data (e).
 */
public class Event {
    public String a;
    public String b;
    public String c;
    public String d;
    public Map<String, Object> e;
    public long f;
    public String g;
    public String h;
    public String[] i;
}
