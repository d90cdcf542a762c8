/*
 * Binds an offers screen whose views are held by MyOfferBinding. It tracks change bits for a
 * MyOfferViewModel but applies nothing to the views, so executeBindings only clears the bits. Bit
 * 1 records a view model change and bit 2 a full invalidation, and hasPendingBindings reports
 * whether either is still set.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.application.offers.widget.CustomToastWidget;

public final class MyOfferBindingImpl extends MyOfferBinding {

    /**
     * Maps nine view ids, including the platform tab host, tab strip and tab content ids, to slots
     * 4 to 12 of the layout's view set.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.offerSummaryErrorLayout, 4);
        sViewsWithIds.put(R.id.customerInfoProgress, 5);
        sViewsWithIds.put(R.id.loadingIcon, 6);
        sViewsWithIds.put(R.id.offer_summary_txt, 7);
        sViewsWithIds.put(R.id.swipe_container, 8);
        sViewsWithIds.put(android.R.id.tabhost, 9);
        sViewsWithIds.put(android.R.id.tabs, 10);
        sViewsWithIds.put(android.R.id.tabcontent, 11);
        sViewsWithIds.put(R.id.pager, 12);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on the view model, so clearing the flags under the lock is the whole
            // pass.
            mDirtyFlags = 0L;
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
            // Replaces any pending bits with bit 2, so hasPendingBindings returns true until the
            // next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // Only observed slot 0 is handled; any other slot reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((MyOfferViewModel)obj, j);
    }

    public final boolean onChangeViewModel(MyOfferViewModel myOfferViewModel, int i) {
        // Change id 0 marks the whole view model as changed. Any other id sets no bit and returns
        // false.
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag;
        // Id 21 is the only variable this layout accepts, and the method returns true for it.
        if (21 == i) {
            // The view model is only type-checked; this layout binds nothing from it.
            MyOfferViewModel myOfferViewModel = (MyOfferViewModel)obj;
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public MyOfferBindingImpl(DataBindingComponent databindingcomponent, View view, LinearLayout linearlayout, ConstraintLayout constraintlayout, LinearLayout linearlayout1, CustomToastWidget customtoastwidget, ViewPager viewpager, LinearLayout linearlayout2, SwipeRefreshLayout swiperefreshlayout) {
        super(databindingcomponent, view, linearlayout, constraintlayout, linearlayout1, customtoastwidget, viewpager, linearlayout2, swiperefreshlayout);
    }
}
