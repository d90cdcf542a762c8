/*
 * Binds the card screen's view model to its views: the point text, the point value, the
 * last-update time, a formatted count of loaded offers, and a click listener on a button. setValue
 * or setVariable stores the model, observes it under local slot 0 and schedules a rebind. A later
 * property change arrives through onFieldChange and sets the same dirty bit. executeBindings takes
 * and clears the flags under lock, reads every value from the model once, then writes them all to
 * the views, so bit 1 and bit 2 both lead to a full refresh.
 */
package app.offers.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.application.offers.widget.CustomToastWidget;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

public final class MyCardBindingImpl extends MyCardBaseBinding {
    /**
     * Maps view ids to their slot numbers in the layout's view array; these views have no bound
     * expressions.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.customer_info_error_layout, 8);
        viewIdMap.put(R.id.swipe_container, 9);
        viewIdMap.put(R.id.customer_framecontainer, 10);
        viewIdMap.put(R.id.save_to_android_pay, 11);
        viewIdMap.put(R.id.myPointsLabel, 12);
        viewIdMap.put(R.id.divider, 13);
        viewIdMap.put(R.id.valueLabel, 14);
        viewIdMap.put(R.id.bottom_view, 15);
        viewIdMap.put(R.id.card_mask_view, 16);
    }
    /**
     * Created once on the first bind that has a model, then reused; later binds only swap its
     * model reference.
     */
    public MyCardLoadedOfferClickListener inMyCardLoadedOfferClick;
    /**
     * Bit 1 marks a new or changed view model and bit 2 a full invalidation; executeBindings
     * treats both the same through mask 0x3.
     */
    public long dirtyFlags;

    public MyCardBindingImpl(DataBindingComponent dataBindingComponent, View root, RelativeLayout errorLayout, CustomToastWidget show, View milesOrPointsLayout, FontButton myCard, RelativeLayout container, FontTextView offers, FontTextView offerDesc, FontTextView lastUpdatedText, RelativeLayout tool, SwipeRefreshLayout main, FontTextView myOffer) {
        super(dataBindingComponent, root, errorLayout, show, milesOrPointsLayout, myCard, container, offers, offerDesc, lastUpdatedText, tool, main, myOffer);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public void setValue(MyCardViewModel Value) {
        // Observing the model under slot 0 routes its property changes to onFieldChange case 0;
        // passing null stops observing the earlier model.
        updateRegistration(0, Value);
        this.value = Value;
        synchronized (this) {
            // Marks the model bit before scheduling, so the coming executeBindings finds work to
            // do.
            dirtyFlags |= 1;
        }
        // 20 is the id of the view model variable
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int arg) {
        switch (field) {
            case 0:
               {
                return onChangeValue((MyCardViewModel) object, arg);
            }
        }
        return false;
    }
    private boolean onChangeValue(MyCardViewModel object, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The locals start as null or zero, which is what the views receive when no model is set.
        java.lang.String valueLastUpdateTimeStamp = null;
        int valueLoadedOfferCount = 0;
        long dirtyFlags = 0;
        java.lang.String offersString2 = null;
        Spanned loadedOffersText = null;
        java.lang.String pointValue = null;
        java.lang.String valuePoints = null;
        MyCardLoadedOfferClickListener valueOnLoadedOfferClick = null;
        // Copies then clears the flags under the lock, so a change that arrives during binding
        // sets new bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyCardViewModel value = this.value;
        // 0x3 covers both the model bit and the invalidation bit, so either one rereads every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
                if (value != null) {
                    // read value.pointValueText
                    pointValue = value.getPointValueText();
                    // read value.pointText
                    valuePoints = value.getPointText();
                    // read value.lastUpdateTimeText
                    valueLastUpdateTimeStamp = value.getLastUpdateTimeText();
                    // read value.loadedOfferCount
                    valueLoadedOfferCount = value.getLoadedOfferCount();
                    // Reusing one listener keeps the same listener object on the button; only its
                    // model reference is refreshed.
                    inMyCardLoadedOfferClick = inMyCardLoadedOfferClick == null ? new MyCardLoadedOfferClickListener() : inMyCardLoadedOfferClick;
                    valueOnLoadedOfferClick = inMyCardLoadedOfferClick;
                    valueOnLoadedOfferClick.value = value;
                }
                // read String.format(loadedOffersTextView.getResources().getString(R.string.you_have_loaded_offers), valueLoadedOfferCount)
                offersString2 = java.lang.String.format( loadedOffersTextView.getResources().getString( R.string.you_have_loaded_offers), valueLoadedOfferCount);
                // read Html.fromHtml(offersString2)
                loadedOffersText = Html.fromHtml(offersString2);
        }
        // Uses the same mask as the read block, so views are written only when their values were
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the listener is null, which removes any earlier click handler from
            // the button.
            this.saveToAndroidPayButton.setOnClickListener(valueOnLoadedOfferClick);
            TextViewBindingAdapter.setText(this.loadedOffersTextView, loadedOffersText);
            TextViewBindingAdapter.setText(this.pointTextView, valuePoints);
            TextViewBindingAdapter.setText(this.lastUpdatedTextView, valueLastUpdateTimeStamp);
            TextViewBindingAdapter.setText(this.pointValueView, pointValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 20 routes to setValue; any other id returns false, so the caller knows this binding
        // has no such variable.
        boolean variableSet = true;
            if (20 == variableId) {
                setValue((MyCardViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
}
