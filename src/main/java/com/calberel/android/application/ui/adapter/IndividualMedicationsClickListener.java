/*
 * Opens the individual-medications screen for the adapter's time card when a view is clicked. The
 * card is passed as the "time_card_key" extra. The result returns to the adapter's activity under
 * request code 5.
 */
package com.calberel.android.application.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.calberel.android.application.ui.impl.ReminderTimeCardIndividualMedicationsActivity;
import com.calberel.android.application.ui.model.TimeCard;

public final class IndividualMedicationsClickListener implements View.OnClickListener {
    public final TimeCardMedicationsAdapter holder;

    public IndividualMedicationsClickListener(TimeCardMedicationsAdapter holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A card with zero or one reminder ignores the click.
        if (this.holder.timeCard.getReminders().size() > 1) {
            TimeCard timeCard = this.holder.timeCard;
            Intent intent = new Intent(this.holder.activity, ReminderTimeCardIndividualMedicationsActivity.class);
            intent.putExtra("time_card_key", timeCard);
            this.holder.activity.startActivityForResult(intent, 5);
        }
    }
}
