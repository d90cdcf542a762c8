package cardswitch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Switches the in-store card between its two faces in one frame: the card's details, which lie
 * on top, and the barcode under them. Each toggle shows the other face.
 */
public final class CardViewSwitcher {
    public final Context context;
    public final ViewGroup container;
    public final View cardView;
    public final View barcodeView;

    public CardViewSwitcher(Context context, ViewGroup container, View cardView, View barcodeView) {
        this.context = context;
        this.container = container;
        this.cardView = cardView;
        this.barcodeView = barcodeView;
    }

    /** Shows the barcode when the card's details show, and the details again otherwise. */
    public void toggle() {
        boolean showingCard = cardView.getVisibility() == View.VISIBLE;
        cardView.setVisibility(showingCard ? View.GONE : View.VISIBLE);
        barcodeView.setVisibility(View.VISIBLE);
        (showingCard ? barcodeView : cardView).bringToFront();
        container.invalidate();
    }
}
