// Stand-in for the Lorrovia feedback SDK (no registry serves it): an image that its form loads,
// named by its URL.
package com.lorrovia.sdk.ubform.utils;

public class i {
    public final String a;

    public i(String url) {
        this.a = url;
    }
}
