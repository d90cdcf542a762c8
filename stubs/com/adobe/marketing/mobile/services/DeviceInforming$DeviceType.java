// Stand-in for the Adobe Experience Platform SDK's device kinds (com.adobe.marketing.mobile, which no
// registry here serves): the kind of device that the app's device-info service reports.
package com.adobe.marketing.mobile.services;

public enum DeviceInforming$DeviceType {
    PHONE,
    TABLET,
    WATCH,
    UNKNOWN
}
