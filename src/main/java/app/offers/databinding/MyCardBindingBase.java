/*
 * Abstract binding that holds the layout's message text view and the current MyCardViewModel, with
 * the setter left to subclasses. The super call declares one observed local field.
 */
package app.offers.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.framework.font.FontTextView;

public abstract class MyCardBindingBase extends ViewDataBinding {
    public final FontTextView messageText;
    public MyCardViewModel viewModel;

    public MyCardBindingBase(DataBindingComponent dataBindingComponent, View parentView, FontTextView messageText) {
        super((Object) dataBindingComponent, parentView, 1);
        this.messageText = messageText;
    }

    public abstract void setMyCardViewModel(MyCardViewModel MyCardViewModel);
}
