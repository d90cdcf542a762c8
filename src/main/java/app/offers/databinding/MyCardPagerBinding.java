/*
 * Holds final references to the views of a card pager layout, set once in the constructor, plus
 * the MyCardViewModel that a subclass binds through setViewModel.
 */
package app.offers.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.application.offers.widget.CustomToastWidget;
import com.calberel.android.application.offers.widget.OverlapViewPager;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

public abstract class MyCardPagerBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final FontButton actionButton;
    public final LinearLayout leftLayout;
    public final CustomToastWidget toastWidget;
    public final OverlapViewPager cardPager;
    public final LinearLayout rightLayout;
    public final LinearLayout bottomLayout;
    public final FontTextView messageView;
    /**
     * Nothing in this class writes it after construction, so it stays null until a subclass stores
     * a view model.
     */
    public MyCardViewModel mViewModel;

    public MyCardPagerBinding(DataBindingComponent databindingcomponent, View view, RelativeLayout relativelayout, FontButton fontbutton, LinearLayout linearlayout, CustomToastWidget customtoastwidget, OverlapViewPager overlapviewpager, LinearLayout linearlayout1, LinearLayout linearlayout2, FontTextView fonttextview) {
        // The third argument, 1, is the number of observable slots the binding library tracks for
        // this layout: one, for the view model.
        super((Object) databindingcomponent, view, 1);
        rootLayout = relativelayout;
        actionButton = fontbutton;
        leftLayout = linearlayout;
        toastWidget = customtoastwidget;
        cardPager = overlapviewpager;
        rightLayout = linearlayout1;
        bottomLayout = linearlayout2;
        messageView = fonttextview;
    }

    /**
     * Implementations receive the view model to bind; this class has no binding logic of its own.
     */
    public abstract void setViewModel(MyCardViewModel viewModel);
}
