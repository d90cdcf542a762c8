/*
 * Holds final references to the views of a layout with an image, three rich text inputs, a submit
 * button and separators, all set once in the constructor, plus the TelreZaViewModel that a
 * subclass binds.
 */
package app.offers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.TelreZaViewModel;
import com.calberel.android.application.offers.widget.BootsRichTextInputLayout;
import com.calberel.android.cui.widget.RichEditText;
import com.calberel.android.framework.font.FontButton;

public abstract class TelreZaBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RichEditText inputOne;
    public final RichEditText inputTwo;
    public final RichEditText inputThree;
    public final FontButton submitButton;
    public final RelativeLayout containerLayout;
    public final View separatorTop;
    public final View separatorBottom;
    public final BootsRichTextInputLayout inputLayout;
    /**
     * Nothing in this class writes it after construction, so it stays null until a subclass stores
     * a view model.
     */
    public TelreZaViewModel mViewModel;

    public TelreZaBinding(DataBindingComponent databindingcomponent, View view, ImageView imageview, RichEditText richedittext, RichEditText richedittext1, RichEditText richedittext2, FontButton fontbutton, RelativeLayout relativelayout, View view1, View view2, BootsRichTextInputLayout bootsrichtextinputlayout) {
        // 1 is the number of observable slots tracked: one, for the view model.
        super((Object) databindingcomponent, view, 1);
        imageView = imageview;
        inputOne = richedittext;
        inputTwo = richedittext1;
        inputThree = richedittext2;
        submitButton = fontbutton;
        containerLayout = relativelayout;
        separatorTop = view1;
        separatorBottom = view2;
        inputLayout = bootsrichtextinputlayout;
    }

    /**
     * Implementations receive the view model to bind; this class has no binding logic of its own.
     */
    public abstract void setViewModel(TelreZaViewModel viewModel);
}
