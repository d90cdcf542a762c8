/*
 * Stand-in for the Target state of the Adobe Experience Platform Mobile SDK (no registry serves
 * it): whether the Target response listener is registered (a), and the location requests waiting
 * for their content (b), keyed "<request event id>-<response pair id>".
 */
package com.adobe.marketing.mobile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import target.MboxRequest;

public final class c0_2 {
    public static volatile boolean a;

    public static final Map<String, MboxRequest> b = new ConcurrentHashMap<>();

    private c0_2() {
    }
}
