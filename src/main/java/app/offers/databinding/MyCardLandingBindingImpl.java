/*
 * Binding for the landing layout that holds no view model and writes no values: executeBindings
 * only clears dirtyFlags. The flags still track state. invalidateAll sets bit 2 and requests a
 * rebind, onFieldChange sets bit 1 when local field 0 changes, and hasPendingBindings reports
 * whether any bit is set.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;

public final class MyCardLandingBindingImpl extends MyCardLandingBindingBase {
    public long dirtyFlags;

    /**
     * Maps the platform tab host, tabs and tab content ids and the view pager id to indexes 3 to
     * 6.
     */
    public static final SparseIntArray tabIds = new SparseIntArray();

    static {
        MyCardLandingBindingImpl.tabIds.put(android.R.id.tabhost, 3);
        MyCardLandingBindingImpl.tabIds.put(android.R.id.tabs, 4);
        MyCardLandingBindingImpl.tabIds.put(android.R.id.tabcontent, 5);
        MyCardLandingBindingImpl.tabIds.put(R.id.mycard_landing_viewpager, 6);
    }

    public MyCardLandingBindingImpl(DataBindingComponent component, View view, LinearLayout tabHostLayout, LinearLayout tabsLayout, ViewPager landingViewPager) {
        super(component, view, tabHostLayout, tabsLayout, landingViewPager);
    }

    @Override
    public final void executeBindings() {
        // Clearing every bit under the lock is all a pass does, so hasPendingBindings turns false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = false;
        // Returns true only for variable id 20. A non-null value of another type makes the cast
        // throw ClassCastException.
        if (20 == variableId) {
            MyCardViewModel viewModel = (MyCardViewModel) value;
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldchanged = false;
        switch(localFieldId) {
            case 0:
                MyCardViewModel viewModel = (MyCardViewModel)object;
                // Only fieldId 0 marks the binding dirty. Any other id returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        fieldchanged = true;
                    }
                }
                return fieldchanged;
            default:
                return fieldchanged;
        }
    }

}
