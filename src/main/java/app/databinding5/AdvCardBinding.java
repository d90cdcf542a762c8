/*
 * Abstract data-binding base that keeps three views of a card layout as final fields, set once by
 * the constructor. It observes no fields, and AdvCardCollectBinding adds the dirty-flag handling.
 */
package app.databinding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.framework.font.FontTextView;

public abstract class AdvCardBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final LinearLayout linearLayout;

  public final FontTextView textView;

  public AdvCardBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout linearLayout, AppCompatImageView imageView, FontTextView textView) {
    // The (Object) cast selects the ViewDataBinding constructor that takes the component as
    // Object. The 0 is the number of observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.textView = textView;
  }
}
