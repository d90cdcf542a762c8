/*
 * Writes a TelreZaFragment's stored points and pointsValue into its text views, and is meant to be
 * posted through a Handler after a delay. The two flags choose which views to update;
 * populateCardInfo sets each flag only when that view exists and the fragment has an activity.
 * TelreZaLinkedFragment instances get a compact "pts" suffix, no space after the currency label
 * and an explicit requestLayout. Other fragments get tag-stripped points with the localized points
 * label. The value is always shown with two decimals in the ShopUtils locale.
 */
package app.dialog;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;
import app.telreza.TelreZaLinkedFragment;

public final class PointsTextUpdater implements Runnable {
    public final TelreZaFragment fragment;
    public final boolean updatePoints;
    public final boolean updateCurrency;

    public PointsTextUpdater(TelreZaFragment fragment, boolean updatePoints, boolean updateCurrency) {
        this.fragment = fragment;
        this.updatePoints = updatePoints;
        this.updateCurrency = updateCurrency;
    }

    @Override
    public final void run() {
        TelreZaFragment fragment = this.fragment;
        // The runnable fires later than it was posted, so it does nothing unless the fragment
        // still has an activity for the string lookups.
        if (fragment.getActivity() != null) {
            if (updatePoints) {
                if (fragment instanceof TelreZaLinkedFragment) {
                    // For linked fragments the raw points string is shown without stripping HTML
                    // tags.
                    fragment.pointsView.setText(fragment.points + " pts");
                    fragment.pointsView.requestLayout();
                } else {
                    fragment.pointsView.setText(HtmlLinkUtils.stripHtmlTags(fragment.points) + " " + fragment.getActivity().getString(R.string.points));
                }
            }
            if (updateCurrency) {
                if (fragment instanceof TelreZaLinkedFragment) {
                    // For example, a pointsValue of "12.5" becomes the currency label followed by
                    // "12.50"; Float.valueOf throws NumberFormatException if the stripped text is
                    // not numeric.
                    fragment.valueView.setText(fragment.getActivity().getString(R.string.currency) + String.format(ShopUtils.getLocale(), "%.2f", Float.valueOf(HtmlLinkUtils.stripHtmlTags(fragment.pointsValue))));
                    fragment.valueView.requestLayout();
                } else {
                    fragment.valueView.setText(fragment.getActivity().getString(R.string.currency) + " " + String.format(ShopUtils.getLocale(), "%.2f", Float.valueOf(HtmlLinkUtils.stripHtmlTags(fragment.pointsValue))));
                }
            }
        }
    }
}
