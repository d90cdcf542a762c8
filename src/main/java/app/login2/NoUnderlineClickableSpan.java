/*
 * Clickable text span that forwards taps to the login dialog's onLinkClicked and draws the link
 * without the usual underline.
 */
package app.login2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class NoUnderlineClickableSpan extends ClickableSpan {
    public final LoginDialogFragment fragment;

    public NoUnderlineClickableSpan(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View tv) {
        fragment.onLinkClicked();
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // The superclass sets the link colour and turns the underline on, so the underline must be
        // switched off after that call.
        super.updateDrawState(tp);
        tp.setUnderlineText(false);
    }
}
