/*
 * Maps four menu resource names to int IDs as mutable public static fields, reached only
 * statically because the private constructor blocks instances.
 */
package com.calberel.provider.reminder;

public final class R$menu {
	
	private R$menu() {
		super();
	}

	public static int bottom_navigation_bar = 2131755009;
	public static int info_menu = 2131755013;
	public static int ua_mc_action_mode = 2131755025;
	public static int ub_annotations_menu = 2131755026;
}
