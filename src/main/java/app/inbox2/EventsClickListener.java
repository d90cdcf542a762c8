/*
 * Toggles EventsFragment's banner checkbox when the banner image is clicked. A checked box is
 * simply cleared; an unchecked one is checked with ignoreClicks raised, then event 80005 carries
 * the first message's id.
 */
package app.inbox2;

import android.view.View;

import app.events2.ReminderUtils;

public final class EventsClickListener implements View.OnClickListener {
    public final EventsFragment INSTANCE;

    public EventsClickListener(EventsFragment eventsFragment) {
        this.INSTANCE = eventsFragment;
    }

    @Override
    public void onClick(View v) {
        EventsFragment eventsFragment = this.INSTANCE;
        if (eventsFragment.selectCheckBox.isChecked()) {
            eventsFragment.selectCheckBox.setChecked(false);
        } else {
            eventsFragment.ignoreClicks = true;
            eventsFragment.selectCheckBox.setChecked(true);
            eventsFragment.ignoreClicks = false;
            // get(0) is safe to reach because the fragment attaches this listener only when
            // messages is non-empty.
            ReminderUtils.sendEvent(80005, eventsFragment.messages.get(0).getMessageId());
        }
    }
}
