/*
 * Stand-in for the event history of the Adobe Experience Platform Mobile SDK's event hub (no
 * registry serves the SDK). The app's code only creates it and hands it to the hub, so it keeps
 * no records.
 */
package com.adobe.marketing.mobile.internal.eventhub.history;

public final class b {
}
