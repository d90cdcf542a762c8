// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile.launch.rulesengine.download;

/** The outcome of loading a rules file: the rules text (null unless loaded) and why. */
public class RulesLoadResult {

    /** Why a rules load ended as it did. */
    public enum Reason {
        SUCCESS,
        NO_DATA,
        NOT_MODIFIED,
        CANNOT_CREATE_TEMP_DIR,
        CANNOT_STORE_IN_TEMP_DIR,
        ZIP_EXTRACTION_FAILED
    }

    private final String data;
    private final Reason reason;

    public RulesLoadResult(String data, Reason reason) {
        this.data = data;
        this.reason = reason;
    }

    public String getData() {
        return data;
    }

    public Reason getReason() {
        return reason;
    }
}
