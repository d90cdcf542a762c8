// Stand-in for the Adobe Experience Platform Mobile SDK's Campaign extension (no registry serves
// it): the cache that downloaded rules are kept in, one folder on disk.
package com.adobe.marketing.mobile.campaign;

import java.io.File;

public class RulesCache {
    public final File root;

    public RulesCache(File root) {
        this.root = root;
    }

    /** The cached file name under the folder path (it may not exist). */
    public Entry p(String path, String name) {
        return new Entry(new File(new File(root, path), name));
    }

    /** One file in the cache. */
    public static final class Entry {
        private final File file;

        Entry(File file) {
            this.file = file;
        }

        public File d() {
            return file;
        }
    }
}
