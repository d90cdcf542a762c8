/*
 * Holds the int IDs of six plurals resources. Each is passed with a count to
 * Resources.getQuantityString, which picks the quantity form that count selects.
 */
package com.calberel.provider.reminder;

/**
 * Non-final fields, so the same switch-label and reassignment limits hold as in the other
 * resource-ID classes.
 */
public final class  R$plurals{

	private R$plurals() {
		super();
	}

	public static int mtrl_badge_content_description = 2131886086;
	public static int place_details_ratings_content_description = 2131886088;
	public static int place_details_review_count_a11y_label = 2131886089;
	public static int ua_mc_description_deleted = 2131886091;
	public static int ua_mc_description_marked_read = 2131886092;
	public static int ua_selected_count = 2131886093;
}
