/*
 * Declares the binding for one offer item: a frame layout, date, terms and subtitle text views, an
 * underlined title view and a MyOfferItemViewModel slot, with setViewModel left to a concrete
 * subclass.
 */
package app.offers.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.application.offers.widget.UnderlineTextview;
import com.calberel.android.framework.font.FontTextView;

public abstract class MyOfferItemBinding extends ViewDataBinding {
    public final FontTextView subtitleTv;
    public final FontTextView offerTermsTv;
    public final FrameLayout frameLayout;
    public final FontTextView offerDateTv;
    public final UnderlineTextview offerTitleTv;
    /**
     * Holds Java's default null until it is assigned; nothing in this class sets it.
     */
    public MyOfferItemViewModel viewModel;

    public abstract void setViewModel(MyOfferItemViewModel myOfferItemViewModel);

    /**
     * Three arguments share the type FontTextView. Callers must pass them in the order
     * date, terms, subtitle, because the compiler cannot catch a swap.
     */
    public MyOfferItemBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout2, FontTextView fontTextView, FontTextView fontTextView2, UnderlineTextview underlineTextview, FontTextView fontTextView3) {
        // 2 is the number of observable slots handed to ViewDataBinding; the frame layout is
        // stored alongside the four text views.
        super(dataBindingComponent, view, 2);
        this.frameLayout = frameLayout2;
        this.offerDateTv = fontTextView;
        this.offerTermsTv = fontTextView2;
        this.offerTitleTv = underlineTextview;
        this.subtitleTv = fontTextView3;
    }
}
