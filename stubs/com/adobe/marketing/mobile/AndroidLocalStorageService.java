// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** The SDK's local storage service; its data stores come from AndroidDataStore.l. */
public class AndroidLocalStorageService {
}
