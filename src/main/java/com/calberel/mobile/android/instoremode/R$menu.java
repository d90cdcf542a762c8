/*
 * Holds int identifiers for two menu resources, both under the 0x7f10 prefix.
 */
package com.calberel.mobile.android.instoremode;

public final class R$menu {
   public static int info_menu = 0x7f100005;
   public static int ub_annotations_menu = 0x7f100012;

   private R$menu() {
   }
}
