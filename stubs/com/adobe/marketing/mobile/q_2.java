// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the API that the
// SDK hands each of its extensions; the configuration rules step passes it on with new rules.
package com.adobe.marketing.mobile;

public interface q_2 {
}
