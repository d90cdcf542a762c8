package com.calberel.android.framework.component.network.beans;

/**
 * Content types a service request sends or accepts. JSON comes first: parsers treat ordinal 0 as
 * JSON.
 */
public enum ContentType {
    JSON("application/json"),
    XML("application/xml"),
    TEXT("text/plain"),
    PNG("image/png"),
    JPEG("image/jpeg");

    private final String mimeType;

    ContentType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String value() {
        return this.mimeType;
    }
}
