/*
 * Maps nine raw resource names to int IDs. A raw resource is packaged as-is and is typically read
 * as a byte stream with Resources.openRawResource(id).
 */
package com.calberel.provider.reminder;

public final class  R$raw{
	
	private R$raw() {
		super();
	}

	public static int firebase_common_keep = 2131951618;
	public static int firebase_crashlytics_keep = 2131951619;
	/**
	 * long_aggressive, long_soft, short_aggressive and short_soft are four independent IDs. Code
	 * that chooses one by two flags must map each combination to its field.
	 */
	public static int long_aggressive = 2131951622;
	public static int long_soft = 2131951623;
	public static int places_keep = 2131951624;
	public static int short_aggressive = 2131951633;
	public static int short_soft = 2131951634;
	public static int ua_blank_favicon = 2131951635;
	public static int ua_native_bridge = 2131951636;
}
