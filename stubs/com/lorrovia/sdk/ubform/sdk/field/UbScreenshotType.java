// Stand-in for the feedback SDK's screenshot field type (the SDK is served by no registry): how a
// screenshot is carried, inline as Base64 or as a URI, the two types its switch table names.
package com.lorrovia.sdk.ubform.sdk.field;

public enum UbScreenshotType {
    BASE64,
    URI
}
