/*
 * Binds a card screen's action button, message text and included error layout to a
 * MyCardViewModel. setViewModel, or a change on the observed model, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings takes those bits, decides whether the last-updated message is
 * shown, and formats it from the view model's CustomerInfo when it is needed. It then writes the
 * action button's listener and the message text. The included error layout binding receives the
 * same view model and is invalidated, checked and executed along with this one.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.application.offers.widget.CustomToastWidget;
import com.calberel.android.application.offers.widget.OverlapViewPager;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.application.offers.R;

public final class MyCardBinding extends MyCardPagerBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Created on first need and then reused; on each pass only its value is re-pointed at the
     * current view model.
     */
    public JustForMeClickHandler mMyCardViewModelJustForAndCallClick;

    /**
     * Binding for the included error layout that mapBindings places in slot 5.
     */
    public final MyCardBindingBase mboundView5;
    /**
     * Bit 1 means the view model was set or changed, bit 2 that a watched property changed, and
     * bit 4 a full rebind from invalidateAll. Bits 8 and 16 are only ever added to the local copy
     * inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        // Twelve slots; the view in slot 2 holds the included layout that fills slot 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"loaded_offer_error_layout"}, new int[]{5}, new int[]{R.layout.loaded_offer_error_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.loaded_toast_error_layout, 6);
        VIEW_IDS.put(R.id.progress_layout, 7);
        VIEW_IDS.put(R.id.loadingIcon, 8);
        VIEW_IDS.put(R.id.offer_summary_txt, 9);
        VIEW_IDS.put(R.id.loadoffer_overlap_viewpager, 10);
        VIEW_IDS.put(R.id.no_loaded_offers, 11);
    }

    public MyCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private MyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow INCLUDES and VIEW_IDS. For example, slot 6 is the toast widget, and
        // slots 10, 11 and 7 are the pager, the empty view and the progress layout.
        super(bindingComponent, root, (RelativeLayout) bindings[4], (FontButton) bindings[3], (LinearLayout) bindings[2], (CustomToastWidget) bindings[6], (OverlapViewPager) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[7], (FontTextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.leftLayout.setTag(null);
        LinearLayout layoutView = (LinearLayout) bindings[0];
        layoutView.setTag(null);
        this.mboundView5 = (MyCardBindingBase) bindings[5];
        setContainedBinding(this.mboundView5);
        this.messageView.setTag(null);
        setRootTag(root);
        // Replaces the flags with 4, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock keeps any change that arrives during
            // the pass for the next one.
            this.mDirtyFlags = 0;
        }
        MyCardViewModel myCardViewModel = this.mViewModel;
        long textFlags = dirtyFlags & 7L;
        String requireText = null;
        boolean lastUpdateTextRequire = false;
        JustForMeClickHandler handler;
        if (textFlags != 0L) {
            if (myCardViewModel != null) {
                lastUpdateTextRequire = myCardViewModel.isLastUpdateTextRequire();
            }
            if (textFlags != 0L) {
                if (lastUpdateTextRequire) {
                    // Chooses the branch: bit 16 means the formatted message is needed, and bit 8
                    // means it is not. These bits live only in the local copy.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Mask 5 (bits 1 and 4) ties the listener to the view model itself but not to a
            // watched property change. For example, a change with field value 8 sets only bit 2: 2
            // & 7 is non-zero, so the message is recomputed, but 2 & 5 is zero, so the listener
            // and the included binding are left alone.
            if ((dirtyFlags & 5L) != 0L && myCardViewModel != null) {
                handler = this.mMyCardViewModelJustForAndCallClick;
                if (handler == null) {
                    handler = new JustForMeClickHandler();
                    this.mMyCardViewModelJustForAndCallClick = handler;
                }
                handler.value = myCardViewModel;
            } else {
                handler = null;
            }
        } else {
            handler = null;
        }

        String s;
        if ((dirtyFlags & 16L) != 0) {
            CustomerInfo customerInfo1 = null;
            if (myCardViewModel != null) {
                customerInfo1 = myCardViewModel.getCustomerInfo();
            }
            String lastUpdateTimeStamp = customerInfo1 != null ? customerInfo1.getLastUpdateTimeStamp() : null;
            // The last-updated string resource is used as a format string, with the timestamp as
            // its argument. With no view model or no customer info, that argument is null.
            s = String.format(this.messageView.getResources().getString(R.string.last_updated_text), lastUpdateTimeStamp);
        } else {
            s = null;
        }
        long messageFlags = dirtyFlags & 7L;
        if (messageFlags != 0) {
            // When the message is not required, the text is set to an empty string rather than
            // left as it was.
            requireText = lastUpdateTextRequire ? s : "";
        }

        if ((dirtyFlags & 5L) != 0) {
            this.actionButton.setOnClickListener(handler);
            // The included layout gets the same view model whenever the listener is rewritten.
            mboundView5.setMyCardViewModel(myCardViewModel);
        }

        if (messageFlags != 0) {
            TextViewBindingAdapter.setText(this.messageView, requireText);
        }

        // Runs the included binding after this binding's own views are written.
        executeBindingsOn(this.mboundView5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object target, int fieldValue) {
        // Only local slot 0, which holds the view model, is observed.
        if (fieldId != 0) {
            return false;
        }

        MyCardViewModel value0 = (MyCardViewModel) target;
        // Field value 0 marks the whole model as changed (bit 1), and value 8 sets bit 2. Any
        // other value is ignored.
        if (fieldValue == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        if (fieldValue != 8) {
            return false;
        }

        boolean changed;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            changed = true;
        }

        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 20 is the only one accepted, and it goes through setViewModel.
        if (20 == variableId) {
            this.setViewModel((MyCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(MyCardViewModel myCardViewModel) {
        // Moves observation slot 0 to the new model, so later changes on it arrive in
        // onFieldChange.
        this.updateRegistration(0, myCardViewModel);
        this.mViewModel = myCardViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding that variable 20 changed, then schedules a rebind.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }
}
