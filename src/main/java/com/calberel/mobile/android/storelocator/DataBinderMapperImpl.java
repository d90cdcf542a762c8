/*
 * Serves data-binding lookups for this module but returns null from both getDataBinder overloads,
 * throwing only when resId has a positive viewIds entry and the view lacks a tag.
 * collectDependencies gathers twelve other mappers, and unlike the neighbouring mappers, BR names
 * come from app.databinding3.BindingKeys.bindingNames and layout ids from
 * app.databinding3.BindingCache.bindingCache.
 */
package com.calberel.mobile.android.storelocator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper{
  /**
   * get yields 0 for missing keys, so resIds never put here with a positive value pass without a
   * tag check.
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
     // An empty or null array has no first view to inspect, so null is returned at once.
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
    // Twelve mappers follow, matching the capacity; each call constructs new instances in this
    // fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.app.ui.shop.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.shop.ui.shop.DataBinderMapperImpl());
    result.add(new com.calberel.android.application.offers.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
    result.add(new com.calberel.android.offers.offers.DataBinderMapperImpl());
    result.add(new com.calberel.android.storelocator.storelocator.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
    return result;
  }


  @Override
  public final String convertBrIdToString(int id){
        // Whatever bindingNames holds for id is cast to String, so a non-String value throws
        // ClassCastException.
        return (String) app.databinding3.BindingKeys.bindingNames.get(id);
    }
    @Override
    public final int getLayoutId(String key){
      // A null key returns 0 without a lookup; a key absent from bindingCache also ends as 0.
      if (key == null) {
          return 0;
        }
            Integer tmpVal = (Integer) app.databinding3.BindingCache.bindingCache.get(key);
            return tmpVal == null ? 0 : tmpVal;
    }
}
