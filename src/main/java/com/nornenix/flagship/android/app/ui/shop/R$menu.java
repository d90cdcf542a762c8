/*
 * Holds six menu ids under the high half 0x7f10, rising from 0x7f100001 to 0x7f10001a, and the
 * private constructor blocks instances.
 */
package com.nornenix.flagship.android.app.ui.shop;

public final class R$menu {
    public static int bottom_navigation_bar = 0x7f100001;
    public static int delete_all_menu = 0x7f100002;
    public static int info_menu = 0x7f100005;
    public static int offer_summary_menu = 0x7f100014;
    public static int ua_mc_action_mode = 0x7f100019;
    public static int ub_annotations_menu = 0x7f10001a;

    private R$menu() {
    }
}
