// Stand-in for Google App Indexing (com.google.android.gms:play-services-appindexing, not served by the registries this build
// uses): the screens report the page the user views; nothing is sent to Google, the viewed actions are only kept.
package com.google.android.gms.appindexing;

import android.net.Uri;

/** The page that an action is about: its name and address. */
public final class Thing {
    public final String name;
    public final Uri url;

    Thing(String name, Uri url) {
        this.name = name;
        this.url = url;
    }

    public static final class Builder {
        private String name;
        private Uri url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            this.url = url;
            return this;
        }

        public Thing build() {
            return new Thing(name, url);
        }
    }
}
