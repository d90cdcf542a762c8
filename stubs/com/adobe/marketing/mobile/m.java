// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the hub's event
// under the short name that the app's listeners and processors take; the event builder makes it.
package com.adobe.marketing.mobile;

public class m extends Event {
}
