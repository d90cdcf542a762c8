// Stand-in for the Adobe Experience Platform SDK's UI service (com.adobe.marketing.mobile, which no
// registry here serves): the app's service configuration holds one; the SDK's messages and alerts
// that it would show are not rebuilt, and nothing calls it.
package com.adobe.marketing.mobile.services.ui;

public class b {
}
