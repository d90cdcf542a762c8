/*
 * Abstract binding base that stores a title FontTextView and a RelativeLayout container as final
 * fields and observes no fields.
 */
package app.databinding5;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.framework.font.FontTextView;

public abstract class FontRelativeBinding extends ViewDataBinding {
  public final FontTextView titleText;

  public final RelativeLayout container;

  public FontRelativeBinding(DataBindingComponent _bindingComponent, View _root,
      FontTextView titleText, RelativeLayout container) {
    // The (Object) cast selects the Object-typed ViewDataBinding constructor, and 0 means no
    // observed fields.
    super((Object) _bindingComponent, _root, 0);
    this.titleText = titleText;
    this.container = container;
  }
}
