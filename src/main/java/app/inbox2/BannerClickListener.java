/*
 * Toggles an inbox row holder's selection checkbox when its banner is clicked. Checking the box
 * also sends event 80005 with the id of the holder's first message; unchecking sends nothing.
 */
package app.inbox2;

import android.view.View;

import app.events2.ReminderUtils;

public final class BannerClickListener implements View.OnClickListener {
    public final InboxMessageRowHolder INSTANCE;

    public BannerClickListener(InboxMessageRowHolder inboxMessageRowHolder) {
        this.INSTANCE = inboxMessageRowHolder;
    }

    @Override
    public void onClick(View v) {
        InboxMessageRowHolder inboxMessageRowHolder = this.INSTANCE;
        if (inboxMessageRowHolder.selectCheckBox.isChecked()) {
            inboxMessageRowHolder.selectCheckBox.setChecked(false);
        } else {
            // ignoreClicks is true only while setChecked(true) runs, because the checked-change
            // listener fires inside that call.
            inboxMessageRowHolder.ignoreClicks = true;
            inboxMessageRowHolder.selectCheckBox.setChecked(true);
            inboxMessageRowHolder.ignoreClicks = false;
            ReminderUtils.sendEvent(80005, inboxMessageRowHolder.messages.get(0).getMessageId());
        }
    }
}
