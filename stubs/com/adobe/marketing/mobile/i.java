// Stand-in for the Adobe Experience Platform Mobile SDK's Edge extension (no registry serves it): a
// response handler's link to the extension's state (a): the events waiting on each request (a, by
// request id, guarded by b_2), when the last reset happened (e), and the handles, errors and
// warnings that responses brought, kept by request id.
package com.adobe.marketing.mobile;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i {
    public final Extension a;

    public i(Extension a) {
        this.a = a;
    }

    public static class Extension {
        public final Map<String, List<Object>> a = new HashMap<>();
        public final Object b_2 = new Object();
        public long e;
        public final List<Object[]> handles = new ArrayList<>();
        public final List<Object[]> errors = new ArrayList<>();

        /** The event handles of a response, and whether the response came after a reset. */
        public void f(String requestId, JSONArray handle, boolean delayed) {
            handles.add(new Object[]{requestId, handle, delayed});
        }

        /** The errors (isError) or warnings of a response. */
        public void c(String requestId, JSONArray entries, boolean isError) {
            errors.add(new Object[]{requestId, entries, isError});
        }
    }
}
