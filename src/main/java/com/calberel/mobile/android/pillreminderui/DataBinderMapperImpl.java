/*
 * Handles data-binding lookups for this module while never building a binding itself: each
 * getDataBinder overload returns null, after throwing if resId has a positive entry in viewIds and
 * the (first) view carries no tag. collectDependencies names nine further mappers, among them the
 * reminder provider's, and the BR-name and layout-id lookups go to the shared BrIdNames and
 * LayoutIdMap tables.
 */
package com.calberel.mobile.android.pillreminderui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.framework.ui.BrIdNames;
import com.calberel.android.framework.ui.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper{
  /**
   * Starts empty with capacity 0; an absent resId reads as 0, which skips the tag check.
   */
  public static final SparseIntArray viewIds = new SparseIntArray(0);


  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,final View view,final int resId){
      if(viewIds.get(resId) > 0 && view.getTag()==null){
           throw new RuntimeException("view must have a tag");
      }
      return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,final View[] view,final int resId){
     // Null or zero-length arrays give null before view[0] is touched.
     if(view==null ||view.length==0){
         return null;
     }
     if(viewIds.get(resId) > 0 && view[0].getTag()==null){
           throw new RuntimeException("view must have a tag");
      }
     return null;
  }


  @Override
  public final List<DataBinderMapper> collectDependencies(){
    // Capacity equals the nine mappers added; every call creates new instances, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivorio.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
    result.add(new com.calberel.provider.reminder.DataBinderMapperImpl());
    return result;
  }


  @Override
  public final String convertBrIdToString(int id){
        // The cast throws ClassCastException if the stored value is not a String; a null lookup
        // result passes through as null.
        return (String) BrIdNames.names.get(id);
    }
    @Override
    public final int getLayoutId(String key){
      if (key == null) {
          return 0;
        }
            // An unmapped key leaves tmpVal null, so the method returns 0 instead of unboxing
            // null.
            Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(key);
            return tmpVal == null ? 0 : tmpVal;
    }
}
