// Stand-in for part of the 3-D Secure SDK (no registry serves it): the SDK's logger, one per process:
// b() logs a step, f() logs an error with its code.
package com.solretix.util;

import android.util.Log;

public class df_2 {
    private static df_2 instance;

    public static synchronized df_2 a() {
        if (instance == null) {
            instance = new df_2();
        }
        return instance;
    }

    public void b(String tag, String message, String sessionId) {
        Log.i(tag, sessionId == null ? message : message + " (" + sessionId + ")");
    }

    public void f(String code, String message, String sessionId) {
        Log.e("CardinalError", code + ": " + (sessionId == null ? message : message + " (" + sessionId + ")"));
    }
}
