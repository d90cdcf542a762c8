/*
 * Lists the int IDs of menu resources, which a MenuInflater turns into menu items for toolbars,
 * action modes or bottom navigation. Values share the 0x7f10 prefix.
 */
package com.calberel.mobile.android.storelocator;

public final class R$menu {
    /**
     * Inflate this menu by ID; item IDs inside it are separate resources.
     */
    public static int bottom_navigation_bar = 0x7f100001;
    public static int delete_all_menu = 0x7f100002;
    public static int info_menu = 0x7f100005;
    public static int instoremode_product_search_menu = 0x7f100006;
    public static int listmenu_sl = 0x7f100007;
    public static int mapdirection_menu = 0x7f100008;
    public static int mapdirection_menu_go = 0x7f100009;
    public static int mapmenu = 0x7f10000a;
    public static int offer_summary_menu = 0x7f10000c;
    public static int searchmenu = 0x7f10000e;
    public static int ua_mc_action_mode = 0x7f100011;
    public static int ub_annotations_menu = 0x7f100012;

    /**
     * Private constructor; static fields only.
     */
    private R$menu() {
    }
}
