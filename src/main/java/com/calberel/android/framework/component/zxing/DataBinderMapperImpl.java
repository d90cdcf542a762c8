/*
 * Data-binding mapper that only validates view tags and leaves real binding to the three mappers
 * it lists as dependencies. Both getDataBinder overloads either return null or throw. BR names and
 * layout tags are looked up in shared static tables.
 */
package com.calberel.android.framework.component.zxing;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray bindingIds = new SparseIntArray(0);

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get yields 0 for absent keys, so only layouts registered with a positive
      // value demand a tagged view.
      if (bindingIds.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }

      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array skips the check; otherwise only the first view's tag is inspected.
      if (views != null && views.length != 0 && bindingIds.get(layoutId) > 0) {
         if (views[0].getTag() != null) {
            return null;
         }

         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public final List collectDependencies() {
      ArrayList dependencies = new ArrayList(3);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencies.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
      dependencies.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
      return dependencies;
   }

   @Override
   public final String convertBrIdToString(int brId) {
      return (String)com.calberel.android.framework.ui.BrIdNames.names.get(brId);
   }

   @Override
   public final int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      }

      // An unknown tag maps to layout id 0, the same result as a null tag.
      Integer layoutId = (Integer)ComponentRegistry.cache.get(tag);
      return layoutId != null ? layoutId.intValue() : 0;
   }
}
