/*
 * Accessibility delegate that reports the card number caption's content description as the node
 * text, after the framework's default node setup has run.
 */
package app.checkout.adapters;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentDescriptionDelegate extends AccessibilityDelegateCompat {
    
    public final RecyclerView.ViewHolder holder;

    public ContentDescriptionDelegate(RecyclerView.ViewHolder viewHolder) {
        super();
        this.holder = viewHolder;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // The cast requires the holder given to the constructor to be a CardViewHolder; any other
        // holder type fails with ClassCastException when accessibility info is built.
        accessibilityNodeInfoCompat.setText(((CardViewHolder) this.holder).cardNumberCaption.getContentDescription());
    }
}
