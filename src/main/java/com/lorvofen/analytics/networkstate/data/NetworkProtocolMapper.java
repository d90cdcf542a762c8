/*
 * Turns an Android TelephonyManager network subtype code into a BTTNetworkProtocol generation with
 * one static lookup. The code is tried against a 2G list, then a 3G list, then compared with LTE
 * and then NR, and whatever is left becomes Unknown. The class is abstract and has only this
 * static method, so callers use it without an instance.
 */
package com.lorvofen.analytics.networkstate.data;

import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class NetworkProtocolMapper {

    @NotNull
    public static final BTTNetworkProtocol getNetworkProtocol(final int subType) {
        // Both lists are rebuilt on each call. Arrays.asList holds boxed Integers, and contains
        // boxes subType and compares by equals, so NETWORK_TYPE_EDGE, for example, matches the 2G
        // list.
        final List<Integer> prot2G = Arrays.asList(
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_GPRS
        );
        final List<Integer> prot3G = Arrays.asList(
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_EVDO_B
        );
        if (prot2G.contains(subType)) {
            return BTTNetworkProtocol._2G;
        } else if (prot3G.contains(subType)) {
            return BTTNetworkProtocol._3G;
        } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
            return BTTNetworkProtocol._4G;
        } else if (subType == TelephonyManager.NETWORK_TYPE_NR) {
            return BTTNetworkProtocol._5G;
        } else {
            // Any code not listed lands here, such as NETWORK_TYPE_UNKNOWN, NETWORK_TYPE_GSM or
            // NETWORK_TYPE_IWLAN.
            return BTTNetworkProtocol.Unknown;
        }
    }
}
