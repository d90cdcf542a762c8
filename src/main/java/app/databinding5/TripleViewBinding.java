/*
 * Abstract binding base that keeps a RelativeLayout and two plain views as final fields, alongside
 * a nullable visible flag that is stored but not read here.
 */
package app.databinding5;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TripleViewBinding extends ViewDataBinding {
  public Boolean visible;

  public final View firstView;

  public final View secondView;

  public final RelativeLayout relativeLayout;

  /**
   * The constructor takes relativeLayout first, then firstView and secondView, an order that
   * differs from the field declaration order. Two View parameters in a row are easy to swap
   * without a compile error.
   */
  public TripleViewBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout relativeLayout, View firstView, View secondView) {
    super((Object) _bindingComponent, _root, 0);
    this.relativeLayout = relativeLayout;
    this.firstView = firstView;
    this.secondView = secondView;
  }
}
