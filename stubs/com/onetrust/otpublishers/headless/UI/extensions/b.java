// Stand-in for the OneTrust consent SDK (no registry serves it): the link span that its texts
// put in place of a plain URLSpan. A tap opens the span's link with the device's viewer.
package com.onetrust.otpublishers.headless.UI.extensions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public final class b extends ClickableSpan {
    private final Context context;
    private final URLSpan span;

    public b(Context context, URLSpan span) {
        this.context = context;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device opens this link: the tap does nothing.
        }
    }
}
