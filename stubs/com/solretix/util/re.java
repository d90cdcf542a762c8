// Stand-in for part of the 3-D Secure SDK (no registry serves it): the challenge session, one per process: it
// holds what the UI factory was configured with and hands it back.
package com.solretix.util;

import com.solretix.shared.userinterfaces.UiCustomization;

public class re {
    public static int j = 0;
    public static int k = 1;
    private static re instance;

    public String g;
    private setSaveEnabled uiType;
    private UiCustomization customization;
    private g9_2 callback;
    private rb sessionInfo;
    private String transactionId;
    private String challengeData;
    private String cancelReason;

    public static synchronized re b() {
        if (instance == null) {
            instance = new re();
        }
        return instance;
    }

    /** Holds the configuration; the four strings are the transaction id, the challenge id, the cancel reason and the challenge data. */
    public void e(setSaveEnabled uiType, UiCustomization customization, g9_2 callback, rb sessionInfo,
                  String transactionId, String challengeId, String cancelReason, String challengeData) {
        this.uiType = uiType;
        this.customization = customization;
        this.callback = callback;
        this.sessionInfo = sessionInfo;
        this.transactionId = transactionId;
        this.g = challengeId;
        this.cancelReason = cancelReason;
        this.challengeData = challengeData;
    }

    public Object a() {
        return callback;
    }

    public setSaveEnabled d() {
        return uiType;
    }

    public rb g() {
        return sessionInfo;
    }

    public String f() {
        return transactionId;
    }

    public String h() {
        return cancelReason;
    }

    public String c() {
        return challengeData == null ? "" : challengeData;
    }
}
