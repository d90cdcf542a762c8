/*
 * Abstract base for data bindings over a ConstraintLayout holding a height-wrapping view pager, a
 * flexbox tag container and a divider view. The constructor stores the four views in the order
 * given and registers no observable local fields with ViewDataBinding.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.app.ui.home.fragment.redesign.custom.HeightWrappingViewPager;
import com.google.android.flexbox.FlexboxLayout;

public abstract class PagerFlexBinding extends ViewDataBinding {

  /** Boolean flag for the bound layout. */
  public Boolean visible;

  public final ConstraintLayout root;

  public final HeightWrappingViewPager pager;

  public final FlexboxLayout tagsContainer;

  public final View divider;

  public PagerFlexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                             @NonNull ConstraintLayout root,
                             @NonNull HeightWrappingViewPager pager,
                             @NonNull FlexboxLayout tagsContainer,
                             @NonNull View divider) {
    // Passing the component as Object picks the ViewDataBinding constructor that takes a plain
    // Object.
    super((Object) bindingComponent, view, 0);
    this.root = root;
    this.pager = pager;
    this.tagsContainer = tagsContainer;
    this.divider = divider;
  }
}
