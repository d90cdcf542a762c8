// Stand-in for the capture SDK's text card (the SDK is served by no registry): a plain view
// container (FrameLayout).
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel;

import android.content.Context;
import android.widget.FrameLayout;

public class TextCardView extends FrameLayout {
    public TextCardView(Context context) {
        super(context);
    }
}
