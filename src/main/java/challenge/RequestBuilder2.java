/*
 * Holds the data for a request: a pending URL, lists of required and optional parameters, cookies
 * and headers, a values list fixed by the constructor, and an enabled flag that starts true. It
 * also declares parameter-name constants read from a string table. The static helper copies list
 * items into a HeaderStore as keys.
 */
package challenge;

import java.util.Iterator;
import java.util.List;

import app.date.StringTable;

public final class RequestBuilder2 {

    public String pendingUrl;
    public List requiredParams;
    public List optionalParams;
    public List cookies;
    public List headers;
    public final List values;
    public boolean enabled = true;


    // Parameter Names:
    public static final String stringConstantH = StringTable.decode("", 60, 6, 59);
    /**
     * Each constant is decoded once, when the class is loaded.
     */
    public static final String stringConstantI = StringTable.decode("", 66, 16, 21);
    public static final String stringConstantJ = StringTable.decode("", 82, 5, 30);
    public static final String stringConstantK = StringTable.decode("", 87, 16, 19);
    public static final String stringConstantL = StringTable.decode("", 103, 24, 59);
    public static final String stringConstantM = StringTable.decode("", 127, 13, 10);
    public static final String stringConstantN = StringTable.decode("", 140, 12, 6);
    public static final String stringConstantO = StringTable.decode("", 152, 12, 110);
    public static final String stringConstantP = StringTable.decode("", 164, 18, 4);
    public static final String stringConstantQ = StringTable.decode("", 182, 14, 96);
    public static final String stringConstantR = StringTable.decode("", 196, 18, 91);

    public RequestBuilder2(List values) {
        // The caller's list is kept by reference, not copied.
        this.values = values;
    }

    // Adds every non-null value of src as a key under the given section name.
    public static void addEntries(HeaderStore dest, String name, List src) {
        // A null list adds nothing.
        if (src != null) {
            Iterator iter = src.iterator();
            while (iter.hasNext()) {
                String value = (String)iter.next();
                if (value != null) {
                    // Each item becomes a key with a null value, so items that are equal ignoring
                    // case collapse into one entry. Null items are skipped because put throws on a
                    // null key.
                    dest.put(name, value, (String)null);
                }
            }
        }
    }
}
