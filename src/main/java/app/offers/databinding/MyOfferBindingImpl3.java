/*
 * Binds a MyOfferViewModel to the offers screen: the text view shows a last-updated line built
 * from the customer info, and the model is passed on to the included error-layout binding. Setters
 * and change callbacks set bits in mDirtyFlags and request a rebind. executeBindings reads and
 * clears those bits under the object lock and updates only what they mark.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.framework.font.FontTextView;

public final class MyOfferBindingImpl3 extends MyOfferBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the view model was set or changed, bit 2 that the included error binding
     * changed, and bit 4 a full invalidation; it is read and written under this object's lock.
     */
    public long mDirtyFlags;

    public MyOfferBindingImpl3(View view, FrameLayout frameLayout, DataBindingComponent dataBindingComponent, FontTextView fontTextView, MyOfferErrorLayoutBinding myOfferErrorLayoutBinding) {
        super(view, frameLayout, dataBindingComponent, fontTextView, myOfferErrorLayoutBinding);
    }

    @Override
    public final void setViewModel(MyOfferViewModel myOfferViewModel) {
        // Registering in slot 0 makes changes on the model arrive in onFieldChange with i equal to
        // 0.
        updateRegistration(0, myOfferViewModel);
        this.viewModel = myOfferViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 21 is the same variable id that setVariable maps to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            // Read and cleared together under the lock, so a change made during binding sets a
            // fresh bit for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyOfferViewModel myOfferViewModel = this.viewModel;
        // Mask 5 covers bits 1 and 4. Example: after invalidateAll the flags are 4, and 4 & 5 = 4,
        // so the text is rebuilt; after only an error-layout change the flags are 2, and 2 & 5 =
        // 0, so the text is left alone.
        if ((j & 5) != 0) {
            CustomerInfo customerInfo;
            if (myOfferViewModel != null) {
                customerInfo = myOfferViewModel.getCustInfo();
            } else {
                customerInfo = null;
            }
            // A null model or null customer info gives the format a null argument instead of
            // throwing.
            String lastUpdateTimeStamp = customerInfo != null ? customerInfo.getLastUpdateTimeStamp() : null;
            Object[] objArr = {lastUpdateTimeStamp};
            str = String.format(this.offerTextView.getResources().getString(R.string.last_updated_text), objArr);
        } else {
            str = null;
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.offerTextView, str);
            this.errorLayoutBinding.setValue(myOfferViewModel);
        }
        // Runs on every pass, so the included binding refreshes even when only bit 2 was set.
        ViewDataBinding.executeBindingsOn(this.errorLayoutBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when the included binding has work, even if this binding's own flags are
        // clear.
        if (this.errorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 alone already makes executeBindings rebuild the
            // text and pass the model on.
            this.mDirtyFlags = 4;
        }
        this.errorLayoutBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the observed slot (0 is the view model, 1 the included binding); only property id 0
        // in i2 marks the binding dirty, and any other id returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            MyOfferErrorLayoutBinding myOfferErrorLayoutBinding = (MyOfferErrorLayoutBinding) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        MyOfferViewModel myOfferViewModel = (MyOfferViewModel) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included error binding uses the same lifecycle owner as this binding.
        this.errorLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (21 == i) {
            setViewModel((MyOfferViewModel) obj);
            return true;
        }
        return false;
    }

    static {
        // 8 views are tracked: view 2 hosts my_offer_error_layout at index 3, and four more ids
        // map to indices 4 to 7.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"my_offer_error_layout"}, new int[]{3}, new int[]{R.layout.my_offer_error_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.no_current_offer_layout, 4);
        sparseIntArray.put(R.id.noofferTextView, 5);
        sparseIntArray.put(R.id.loadofferTextView, 6);
        sparseIntArray.put(R.id.overlap_toppick_viewpager, 7);
    }
}
