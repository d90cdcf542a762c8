/*
 * Wires a TelreZaViewModel to a form with card-number, date-of-birth and post-code inputs. It
 * installs the model's listeners and text watchers, copies the model's three text values into the
 * inputs, and sets the submit button's background and enabled state. setViewModel, observed
 * property changes and invalidateAll each set a bit in dirtyFlags, and executeBindings snapshots
 * those bits. Every mask includes bit 32 (from invalidateAll) and bit 1 (from a new or wholly
 * changed model), so either one refreshes the whole form.
 */
package app.offers.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calberel.android.application.offers.viewmodel.TelreZaViewModel;
import com.calberel.android.application.offers.widget.BootsRichTextInputLayout;
import com.calberel.android.cui.widget.RichEditText;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.application.offers.R;

/**
 * Binds an TelreZaViewModel to the three text inputs and the submit button. Each group of
 * views is rewritten only when its bits in dirtyFlags are set.
 */
public final class TelreZaFormBinding extends TelreZaBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bit 1 means the model was set or wholly changed; bit 2 is the card number, bit 4 the date of
     * birth, bit 8 the post code, bit 16 the enabled state, and bit 32 a full rebind.
     */
    public long dirtyFlags;
    static {
        VIEW_IDS.put(R.id.txt_telreza, 8);
        VIEW_IDS.put(R.id.txt_required, 9);
        VIEW_IDS.put(R.id.mask_card_number_view, 10);
        VIEW_IDS.put(R.id.txt_telreza_dob, 11);
        VIEW_IDS.put(R.id.txt_required_dob, 12);
        VIEW_IDS.put(R.id.mask_dob_view, 13);
    }

    @Override
    public final void setViewModel(TelreZaViewModel viewModel) {
        // Moves observation slot 0 to the new model, so its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock keeps any change reported during the pass for the
            // next one.
            this.dirtyFlags = 0L;
        }
        TelreZaViewModel viewModel = mViewModel;
        boolean enabled = false;
        View.OnClickListener viewModelOnClick;
        View.OnFocusChangeListener focusChangeListener;
        Drawable buttonBackground;
        TextWatcher dobTextWatcher;
        String postCode;
        TextView.OnEditorActionListener editorActionListener;
        TextWatcher cardTextWatcher;
        TextWatcher postalCodeTextWatcher;
        String dateOfBirth;
        String cardNumber;
        // Mask 63 covers bits 1 to 32; when none of them is set, every value stays null and no
        // view is written.
        if ((dirtyFlags & 63L) != 0L) {
            // Mask 33 (bits 1 and 32) means listeners and watchers change only with the model
            // itself or a full rebind. With a null model, all of them are set to null, which
            // detaches them.
            if ((dirtyFlags & 33L) != 0L && viewModel != null) {
                viewModelOnClick = viewModel.onClick();
                editorActionListener = viewModel.setOnEditorActionListener();
                cardTextWatcher = viewModel.cardTextWatcher();
                postalCodeTextWatcher = viewModel.postalCodeTextWatcher();
                focusChangeListener = viewModel.onFocusChangeListener;
                dobTextWatcher = viewModel.dobTextWatcher();
            } else {
                viewModelOnClick = null;
                focusChangeListener = null;
                dobTextWatcher = null;
                editorActionListener = null;
                cardTextWatcher = null;
                postalCodeTextWatcher = null;
            }
            // Each text value is read only for its own mask: 37 for date of birth, 35 for card
            // number and 41 for post code.
            dateOfBirth = (dirtyFlags & 37L) != 0L && viewModel != null ? viewModel.getDateOfBirth() : null;
            cardNumber = (dirtyFlags & 35L) != 0L && viewModel != null ? viewModel.getCardNumber() : null;
            long enabledFlags = dirtyFlags & 49L;
            if (enabledFlags != 0L) {
                if (viewModel != null) {
                    enabled = viewModel.isEnabled();
                }
                if (enabledFlags != 0L) {
                    dirtyFlags |= enabled ? 128L : 64L;
                }
                // The enabled flag picks between the two button drawables. For example, a change
                // on field 11 sets only bit 16: 16 & 49 is non-zero, so the background and enabled
                // state are refreshed, while 16 & 33 and 16 & 35 are zero, so the listeners and
                // card text stay as they are.
                buttonBackground = AppCompatResources.getDrawable(this.submitButton.getContext(), enabled ? R.drawable.offer_blue_btn_new : R.drawable.offer_blue_btn_new_light);
            } else {
                buttonBackground = null;
            }
            postCode = (dirtyFlags & 41L) != 0L && viewModel != null ? viewModel.getPostCode() : null;
        } else {
            cardTextWatcher = null;
            viewModelOnClick = null;
            postalCodeTextWatcher = null;
            cardNumber = null;
            dobTextWatcher = null;
            editorActionListener = null;
            dateOfBirth = null;
            postCode = null;
            buttonBackground = null;
            enabled = false;
            focusChangeListener = null;
        }

        if ((dirtyFlags & 33L) != 0) {
            // One click listener from the model serves the image, the date-of-birth input and the
            // submit button.
            this.imageView.setOnClickListener(viewModelOnClick);
            this.inputOne.setTextChangedListener(cardTextWatcher);
            this.inputTwo.setOnClickListener(viewModelOnClick);
            // Focus changes on the date-of-birth input are handed to the model's focus listener.
            this.inputTwo.setOnFocusChangeListener(focusChangeListener);
            this.inputTwo.setTextChangedListener(dobTextWatcher);
            this.inputThree.setOnEditorActionListener(editorActionListener);
            this.inputThree.setTextChangedListener(postalCodeTextWatcher);
            this.submitButton.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 35L) != 0) {
            TextViewBindingAdapter.setText(this.inputOne, cardNumber);
        }
        if ((37L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inputTwo, dateOfBirth);
        }
        if ((41L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inputThree, postCode);
        }
        if ((dirtyFlags & 49L) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, buttonBackground);
            // Background and enabled state come from the same flag and are written in the same
            // step.
            this.submitButton.setEnabled(enabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask, so the next pass rewrites all views.
            this.dirtyFlags = 32L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        TelreZaViewModel viewModel = (TelreZaViewModel) object;
        // Maps each observed property id to its bit: 0 to 1, 5 to 2, 9 to 4, 11 to 16 and 28 to 8.
        // Unknown ids return false and cause no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 5:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            case 9:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case 11:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            case 28:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted, and it goes through setViewModel.
        if (1 == variableId) {
            setViewModel((TelreZaViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public TelreZaFormBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, RichEditText inputOne, RichEditText inputTwo, RichEditText inputThree, FontButton button, RelativeLayout container, View slot1View, View slot2View, BootsRichTextInputLayout layout) {
        super(bindingComponent, root, imageView, inputOne, inputTwo, inputThree, button, container, slot1View, slot2View, layout);
    }
}
