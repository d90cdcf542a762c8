// Stand-in for the Airship messaging SDK (served by no registry): where a piece of remote data
// comes from, the app's own remote data or the contact's.
package com.urbanairship.remotedata;

public enum RemoteDataSource {
    APP,
    CONTACT
}
