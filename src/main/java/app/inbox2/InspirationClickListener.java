/*
 * Toggles InspirationFragment's banner checkbox when its banner image is clicked. A checked box is
 * cleared; an unchecked one is checked while ignoreClicks is held true, and event 80005 is then
 * sent with the first message's id.
 */
package app.inbox2;

import android.view.View;

import app.events2.ReminderUtils;

public final class InspirationClickListener implements View.OnClickListener {
    public final InspirationFragment INSTANCE;

    public InspirationClickListener(InspirationFragment inspirationFragment) {
        this.INSTANCE = inspirationFragment;
    }

    @Override
    public void onClick(View v) {
        InspirationFragment inspirationFragment = this.INSTANCE;
        if (inspirationFragment.selectCheckBox.isChecked()) {
            inspirationFragment.selectCheckBox.setChecked(false);
        } else {
            inspirationFragment.ignoreClicks = true;
            inspirationFragment.selectCheckBox.setChecked(true);
            // The flag drops back to false as soon as setChecked returns, so only the listener
            // call made inside it sees true.
            inspirationFragment.ignoreClicks = false;
            // messages is non-empty here because the fragment sets this listener only in its
            // non-empty branch.
            ReminderUtils.sendEvent(80005, inspirationFragment.messages.get(0).getMessageId());
        }
    }
}
