/*
 * Binds two text links of an offer item to a MyOfferItemViewModel. setViewModel or a whole-object
 * change sets bit 1, and invalidateAll sets bit 2. executeBindings then gives moreTextView and
 * handpickText each a click handler that forwards to the current view model. Both handler objects
 * are created once and reused across passes.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.application.offers.R;

public final class OfferItemBinding2 extends OfferItemBindingBase {
    public static final SparseIntArray VIEW_IDS;

    /**
     * Created on the first pass that has a view model, then re-pointed at the new model on later
     * passes; mTopPickClickHandler works the same way.
     */
    public ViewLoadedOffersClickHandler mViewLoadedOffersClickHandler;

    public TopPickClickHandler mTopPickClickHandler;

    /**
     * Bit 1 means the view model was set or changed, and bit 2 a full rebind.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(R.id.moreTextView, 3);
        VIEW_IDS.put(R.id.handpickTextView, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyOfferItemViewModel viewModel = this.viewModel;
        // Mask 3 covers both bits, so any recorded change rewrites both listeners.
        long changedFlags = dirtyFlags & 3L;
        ViewLoadedOffersClickHandler viewLoadedOffersClickHandler;
        TopPickClickHandler topPickClickHandler;
        // With a null view model, both listeners are set to null, so clicks do nothing.
        if (changedFlags != 0L && viewModel != null) {
            viewLoadedOffersClickHandler = this.mViewLoadedOffersClickHandler;
            if (viewLoadedOffersClickHandler == null) {
                viewLoadedOffersClickHandler = new ViewLoadedOffersClickHandler();
                this.mViewLoadedOffersClickHandler = viewLoadedOffersClickHandler;
            }
            viewLoadedOffersClickHandler.mViewModel = viewModel;
            topPickClickHandler = this.mTopPickClickHandler;
            if (topPickClickHandler == null) {
                topPickClickHandler = new TopPickClickHandler();
                this.mTopPickClickHandler = topPickClickHandler;
            }
            topPickClickHandler.mViewModel = viewModel;
        } else {
            viewLoadedOffersClickHandler = null;
            topPickClickHandler = null;
        }
        // Listeners are touched only when a bit is set; with no pending change, the views keep
        // their current listeners.
        if (changedFlags != 0L) {
            this.moreTextView.setOnClickListener(viewLoadedOffersClickHandler);
            this.handpickText.setOnClickListener(topPickClickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next pass rewrite both listeners.
            this.mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object target, int fieldValue) {
        if (localFieldId != 0) {
            return false;
        }

        MyOfferItemViewModel viewModel = (MyOfferItemViewModel) target;
        // Only a whole-object change (field value 0) on slot 0 marks the item dirty;
        // property-level changes return false.
        if (fieldValue == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 23 is the only one accepted, and it goes through setViewModel.
        if (23 == variableId) {
            setViewModel((MyOfferItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public OfferItemBinding2(DataBindingComponent bindingComponent, View root, FontTextView moreTextView, RelativeLayout offerLayout, TextView handpickText) {
        super(bindingComponent, root, moreTextView, offerLayout, handpickText);
    }

    @Override
    public final void setViewModel(MyOfferItemViewModel myOfferItemViewModel) {
        // Moves observation slot 0 to the new model before storing it.
        updateRegistration(0, myOfferItemViewModel);
        this.viewModel = myOfferItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }
}
