/*
 * Holds the view references and the view model used by AddedCardBinding, and reserves two
 * observable slots in the data binding base class.
 */
package app.offers.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberel.android.application.offers.viewmodel.AddedCardViewModel;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

public abstract class AddedCardBindingBase extends ViewDataBinding {
    /**
     * Set by setVariable in the subclass and read at the start of each executeBindings.
     */
    public AddedCardViewModel viewModel;

    public final View divider;

    public final FontButton actionButton;

    public final FontTextView pointsUpdatedText;

    public final SwipeRefreshLayout swipeRefresh;

    public AddedCardBindingBase(DataBindingComponent bindingComponent, View root, View view0, FontButton button0, FontTextView textView0, SwipeRefreshLayout swipeRefreshLayout0) {
        // The 2 is the number of local observable slots: slot 0 for the confirmation model and
        // slot 1 for the AddedCardViewModel.
        super((Object) bindingComponent, root, 2);
        this.divider = view0;
        this.actionButton = button0;
        this.pointsUpdatedText = textView0;
        this.swipeRefresh = swipeRefreshLayout0;
    }
}
