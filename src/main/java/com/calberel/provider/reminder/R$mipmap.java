/*
 * Holds one mipmap resource ID, ic_launcher, as a non-final static field in a class that cannot be
 * instantiated.
 */
package com.calberel.provider.reminder;

public final class R$mipmap {
	
	private R$mipmap() {
		super();
	}

	public static int ic_launcher = 2131820544;
}
