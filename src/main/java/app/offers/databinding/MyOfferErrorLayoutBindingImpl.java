/*
 * Binds the offer error layout to the offer view model. Three observable string fields fill the
 * error message, subtitle and retry message, the model's retryRequired flag shows or hides the
 * retry message, and a retry click goes back to the model. Each source owns one dirty bit, and
 * executeBindings rereads only the views whose mask includes a set bit, so a change in one field
 * leaves the other views untouched. Each observable field is re-registered when read, so swapping
 * the model moves observation to the new model's fields.
 */
package app.offers.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.framework.font.FontTextView;

public final class MyOfferErrorLayoutBindingImpl extends MyOfferErrorLayoutBinding {
    /**
     * Created once and reused; only its model reference is updated on rebind.
     */
    public RetryServiceClickListener inRetryServiceClicked;
    /**
     * 0x1 is the retry message field, 0x2 the view model, 0x4 the error message field, 0x8 the
     * error info field, 0x10 the retryRequired property and 0x20 a full invalidation.
     */
    public long dirtyFlags;

    public MyOfferErrorLayoutBindingImpl(DataBindingComponent dataBindingComponent, View root, FontTextView errorMessage, FontTextView errorSubtitle, FontTextView retryMessage) {
        super(dataBindingComponent, root, errorMessage, errorSubtitle, retryMessage);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this forces every view to refresh.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setValue(MyOfferViewModel Value) {
        // Slot 1 observes the model itself, so its property changes reach onChangeValue.
        updateRegistration(1, Value);
        this.value = Value;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 21 is the id of the view model variable
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int arg) {
        // Slots 0, 2 and 3 are the observable text fields registered in executeBindings; slot 1 is
        // the model.
        switch (field) {
            case 0:
               {
                return onChangeRetryMessageModelRetryMessage((ObservableField<java.lang.String>) object, arg);
            }
            case 1:
               {
                return onChangeValue((MyOfferViewModel) object, arg);
            }
            case 2:
               {
                return onChangeValueErrorMessageModelErrorMessage((ObservableField<java.lang.String>) object, arg);
            }
            case 3:
               {
                return onChangeValueErrorSubtitleModelErrorInfo((ObservableField<java.lang.String>) object, arg);
            }
        }
        return false;
    }
    private boolean onChangeRetryMessageModelRetryMessage(ObservableField<java.lang.String> object, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValue(MyOfferViewModel object, int fieldId) {
        // A general change (id 0) marks the whole model, and every mask includes that bit.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 2;
            }
            return true;
        }
        // 31 is the id of the retryRequired property
        else if (fieldId == 31) {
            // A retryRequired change sets only 0x10, so just the visibility block reruns.
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueErrorMessageModelErrorMessage(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueErrorSubtitleModelErrorInfo(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int valueRetryViewVISIBLEValueRetryViewGONE = 0;
        ObservableField<java.lang.String> valueRetryMessageModel = null;
        ObservableField<java.lang.String> valueErrorSubtitleModel = null;
        ObservableField<java.lang.String> valueErrorMessageModel = null;
        java.lang.String valueRetryMessageModelRetryMessage1 = null;
        boolean valueRetryRequired = false;
        long dirtyFlags = 0;
        java.lang.String valueErrorSubtitleModelErrorInfo = null;
        java.lang.String valueErrorMessageModelErrorMessage1 = null;
        RetryServiceClickListener inValueRetryServiceClicked = null;
        synchronized (this) {
            // Copies then clears the flags under the lock; bits set by a change during binding
            // survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyOfferViewModel value = this.value;
        // 0x3f is every source bit; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x23 is the retry field, the model and invalidation. For example, a retry text
                // change sets 0x1, and 0x1 & 0x23 = 0x1, so only this text is reread.
                if ((dirtyFlags & 0x23L) != 0) {
                    if (value != null) {
                        // read value.retryMessage
                        valueRetryMessageModel = value.retryMessage;
                    }
                    // Registering the field under slot 0 routes its later set calls to
                    // onFieldChange case 0; with a null model, the null argument drops the old
                    // registration.
                    updateRegistration(0, valueRetryMessageModel);
                    // read value.retryMessage.get()
                    valueRetryMessageModelRetryMessage1 = (valueRetryMessageModel != null) ? valueRetryMessageModel.get() : null;
                }

                // 0x22 is the model and invalidation. With a null model no listener is made, and
                // the retry view's click handler is cleared below.
                if ((dirtyFlags & 0x22L) != 0 && value != null) {
                    inRetryServiceClicked = (inRetryServiceClicked == null) ? new RetryServiceClickListener() : inRetryServiceClicked;
                    inValueRetryServiceClicked = inRetryServiceClicked;
                    inValueRetryServiceClicked.value = value;
                }

                // 0x26 covers the error message field, the model or invalidation.
                if ((dirtyFlags & 0x26L) != 0) {
                    if (value != null) {
                        // read value.errorMessage
                        valueErrorMessageModel = value.errorMessage;
                    }
                    // Slot 2 observes the error message field.
                    updateRegistration(2, valueErrorMessageModel);
                    // read value.errorMessage.get()
                    valueErrorMessageModelErrorMessage1 = (valueErrorMessageModel != null) ? valueErrorMessageModel.get() : null;
                }

                // 0x2a covers the error info field, the model or invalidation; the value fills the
                // subtitle view.
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (value != null) {
                        // read value.errorInfo
                        valueErrorSubtitleModel = value.errorInfo;
                    }
                    // Slot 3 observes the error info field.
                    updateRegistration(3, valueErrorSubtitleModel);
                    // read value.errorInfo.get()
                    valueErrorSubtitleModelErrorInfo = (valueErrorSubtitleModel != null) ? valueErrorSubtitleModel.get() : null;
                }

                // 0x32 covers a retryRequired change, the model or invalidation; a null model
                // leaves retryRequired false, which hides the retry view.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (value != null) {
                        // read value.retryRequired
                        valueRetryRequired = value.isRetryRequired();
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if(valueRetryRequired) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read (value.retryRequired) ? View.VISIBLE : View.GONE
                    valueRetryViewVISIBLEValueRetryViewGONE = (valueRetryRequired) ? View.VISIBLE : View.GONE;
                }
        }
        // Each view write below uses the same mask as the read that produced its value, so no view
        // receives a value that wasn't just recomputed.
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.errorMessage, valueErrorMessageModelErrorMessage1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.errorSubtitle, valueErrorSubtitleModelErrorInfo);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.retryMessage, valueRetryMessageModelRetryMessage1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The retry message's text and visibility use separate masks, so a retryRequired
            // change alone only toggles visibility.
            this.retryMessage.setVisibility(valueRetryViewVISIBLEValueRetryViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.retryMessage.setOnClickListener(inValueRetryServiceClicked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable 21 is the model; other ids return false, and a value of another type throws
            // ClassCastException.
            if (21 == variableId) {
                setValue((MyOfferViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
}
