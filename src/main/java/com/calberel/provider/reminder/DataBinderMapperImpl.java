/*
 * Reminder-provider data-binding mapper that never creates a binding: both getDataBinder overloads
 * return null, throwing only if resId has a positive viewIds value and the view has no tag.
 * collectDependencies returns eight other mappers, and BR names and layout ids are read through
 * fully qualified references to the shared BrIdNames and LayoutIdMap tables.
 */
package com.calberel.provider.reminder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper{
  /**
   * Missing keys read as 0, so only positive entries added here make a tag mandatory.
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
     // Guards view[0] against a null or empty array.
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
    // Eight mappers are added, matching the capacity, as new instances on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivorio.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
    return result;
  }


  @Override
  public final String convertBrIdToString(int id){
        return (String) com.calberel.android.framework.ui.BrIdNames.names.get(id);
    }
    @Override
    public final int getLayoutId(String key){
      // Null key or unmapped key both result in 0; for example, an unknown layout name leaves
      // tmpVal null and yields 0.
      if (key == null) {
          return 0;
        }
            Integer tmpVal = (Integer) com.calberel.android.framework.ui.LayoutIdMap.layoutIds.get(key);
            return tmpVal == null ? 0 : tmpVal;
    }
}
