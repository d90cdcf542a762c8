/*
 * Stand-in for the take-off options of the Airship messaging SDK, which no registry serves: the
 * values that the builder (b) set, read by the stand-in's parts.
 */
package com.urbanairship;

import java.util.Collections;
import java.util.List;

public final class AirshipConfigOptions {
    public final String productionAppKey;
    public final String productionAppSecret;
    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final List<String> urlAllowList;
    public final List<String> urlAllowListScopeJavaScriptInterface;
    public final List<String> urlAllowListScopeOpenUrl;
    public final boolean inProduction;
    public final boolean channelCreationDelayEnabled;
    /** Whether analytics records events. */
    public final boolean p;
    public final int logLevel;
    public final boolean requireInitialRemoteConfigEnabled;
    /** The large icon of a notification. */
    public final int notificationLargeIcon;
    /** The small (status bar) icon of a notification. */
    public final int notificationIcon;
    public final int notificationAccentColor;

    AirshipConfigOptions(b builder) {
        productionAppKey = builder.c;
        productionAppSecret = builder.d;
        developmentAppKey = builder.e;
        developmentAppSecret = builder.f;
        urlAllowList = unmodifiable(builder.k);
        urlAllowListScopeJavaScriptInterface = unmodifiable(builder.l);
        urlAllowListScopeOpenUrl = unmodifiable(builder.m);
        inProduction = builder.n;
        channelCreationDelayEnabled = builder.o;
        p = builder.p;
        logLevel = builder.u;
        requireInitialRemoteConfigEnabled = builder.v;
        notificationLargeIcon = builder.z;
        notificationIcon = builder.y_2;
        notificationAccentColor = builder.A;
    }

    private static List<String> unmodifiable(List<String> list) {
        return list == null ? Collections.<String>emptyList() : Collections.unmodifiableList(list);
    }

    /** The app key of the chosen environment. */
    public String getAppKey() {
        return inProduction ? productionAppKey : developmentAppKey;
    }
}
