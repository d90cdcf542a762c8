/*
 * Runs as a Runnable that decodes the URL, takes the text after MCMID= and keeps everything before
 * the first pipe. ProductServiceManager.fetchProductInfo later reads the stored token for
 * recommendation requests.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Copies the first MCMID value from a URL into ShopServiceManager.searchUserToken. The search
 * requests send that value as x-search-usertoken.
 */
final class ShopSearchServiceManager$23$1 implements Runnable {

    public final String rawUrl;
    public ShopSearchServiceManager$23$1(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    @Override
    public void run() {
        try {
            String url = URLDecoder.decode(rawUrl, "UTF-8");

            if (url.contains("MCMID=")) {
                String[] mcmidArray = url.split("MCMID=");

                // Requires exactly one MCMID= followed by text. For example, x?a=MCMID=123|TS=9
                // gives 123, while a second MCMID= or nothing after it leaves the token unchanged.
                if (mcmidArray.length == 2) {
                    String[] mcmidTokens = mcmidArray[1].split("\\|");

                    if (mcmidTokens.length != 0) {
                        ShopServiceManager.searchUserToken = mcmidTokens[0];
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // A decoding failure only logs, and the previous token stays in place.
            e.printStackTrace();
        }
    }
}
