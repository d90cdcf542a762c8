// Stand-in for the payment SDK's print bridge of its internal browser (no registry serves the SDK):
// it prints the page that the browser's web view shows, through the system's print service.
package com.selviren.mobile.sdk.core.natives.browser;

import android.content.Context;
import android.print.PrintManager;
import android.webkit.WebView;

public class InternalBrowserPrintInterface {
    private final WebView webView;

    public InternalBrowserPrintInterface(WebView webView) {
        this.webView = webView;
    }

    /** Hands the web view's page to the print service as one print job. */
    public static void a(InternalBrowserPrintInterface printInterface) {
        WebView view = printInterface.webView;
        PrintManager printManager = (PrintManager) view.getContext().getSystemService(Context.PRINT_SERVICE);
        String title = view.getTitle() == null ? "Document" : view.getTitle();
        printManager.print(title, view.createPrintDocumentAdapter(title), null);
    }
}
