// Stand-in for the Adobe Experience Platform Mobile SDK's Campaign extension (no registry serves
// it): the rules downloader, as the download's response handler uses it. It names the temp folder
// and zip file of a download, holds the collection that the rules URL is persisted in and the rules
// cache, and keeps the last load result. The stand-in does not move rules into the cache, so the
// cache reports no rules.
package com.adobe.marketing.mobile.campaign;

import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoadResult;
import com.adobe.marketing.mobile.services.NamedCollection;

import java.io.File;
import java.util.Map;

public class h_2 {
    public final NamedCollection c;
    public final RulesCache d;
    public RulesLoadResult lastResult;

    public h_2(NamedCollection collection, RulesCache cache) {
        this.c = collection;
        this.d = cache;
    }

    /** The temp folder that a download from url is unpacked into. */
    public static File b(String url) {
        String name = url == null ? "rules" : Integer.toHexString(url.hashCode());
        return new File(new File(System.getProperty("java.io.tmpdir"), "campaign_rules"), name);
    }

    /** The zip file of a download from url, in its temp folder. */
    public static File c(String url) {
        return new File(b(url), "rules.zip");
    }

    /** Moves unpacked rules into the cache: not available in the stand-in, which reports false. */
    public boolean a(File unpackedRules, Map<String, String> metadata) {
        return false;
    }

    /** Keeps the outcome of a rules load. */
    public void d(RulesLoadResult result) {
        lastResult = result;
    }
}
