// Stand-in for the Airship SDK (no registry serves it): the information on a remote data download
// (the URL and the Last-Modified value it came with), as the remote data client's factory makes it
// for each response.
package com.urbanairship.remotedata;

public class n {
    public final String a;
    public final String b;

    public n(String url, String lastModified) {
        this.a = url;
        this.b = lastModified;
    }
}
