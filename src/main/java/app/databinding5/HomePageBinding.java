/*
 * Binding for the home page layout that forwards ten ready-made views to the DateSelectionListener
 * constructor and binds no data of its own. A single dirty bit tracks pending work. invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.nornenix.flagship.android.R;
import com.google.android.material.tabs.TabLayout;
import com.calberel.android.framework.font.FontTextView;

public final class HomePageBinding extends DateSelectionListener {

  /**
   * Pending-change bit, read and written only under the instance lock.
   */
  public long mDirtyFlags;

  /**
   * Table from view id to slot index, filled once at class load. Its indices run from 3 to 11, and
   * this map assigns neither 1 nor 2.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.freeHomeDeliveryView, 3);
    viewIdMap.put(R.id.static_banner_image, 4);
    viewIdMap.put(R.id.static_banner_text, 5);
    viewIdMap.put(R.id.welcome_to_boots_view, 6);
    viewIdMap.put(R.id.scan_qr_barcode_view, 7);
    viewIdMap.put(R.id.home_page_container, 8);
    viewIdMap.put(R.id.tabLayout, 9);
    viewIdMap.put(R.id.frame_container, 10);
    viewIdMap.put(R.id.progress_bar, 11);
  }

  public HomePageBinding(DataBindingComponent bindingComponent, View root, LinearLayout linearLayout,
      ConstraintLayout constraintLayout, RelativeLayout relativeLayout, LinearLayout secondLinearLayout,
      RelativeLayout secondRelativeLayout, LinearLayout thirdLinearLayout, AppCompatImageView imageView,
      FontTextView textView, TabLayout tabLayout, LinearLayout fourthLinearLayout) {
    // Arguments pass through in the order they arrive. Swapping two of the same type, such as the
    // four LinearLayouts, would still compile but would store the wrong views.
    super(bindingComponent, root, linearLayout, constraintLayout, relativeLayout, secondLinearLayout,
        secondRelativeLayout, thirdLinearLayout, imageView, textView, tabLayout, fourthLinearLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only dirty state this class uses, so assigning it is enough.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so a field change never schedules a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clears the bit under the lock that invalidateAll uses. No view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
