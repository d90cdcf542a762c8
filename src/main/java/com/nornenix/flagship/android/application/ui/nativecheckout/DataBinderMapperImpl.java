/*
 * Data-binding mapper for this checkout module that maps no layouts itself and instead lists other
 * modules' mappers as its dependencies. Layout tags and binding-resource ids are resolved through
 * the shared LayoutIdLookup and BrIdLookup tables. Both getDataBinder overloads only check that a
 * view carries a tag when its layout is known here, and then return null.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BrIdLookup;
import binding.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local id. It is created empty, and SparseIntArray.get returns 0 for an
   * absent key, so a layout id only counts as known after it is put into this map.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call; its capacity of 14 matches the fourteen mappers added
    // below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.app.ui.shop.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.application.nativebasket.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.application.nativecheckout.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.login.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.shop.ui.shop.DataBinderMapperImpl());
    result.add(new com.calberel.android.application.offers.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
    result.add(new com.calberel.android.offers.offers.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // With a local id of 0 the tag check is skipped; on both paths the method returns null, so
    // this mapper produces no binding.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read; only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag, or a tag missing from LayoutIdLookup, yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BrIdLookup.keys.get(localId);
    return tmpVal;
  }
}
