/*
 * Lists checkout delivery options followed by one delivery-note row, with an optional error row at
 * the top. getItemViewType maps positions to 0 for an option, 1 for the trailing note row and 2
 * for the error row, and onCreateViewHolder builds the matching holder. Option rows show an icon,
 * a date message and a price, and report a tap to the activity through updateDeliveryOption. The
 * note row manages the driver-instruction field and its counter. Selection lives in
 * selectedPosition, instructionExpanded and namedDaySelected, so taps change these fields and then
 * rebind every row to read them back.
 */
package app.checkout.adapters;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryOption;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutDeliveryOptionActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.InputBorderFocusListener;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public final class DeliveryOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance of the adapter shares it. It is refreshed with the trimmed note
     * text each time the note row binds.
     */
    public static String deliveryNote;
    /**
     * Also static and shared. The constructor resets it to false, so a new adapter starts without
     * an error row.
     */
    public static boolean showError = false;
    public final ArrayList<DeliveryOption> deliveryOptions;
    public final CheckoutDeliveryOptionActivity activity;
    /**
     * Gets the same updateDeliveryOption calls as activity. For a named-day option it gets an
     * extra call that carries the localized named-day label.
     */
    public final CheckoutDeliveryOptionActivity listener;
    /**
     * Index into deliveryOptions of the chosen option, or -1 when none is chosen. While it is -1,
     * every option bind collapses the instruction section.
     */
    public int selectedPosition = -1;
    /**
     * Within this class it is only ever assigned the placeholder built by setShowErrorOption, and
     * that method also uses it to find and remove the placeholder.
     */
    public DeliveryOption selectedOption;
    public boolean instructionExpanded = false;
    /**
     * True once a named-day option is chosen. It switches that option's text from the plain
     * message to the chosen date.
     */
    public boolean namedDaySelected = false;
    public final String instruction;
    /**
     * When true, an expanded note row shows the instruction view in place of the link text.
     */
    public boolean instructionLinkShown = false;
    /**
     * Starts from the constructor argument and is cleared the first time the note row binds. Until
     * then, option rows whose getIsSelected is true are applied as the preselected choice.
     */
    public boolean instructionChanged;

    public DeliveryOptionAdapter(
            CheckoutDeliveryOptionActivity activity,
            ArrayList deliveryOptions,
            CheckoutDeliveryOptionActivity listener,
            String instruction, Boolean changed
    ) {
        this.activity = activity;
        this.deliveryOptions = deliveryOptions;
        this.instruction = instruction;
        this.instructionChanged = changed;
        this.listener = listener;
        showError = false;
    }

    /**
     * The service name is matched case-insensitively against three localized names, with the
     * parcel pair as the fallback. isSelected picks the highlighted drawable of the pair.
     */
    public int getIconResource(int position, boolean isSelected) {
        if (activity.getString(R.string.standard_delivery).equalsIgnoreCase(deliveryOptions.get(position).getServiceName())) {
            return isSelected ? R.drawable.delivery_select : R.drawable.delivery;
        } else if (activity.getString(R.string.next_day_delivery).equalsIgnoreCase(deliveryOptions.get(position).getServiceName())) {
            return isSelected ? R.drawable.speedy_delivery_select : R.drawable.ic_speedy_delivery;
        } else if (activity.getString(R.string.named_day_delivery).equalsIgnoreCase(deliveryOptions.get(position).getServiceName())) {
            return isSelected ? R.drawable.calendar_select : R.drawable.calendar;
        }
        return isSelected ? R.drawable.parcel_select : R.drawable.parcel;
    }

    /**
     * Inserting at index 0 moves every option down by one. selectedPosition is therefore bumped so
     * it keeps pointing at the same option, and removal undoes the bump. A call with true while
     * the placeholder held in selectedOption is already in the list inserts nothing more.
     */
    public void setShowErrorOption(boolean showError) {
        DeliveryOptionAdapter.showError = showError;
        if (showError) {
            if (deliveryOptions.contains(selectedOption)) {
                return;
            }
            // The placeholder has id 0 and an empty name. It sits at position 0, which
            // getItemViewType maps to the error row while showError is set, so it is not bound as
            // an option.
            selectedOption = new DeliveryOption();
            selectedOption.setDeliveryId(0);
            selectedOption.setServiceName("");
            deliveryOptions.add(0, selectedOption);
            if (selectedPosition != -1) {
                selectedPosition++;
            }
        } else {
            if (deliveryOptions.remove(selectedOption)) {
                if (selectedPosition != -1) {
                    selectedPosition--;
                }
            }
        }
    }

    /**
     * position indexes the option and ponition indexes that option's delivery dates. The text
     * joins message, weekday, day with ordinal suffix and month with spaces. A dateOfTheMonth of
     * "03" is parsed to 3 for the suffix, and a non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    @SuppressLint({"StringFormatInvalid", "DefaultLocale"})
    public void bindDeliveryDate(int position, DeliveryOptionViewHolder holder, String message, int ponition) {
        holder.infoText.setText(MessageFormat.format("{0} {1} {2} {3}", message,
                deliveryOptions.get(position).getDeliveryDates().get(ponition).getDayOfWeek(),
                CheckoutUtils.stripLeadingZero(deliveryOptions.get(position).getDeliveryDates().get(ponition).getDateOfTheMonth()) + CheckoutUtils.getOrdinalSuffix(
                        Integer.parseInt(deliveryOptions.get(position).getDeliveryDates().get(ponition).getDateOfTheMonth())),
                deliveryOptions.get(position).getDeliveryDates().get(ponition).getMonth()));
    }

    @Override
    public int getItemCount() {
        // The extra item is the note row. With three options the count is 4: positions 0 to 2 are
        // options and position 3 is the note.
        return (deliveryOptions != null) ? deliveryOptions.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The error check runs first. With showError set and the placeholder added to three
        // options, the count is 5: position 0 is the error row, 1 to 3 are options and 4 is the
        // note.
        if (position == 0 && showError) {
            return 2;
        } else if (deliveryOptions.size() > position) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is read from the holder rather than from the argument, and the click
        // listener below captures it.
        int finalPosition = holder.getBindingAdapterPosition();
        if (getItemViewType(finalPosition) == 0) {
            DeliveryOptionViewHolder holder1 = (DeliveryOptionViewHolder) holder;
            // A null getIsSelected counts as not selected.
            boolean selectedOptionIsClick = deliveryOptions.get(finalPosition).getIsSelected() != null && deliveryOptions.get(finalPosition).getIsSelected();
            // Background, colours and icon are reset on each bind because a recycled holder may
            // still carry another row's state.
            holder1.optionLayout.setBackgroundResource(R.drawable.otp_input_background);
            holder1.amountText.setTextColor(activity.getColor(com.nornenix.flagship.android.application.ui.nativecheckout.R.color.blue_color));
            holder1.titleText.setTextColor(activity.getColor(R.color.blue_color));

            if (activity.getString(R.string.standard_delivery).equalsIgnoreCase(deliveryOptions.get(finalPosition).getServiceName())) {
                holder1.typeImage.setImageResource(R.drawable.delivery);
            } else if (activity.getString(R.string.next_day_delivery).equalsIgnoreCase(deliveryOptions.get(finalPosition).getServiceName())) {
                holder1.typeImage.setImageResource(R.drawable.ic_speedy_delivery);
            } else if (activity.getString(R.string.named_day_delivery).equalsIgnoreCase(deliveryOptions.get(finalPosition).getServiceName())) {
                holder1.typeImage.setImageResource(R.drawable.calendar);
            } else {
                holder1.typeImage.setImageResource(R.drawable.parcel);
            }
            // Preselection comes from the option data: the row is marked selected, the instruction
            // section is expanded and the choice is reported. A named-day option is reported
            // twice, first with the localized named-day label and then with its own service name.
            if (selectedOptionIsClick && instructionChanged) {
                holder1.itemView.setSelected(true);
                selectedPosition = finalPosition;
                instructionExpanded = true;
                holder1.bindOption(getIconResource(finalPosition, true), deliveryOptions.get(finalPosition).getServiceName(), true);
                if (deliveryOptions.get(finalPosition).getServiceName().equalsIgnoreCase(activity.getString(R.string.named_day_delivery))) {
                    namedDaySelected = true;
                    listener.updateDeliveryOption(deliveryOptions.get(finalPosition).getDeliveryId(), activity.getString(R.string.named_day_delivery));
                }
                listener.updateDeliveryOption(deliveryOptions.get(finalPosition).getDeliveryId(), deliveryOptions.get(finalPosition).getServiceName());
            } else {
                // Otherwise the row is highlighted only when it is the stored selectedPosition.
                holder1.bindOption(getIconResource(finalPosition, finalPosition == selectedPosition), deliveryOptions.get(finalPosition).getServiceName(), finalPosition == selectedPosition);
            }

            String message = CheckoutUtils.getDeliveryDateMessage(this.activity, deliveryOptions.get(finalPosition).getServiceName(), this.namedDaySelected);

            // A named-day option with no date chosen yet shows only the message. Other options
            // show their first date.
            if (deliveryOptions.get(finalPosition).getServiceName().equalsIgnoreCase(activity.getString(R.string.named_day_delivery)) && !namedDaySelected) {
                holder1.infoText.setText(message);
            } else {
                if (deliveryOptions.get(finalPosition).getServiceName().equalsIgnoreCase(activity.getString(R.string.named_day_delivery)) && namedDaySelected) {
                    // Scans every named-day option for the first date flagged as selected and uses
                    // its index, or 0 when none is flagged. Boolean.TRUE.equals treats a null flag
                    // as false. The index found is then applied to this row's own dates.
                    int selectedDateIndex = 0;

                    boolean dateFound = false;
                    for (int i = 0; i < deliveryOptions.size(); i++) {
                        if (activity.getString(R.string.named_day_delivery).equalsIgnoreCase(deliveryOptions.get(i).getServiceName())) {
                            List<DeliveryDate> dates = deliveryOptions.get(i).getDeliveryDates();
                            for (int j = 0; j < dates.size(); j++) {
                                DeliveryDate date = dates.get(j);
                                if (Boolean.TRUE.equals(date.getSelectedDate())) {
                                    selectedDateIndex = j;
                                    dateFound = true;
                                    break;
                                }
                            }
                        }
                        if (dateFound) {
                            break;
                        }
                    }
                    bindDeliveryDate(finalPosition, holder1, message, selectedDateIndex);

                } else {
                    bindDeliveryDate(finalPosition, holder1, message, 0);
                }
            }

            if (selectedPosition == -1) {
                instructionExpanded = false;
            }
            holder1.titleText.setText(deliveryOptions.get(finalPosition).getServiceName());
            // A positive charge shows the currency symbol and the amount with two decimals in
            // ShopUtils' locale, so 3.5 with "$" gives "$3.50". Zero or less shows the free label.
            double price = deliveryOptions.get(finalPosition).getDeliveryCharge().getAmount();
            if (price > 0.00) {
                String formatedPrice = String.format(ShopUtils.getLocale(), "%.2f", price);
                holder1.amountText.setText(MessageFormat.format("{0}{1}", deliveryOptions.get(finalPosition).getDeliveryCharge().getCurrencySymbol(), formatedPrice));
            } else {
                holder1.amountText.setText(R.string.str_free);
            }


            holder1.itemView.setSelected(selectedPosition == finalPosition);
            holder1.titleText.setSelected(selectedPosition == finalPosition);
            // Tapping the row that is already selected does nothing.
            holder1.itemView.setOnClickListener(v -> {
                if (selectedPosition != finalPosition) {
                    instructionExpanded = true;
                    namedDaySelected = false;
                    selectedPosition = finalPosition;
                    // Notify the list view of data change
                    notifyDataSetChanged();
                    // notifyDataSetChanged only asks for a rebind on a later layout pass, so
                    // namedDaySelected set below is already in place when the rows bind again.
                    if (this.activity instanceof CheckoutDeliveryOptionActivity) {
                        this.activity.updateDeliveryOption(this.deliveryOptions.get(finalPosition).getDeliveryId(), this.deliveryOptions.get(finalPosition).getServiceName());
                        if (deliveryOptions.get(finalPosition).getServiceName().equalsIgnoreCase(this.activity.getString(R.string.named_day_delivery))) {
                            namedDaySelected = true;
                            listener.updateDeliveryOption(deliveryOptions.get(finalPosition).getDeliveryId(), activity.getString(R.string.named_day_delivery));
                        }
                    }
                }
            });
        } else if (getItemViewType(finalPosition) == 2) {
            ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;
            // Shows a fixed message that is not localized.
            if (showError) {
                errorViewHolder.checkOutErrorView.setVisibility(View.VISIBLE);
                errorViewHolder.errorMessage.setText("Sorry, we're experiencing technical issues. Please try again later.");
            } else {
                errorViewHolder.checkOutErrorView.setVisibility(View.GONE);
                errorViewHolder.errorMessage.setText("");
            }

        } else {
            DeliveryNoteViewHolder noteHolder = (DeliveryNoteViewHolder) holder;
            if (instructionExpanded) {
                // A link that already reads the edit label is left alone, so it survives rebinds.
                // Otherwise the underlined add label and its content description are set.
                if (noteHolder.deliveryInstructionNote.getText().toString().equalsIgnoreCase(activity.getString(R.string.str_edit_delivery_instruction))) {
                } else {
                    SpannableString ss = new SpannableString(activity.getString(R.string.str_add_delivery_instruction));
                    ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
                    noteHolder.deliveryInstructionNote.setText(ss);
                    noteHolder.deliveryInstructionNote.setContentDescription(activity.getString(R.string.str_add_delivery_instruction_link));
                }
                noteHolder.deliveryInstructionNote.setVisibility(View.VISIBLE);
                noteHolder.noteInstructionLayout.setVisibility(View.VISIBLE);
                noteHolder.deliveryInstructionView.setVisibility(View.GONE);
                // Visibilities are first set for the link, then swapped when instructionLinkShown
                // is true, so only one of the link and the instruction view shows.
                if (instructionLinkShown){
                    noteHolder.deliveryInstructionView.setVisibility(View.VISIBLE);
                    noteHolder.deliveryInstructionNote.setVisibility(View.GONE);
                }
            } else {
                // When collapsed, the whole note section is hidden.
                noteHolder.noteInstructionLayout.setVisibility(View.GONE);
            }
            // The supplied instruction is written into the field only on the first note-row bind,
            // and clearing the flag keeps later binds from overwriting what the user typed. A
            // non-empty instruction switches the link to the underlined edit label and opens the
            // section.
            if (instructionChanged) {
                noteHolder.noteEditText.setText(instruction);
                instructionChanged = false;
                if (!TextUtils.isEmpty(instruction)) {
                    SpannableString ss = new SpannableString(activity.getString(R.string.str_edit_delivery_instruction));
                    ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
                    noteHolder.deliveryInstructionNote.setText(ss);
                    noteHolder.deliveryInstructionNote.setContentDescription(activity.getString(R.string.str_edit_delivery_instruction_link));
                    noteHolder.deliveryInstructionNote.setVisibility(View.VISIBLE);
                    noteHolder.noteInstructionLayout.setVisibility(View.VISIBLE);
                    noteHolder.deliveryInstructionView.setVisibility(View.GONE);
                    if (instructionLinkShown){
                        noteHolder.deliveryInstructionView.setVisibility(View.VISIBLE);
                        noteHolder.deliveryInstructionNote.setVisibility(View.GONE);
                    }
                }
            } else {
                noteHolder.noteEditText.setText(noteHolder.noteEditText.getText().toString());
            }
            // The counter uses the trimmed text, so "  Leave at door " gives "13/50".
            deliveryNote = noteHolder.noteEditText.getText().toString().trim();
            String length = String.valueOf(deliveryNote.length());
            String message = MessageFormat.format("{0}/50. This message will be passed on to our delivery driver.", length);

            noteHolder.instructionNoteText.setText(message);
            noteHolder.noteEditText.setMaxLines(2);

            // Each bind replaces the watcher that the previous bind added to this EditText.
            Object previousWatcher = noteHolder.noteEditText.getTag();
            if (previousWatcher instanceof NoteTextWatcher) {
                noteHolder.noteEditText.removeTextChangedListener((NoteTextWatcher) previousWatcher);
            }
            NoteTextWatcher noteTextWatcher = new NoteTextWatcher(noteHolder);
            // The watcher is kept in the view's tag so the next bind can find it and remove it.
            noteHolder.noteEditText.setTag(noteTextWatcher);
            noteHolder.noteEditText.addTextChangedListener(noteTextWatcher);

            noteHolder.noteEditText.setOnFocusChangeListener(new InputBorderFocusListener(noteHolder, 4));

            noteHolder.deliveryInstructionNote.setOnClickListener(new OrderActionListener(0, this, noteHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View types follow getItemViewType: 0 is an option, 2 is the error row, and any other
        // value is the note row.
        if (viewType == 0) {
            view = LayoutInflater.from(activity).inflate(R.layout.delivery_option_item, parent, false);
            return new DeliveryOptionViewHolder(this, view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(activity).inflate(R.layout.checkout_error_layout, parent, false);
            return new ErrorViewHolder(view);
        }
        view = LayoutInflater.from(activity).inflate(R.layout.add_delivery_note_adapter, parent, false);
        return new DeliveryNoteViewHolder(view);
    }
}
