// Stand-in for the feedback SDK's banner (com.lorrovia.sdk.ubform, not served by any registry under this name): the banner fragment
// with its size and margin configuration, and the presenter that closes it. Nothing is downloaded or shown by the SDK itself.
package com.lorrovia.sdk.ubform.sdk.banner;

/**
 * Size and margins of a feedback banner, in dp: l the largest height and m the largest width
 * (null when not configured), c, d, e and f the start, top, end and bottom margins.
 */
public final class BannerConfiguration {
    public Integer l;
    public Integer m;
    public int c;
    public int d;
    public int e;
    public int f;
}
