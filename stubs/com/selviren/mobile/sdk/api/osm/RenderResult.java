/*
 * Stand-in for the Klarna mobile SDK's on-site messaging render callback, from an SDK that no
 * registry serves: told once a render ends, with the error, or null when the placement shows.
 */
package com.selviren.mobile.sdk.api.osm;

import com.selviren.mobile.sdk.KlarnaMobileSDKError;

public interface RenderResult {
    void onResult(KlarnaMobileSDKError error);
}
