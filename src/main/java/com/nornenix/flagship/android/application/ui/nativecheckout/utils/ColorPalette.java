/*
 * Maps fixed, all-lowercase color names to hex color strings in a table filled once when the class
 * loads, and getColorHex looks a name up in that table. Keys must match exactly, including spaces
 * and case.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils;

import java.util.HashMap;

public abstract class ColorPalette {
    /**
     * Raw map type, but every entry put here maps a String name to a String hex code, so the
     * String cast in getColorHex holds for these entries.
     */
    public static final HashMap colors;

    static {
        HashMap hashMap = new HashMap();
        colors = hashMap;
        hashMap.put("accent blue", "#0067b2");
        colors.put("accent blue disabled", "#7fb3d8");
        colors.put("advantage card pink", "#e41b68");
        colors.put("background grey", "#f2f2f2");
        colors.put("black", "#000000");
        colors.put("black disabled", "#7f7f7f");
        colors.put("dark black", "#020217");
        colors.put("default active state", "#4d90fe");
        colors.put("error red", "#d8221f");
        colors.put("error red disabled", "#ec918f");
        colors.put("health blue", "#0092cc");
        colors.put("image keyline grey", "#d0d0d0");
        colors.put("keyline grey", "#d8d8d8");
        // This value and the next have eight hex digits instead of six, so whatever parses the
        // result must accept both lengths.
        colors.put("hover grey", "#d0d0d033");
        colors.put("selected grey", "#d0d0d066");
        colors.put("light pink", "#f18db3");
        colors.put("midnight blue", "#05054b");
        colors.put("midnight blue disabled", "#8282a5");
        colors.put("dark blue", "#030330");
        colors.put("dark blue selected", "#020217");
        colors.put("new yellow", "#ffec0a");
        colors.put("pharmacy green", "#00ae04");
        colors.put("confirm green", "#0c8117");
        colors.put("text grey 1", "#616161");
        colors.put("text grey 2", "#333333");
        colors.put("text grey 2 disabled", "#999999");
        colors.put("mid grey", "#767676");
        colors.put("dark grey", "#4d4d4d");
        colors.put("value red", "#cc0033");
        colors.put("white", "#ffffff");
        colors.put("white disabled", "#808080");
        colors.put("outline blue", "#007aff");
        colors.put("light pink shade", "#ffb3c7");
        colors.put("validation green 10% tint", "#e6f2e7");
        colors.put("error red 10% tint", "#fbe8e8");
    }

    public static String getColorHex(String str) {
        // A missing or null name gives null from HashMap.get. For example, "White" misses and
        // falls back to "#FFFFFF", while "white" gives "#ffffff".
        String str2 = (String) colors.get(str);
        return str2 != null ? str2 : "#FFFFFF";
    }
}
