// Stand-in for the Adobe Target extension's preview manager (no registry serves the SDK): the state
// that the preview webview fetch reads and writes, and the UI service that would show it.
package com.adobe.marketing.mobile.target;

import com.adobe.marketing.mobile.services.ui.b;

public class TargetPreviewManager {
    /** The UI service that shows the preview message. */
    public b b = new b();

    /** The fetched preview webview. */
    public String h;

    /** True while a preview fetch is running. */
    public boolean j;
}
