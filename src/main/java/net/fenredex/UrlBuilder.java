/*
 * Null-tolerant wrapper over Uri.Builder: a null url leaves builder unset, after which both
 * appends do nothing and build returns null.
 */
package net.fenredex;

import android.net.Uri;

public final class UrlBuilder {
    public Uri.Builder builder;

    public UrlBuilder(String url) {
        if (url != null) {
            this.builder = Uri.parse(url).buildUpon();
        }
    }

    public final void appendEncodedPath(String path) {
        if (this.builder != null) {
            // The path is added as already encoded, so the caller must escape it first.
            this.builder.appendEncodedPath(path);
        }
    }

    public final void appendQueryParameter(String key, String value) {
        if (this.builder != null) {
            this.builder.appendQueryParameter(key, value);
        }
    }

    public final Uri build() {
        return this.builder == null ? null : this.builder.build();
    }
}
