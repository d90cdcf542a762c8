/*
 * Click listener for one row of OtherLinksFragment's list; it holds the row's content item and
 * hands each click to the fragment.
 */
package app.healthcare;

import android.view.View;

import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;

public final class LinkClickListener implements View.OnClickListener {
    public final OtherLinksFragment fragment;
    public final AEMElementRoot item;
    public final int clickType;

    public LinkClickListener(OtherLinksFragment fragment, AEMElementRoot item, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Both branches tag the view with the item, which onOtherLinkClick reads back, so
        // clickType does not change behaviour.
        switch (this.clickType) {
            case 0:
                v.setTag(this.item);
                this.fragment.onOtherLinkClick(v);
                break;
            default:
                v.setTag(this.item);
                this.fragment.onOtherLinkClick(v);
                break;
        }
    }
}
