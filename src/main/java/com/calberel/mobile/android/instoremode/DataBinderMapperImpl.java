/*
 * Answers data-binding lookups for this module without creating any binding: both getDataBinder
 * overloads return null, first throwing when resId maps to a positive value in viewIds and the
 * view has no tag. collectDependencies lists the other mappers to consult, while
 * convertBrIdToString and getLayoutId read the shared BrIdNames and LayoutIdMap tables.
 */
package com.calberel.mobile.android.instoremode;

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
   * SparseIntArray.get returns 0 for absent keys, so only resIds stored here with a positive value
   * trigger the tag check.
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
     // Returning early on null or empty input keeps view[0] from throwing; only the first view's
     // tag is checked.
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
    result.add(new com.calberel.android.storelocator.storelocator.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
    return result;
  }


  @Override
  public final String convertBrIdToString(int id){
        return (String) BrIdNames.names.get(id);
    }
    @Override
    public final int getLayoutId(String key){
      // Null keys and unmapped keys both give 0, so a null Integer is never unboxed.
      if (key == null) {
          return 0;
        }
            Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(key);
            return tmpVal == null ? 0 : tmpVal;
    }
}
