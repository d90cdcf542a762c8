/*
 * Abstract binding base that keeps a favorites list's progress bar, container, recycler view and
 * title text as final fields. The constructor sets each field once, and no field is observed.
 */
package app.databinding5;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.framework.font.FontTextView;

public abstract class FavoritesListBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final FontTextView titleText;

  /**
   * Parameters come in the order progressBar, container, recyclerView, titleText, which differs
   * from the field declaration order. Callers must follow this constructor order.
   */
  public FavoritesListBinding(DataBindingComponent _bindingComponent, View _root,
      ProgressBar progressBar, RelativeLayout container, RecyclerView recyclerView, FontTextView titleText) {
    // 0 observed fields, so nothing in this binding is watched for changes.
    super((Object) _bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
