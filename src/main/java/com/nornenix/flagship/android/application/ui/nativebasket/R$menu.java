/*
 * Holds IDs of menu resources (type byte 0x10) to pass to MenuInflater.inflate. The values skip
 * indexes, for example from 0x7f100005 to 0x7f10000c.
 */
package com.nornenix.flagship.android.application.ui.nativebasket;

public final class R$menu {
    public static int bottom_navigation_bar = 0x7f100001;
    public static int delete_all_menu    = 0x7f100002;
    public static int help_menu          = 0x7f100003;
    public static int info_menu          = 0x7f100005;
    public static int offer_summary_menu = 0x7f10000c;
    public static int ua_mc_action_mode  = 0x7f100011;
    public static int ub_annotations_menu = 0x7f100012;

    private R$menu() {}
}
