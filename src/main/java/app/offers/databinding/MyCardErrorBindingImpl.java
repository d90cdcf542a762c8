/*
 * Binds a card error view to a MyCardViewModel: it sets the click listener on the message view and
 * hides the message once the view model's retry count reaches a limit read from an integer
 * resource. Setters and change callbacks only record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, then
 * applies only the updates the bits call for. Bit 1 marks a new or wholly changed view model, bit
 * 2 a change to observed property 34, and bit 4 a full invalidation.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.framework.font.FontTextView;

public final class MyCardErrorBindingImpl extends MyCardBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that needs a listener and reused after that; each such bind points
     * it at the current view model.
     */
    public MyCardTryAgainClickListener mTryAgainClickListener;
    /**
     * Pending-change bits; every access in this class holds the object lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.error_title, 2);
        sViewsWithIds.put(R.id.error_message, 3);
    }

    @Override
    public final void setMyCardViewModel(MyCardViewModel mycardviewmodel) {
        // Slot 0 must match the slot that onFieldChange dispatches on, so later change events from
        // this view model set dirty bits here.
        updateRegistration(0, mycardviewmodel);
        viewModel = mycardviewmodel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyCardViewModel mycardviewmodel = viewModel;
        MyCardTryAgainClickListener mycardtryagainclickhandler = null;
        int visibility = 0;
        // Mask 7 covers all three bits, so any change recomputes visibility. The listener is
        // handled only under mask 5, a new view model or a full invalidation, so a property 34
        // change alone leaves it as it is.
        if ((l & 7L) != 0L) {
            // With a null view model the handler stays null, so the setOnClickListener call below
            // clears any earlier listener.
            if (((l & 5L) != 0L) && mycardviewmodel != null) {
                if (mTryAgainClickListener == null) {
                    mTryAgainClickListener = new MyCardTryAgainClickListener();
                }
                mycardtryagainclickhandler = mTryAgainClickListener;
                mycardtryagainclickhandler.viewModel = mycardviewmodel;
            }
            int i;
            if (mycardviewmodel != null) {
                i = mycardviewmodel.getTryAgain();
            } else {
                i = 0;
            }
            // The message stays visible only while retries are below the configured limit.
            boolean flag = i < messageText.getResources().getInteger(R.integer.offer_summary_try_again_limit);
            if (flag) {
                l |= 16L;
            } else {
                l |= 8L;
            }
            // visibility starts at 0, which is View.VISIBLE. With a limit of 3, a retry count of 2
            // keeps the message visible and a count of 3 makes it GONE.
            if (!flag) {
                visibility = View.GONE;
            }
        }
        if ((l & 5L) != 0L) {
            messageText.setOnClickListener(mycardtryagainclickhandler);
        }
        if ((l & 7L) != 0L) {
            messageText.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any pending bits with bit 4 alone. That bit
            // lies inside both masks 5 and 7, so the next pass redoes every update.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = false;
        switch (i) {
            case 0:
                flag = onChangeMyCardViewModel((MyCardViewModel)obj, j);
                break;
        }
        return flag;
    }

    public final boolean onChangeMyCardViewModel(MyCardViewModel mycardviewmodel, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            case 34:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag;
        if (20 == i) {
            setMyCardViewModel((MyCardViewModel)obj);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public MyCardErrorBindingImpl(DataBindingComponent databindingcomponent, View view, FontTextView fonttextview) {
        super(databindingcomponent, view, fonttextview);
    }
}
