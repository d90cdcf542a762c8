/*
 * Stand-in for the media view of an in-app message of the Airship messaging SDK, which no
 * registry serves: the page in which it plays a video in a web view. The SDK's message views are
 * not rebuilt.
 */
package com.urbanairship.iam.view;

public final class MediaView {

    /** The page that plays the video whose HTML-escaped URL fills %s. */
    public static final String c =
            "<body style=\"margin:0\"><video playsinline controls height=\"100%%\" width=\"100%%\" src=\"%s\"></video></body>";

    private MediaView() {
    }
}
