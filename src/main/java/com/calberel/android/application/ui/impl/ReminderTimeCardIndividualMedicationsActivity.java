package com.calberel.android.application.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.PRContract;
import com.veltatia.mobile.walgreen.BaseAppActivity;

import java.util.Collections;

/**
 * A time card's medications, each marked taken or skipped on its own (the time card screen marks
 * them all at once), shown in a dialog. Cancelling it (DialogCancelListener) or Done returns to the
 * caller, which reloads the reminders when any was marked.
 */
public class ReminderTimeCardIndividualMedicationsActivity extends BaseAppActivity {
    /** The request codes of the take and skip actions, as the time card screen sends them. */
    public static final int TAKE_REQUEST = 40011;
    public static final int SKIP_REQUEST = 40012;

    public TimeCard timeCard;
    /** The screen that opened the time card, when it was a notification's target. */
    public String componentClassName;
    public boolean reminderEdited;
    public RecyclerView medicationList;
    /** The screen's content; cancelling it (back, a tap outside) leaves the screen. */
    public AppCompatDialog dialog;

    public ReminderTimeCardIndividualMedicationsActivity() {
        super(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            timeCard = (TimeCard) extras.getSerializable("time_card_key");
            componentClassName = extras.getString("MESSAGE_CLASS_COMPONENT");
        }
        if (timeCard == null) {
            finish();
            return;
        }
        dialog = new AppCompatDialog(this);
        dialog.setContentView(R.layout.activity_individual_medications);
        dialog.setTitle(R.string.individual_medications_title);
        dialog.setOnCancelListener(new DialogCancelListener(this, 1));
        medicationList = (RecyclerView) dialog.findViewById(R.id.individual_medications_list);
        medicationList.setLayoutManager(new LinearLayoutManager(this));
        medicationList.setAdapter(new MedicationRowAdapter());
        dialog.findViewById(R.id.individual_medications_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                returnToCaller(ReminderTimeCardIndividualMedicationsActivity.this);
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        returnToCaller(this);
    }

    /** Marks one medication taken or skipped and sends that action for it alone. */
    public final void mark(Reminder reminder, PRContract.Action action) {
        boolean take = action == PRContract.Action.TAKE;
        reminder.setTaken(take);
        reminder.setSkipped(!take);
        reminderEdited = true;
        ReminderUtils.sendReminderAction(this, ReminderUtils.buildActionDTO(Collections.singletonList(reminder), action), action,
                take ? TAKE_REQUEST : SKIP_REQUEST);
        medicationList.getAdapter().notifyDataSetChanged();
    }

    /** Goes back to the time card screen; RESULT_OK tells it that a medication was marked. */
    public static void returnToCaller(ReminderTimeCardIndividualMedicationsActivity activity) {
        Intent result = new Intent();
        result.putExtra("is_remdinder_edited", activity.reminderEdited);
        activity.setResult(activity.reminderEdited ? RESULT_OK : RESULT_CANCELED, result);
        activity.finish();
    }

    /** One row per medication of the card: its name, its state and its Take and Skip buttons. */
    final class MedicationRowAdapter extends RecyclerView.Adapter<MedicationRowAdapter.RowHolder> {

        final class RowHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView status;
            final Button take;
            final Button skip;

            RowHolder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.individual_medication_name);
                status = (TextView) view.findViewById(R.id.individual_medication_status);
                take = (Button) view.findViewById(R.id.individual_medication_take);
                skip = (Button) view.findViewById(R.id.individual_medication_skip);
            }
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_medication_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            final Reminder reminder = timeCard.getReminders().get(position);
            holder.name.setText(reminder.getTitle());
            if (reminder.isTaken()) {
                holder.status.setText(R.string.individual_medication_taken);
            } else if (reminder.isSkipped()) {
                holder.status.setText(R.string.individual_medication_skipped);
            } else {
                holder.status.setText("");
            }
            // A medication already in the chosen state offers only the other action.
            holder.take.setEnabled(!reminder.isTaken());
            holder.skip.setEnabled(!reminder.isSkipped());
            holder.take.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mark(reminder, PRContract.Action.TAKE);
                }
            });
            holder.skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mark(reminder, PRContract.Action.SKIP);
                }
            });
        }

        @Override
        public int getItemCount() {
            return timeCard.getReminders().size();
        }
    }
}
