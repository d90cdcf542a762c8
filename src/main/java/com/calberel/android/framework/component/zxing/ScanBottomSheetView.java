/*
 * Bottom-sheet layout that inflates its content into itself from every constructor and keeps a
 * reference to the close chevron, which getCloseChevron returns.
 */
package com.calberel.android.framework.component.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.calberel.android.framework.core.R;

public class ScanBottomSheetView extends LinearLayout {
   public ImageView closeChevron;

   public ScanBottomSheetView(Context context) {
      super(context);
      this.initView(context);
   }

   public ScanBottomSheetView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      this.initView(context);
   }

   public ScanBottomSheetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initView(context);
   }

   public final void initView(Context context) {
      // Attaching to this view makes the inflated layout its children; findViewById returns null
      // if the layout lacks the close_chevron id.
      LayoutInflater.from(context).inflate(R.layout.scan_bottom_sheet_view, this, true);
      this.closeChevron = (ImageView)this.findViewById(R.id.close_chevron);
   }

   public ImageView getCloseChevron() {
      return this.closeChevron;
   }
}
