/*
 * Abstract base that holds a single view as rootView plus a nullable visible flag.
 * PopularBrandsBinding fills rootView from its slot 3.
 */
package app.databinding5;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewVisibilityBinding extends ViewDataBinding {
  public Boolean visible;

  public final View rootView;

  public ViewVisibilityBinding(DataBindingComponent _bindingComponent, View _root,
      View rootView) {
    super((Object) _bindingComponent, _root, 0);
    this.rootView = rootView;
  }
}
