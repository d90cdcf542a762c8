/*
 * Holds the customer card screen's views in final fields that are fixed once, at construction, and
 * leaves the handling of the view model to the concrete subclass through the abstract setValue.
 * The subclass passes every view in through the constructor. The constructor hands the binding
 * component and root to ViewDataBinding, then copies each view into its field.
 */
package app.offers.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.application.offers.widget.CustomToastWidget;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

/**
 * Base of the customer card screen's binding: the card mask, the error toast, the progress view,
 * the save-to-pay button, the points and offer texts, and the card view model last set.
 */
public abstract class MyCardBaseBinding extends ViewDataBinding {
    public final RelativeLayout maskLayout;
    public final CustomToastWidget toastView;
    public final View progressView;
    public final FontButton saveToAndroidPayButton;
    public final RelativeLayout pointsLayout;
    public final FontTextView loadedOffersTextView;
    public final FontTextView pointTextView;
    public final FontTextView lastUpdatedTextView;
    public final RelativeLayout headerLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final FontTextView pointValueView;
    /**
     * Unlike the views, this field is not final. Nothing in this class writes it, so it stays null
     * until a subclass assigns it.
     */
    public MyCardViewModel value;

    /**
     * The parameters follow the field order. Swapping two views of the same type, such as two of
     * the FontTextViews, still compiles but binds the wrong view to the field.
     */
    public MyCardBaseBinding(DataBindingComponent bindingComponent, View root, RelativeLayout maskLayout, CustomToastWidget toastView, View progressView, FontButton saveToAndroidPayButton, RelativeLayout pointsLayout, FontTextView loadedOffersTextView, FontTextView pointTextView, FontTextView lastUpdatedTextView, RelativeLayout headerLayout, SwipeRefreshLayout swipeRefreshLayout, FontTextView pointValueView) {
        // One observed local field: the view model.
        super((Object) bindingComponent, root, 1);
        this.maskLayout = maskLayout;
        this.toastView = toastView;
        this.progressView = progressView;
        this.saveToAndroidPayButton = saveToAndroidPayButton;
        this.pointsLayout = pointsLayout;
        this.loadedOffersTextView = loadedOffersTextView;
        this.pointTextView = pointTextView;
        this.lastUpdatedTextView = lastUpdatedTextView;
        this.headerLayout = headerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pointValueView = pointValueView;
    }

    /**
     * Declared without a body, so each concrete binding decides how the view model is stored and
     * passed on to the views.
     */
    public abstract void setValue(MyCardViewModel value);
}
